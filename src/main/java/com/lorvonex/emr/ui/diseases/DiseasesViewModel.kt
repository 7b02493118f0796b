/*
 * Fetches the disease list once, when the view model is created, and posts the repository's
 * response to data.
 */
package com.lorvonex.emr.ui.diseases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.response.ApiResponse
import com.lorvonex.emr.repo.DiseasesRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DiseasesViewModel(private val diseasesRepo: DiseasesRepo) : BaseViewModel() {

    val data = MutableLiveData<ApiResponse<*>>()

    init {
        // If getDiseases throws, handleError receives the exception and data keeps no value.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception -> handleError(exception) }) {
            val response = diseasesRepo.getDiseases()

            data.postValue(response)
        }
    }
}
