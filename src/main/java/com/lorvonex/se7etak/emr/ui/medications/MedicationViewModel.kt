/*
 * Loads the medications list once, when the view model is created, and exposes the repository
 * result with loading and loaded flags as LiveData for a screen to observe.
 */
package com.lorvonex.se7etak.emr.ui.medications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.model.response.MedicationResponse
import com.lorvonex.se7etak.emr.repo.MedicationsRepo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MedicationViewModel(private val repository: MedicationsRepo) : BaseViewModel() {

    var medicationsResponse: MutableLiveData<BaseResponse<MedicationResponse>> =
        MutableLiveData()
    private val medicationsEvent = MutableLiveData<Any>()
    var loading = MutableLiveData<Boolean>()
    var dataLoaded = MutableLiveData<Boolean>()

    init {
        // If getMedications throws, the handler only clears loading, so dataLoaded and
        // medicationsResponse are never posted and observers get no result.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> loading.postValue(false) }) {
            loading.postValue(true)
            var response = repository.getMedications()
            loading.postValue(false)
            dataLoaded.postValue(true)
            medicationsResponse.postValue(response)
        }
    }
}
