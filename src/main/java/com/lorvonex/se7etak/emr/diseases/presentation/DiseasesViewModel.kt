package com.lorvonex.se7etak.emr.diseases.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.diseases.domain.repo.DiseasesRepo
import com.lorvonex.se7etak.emr.diseases.domain.repo.getDiseases
import com.lorvonex.se7etak.emr.diseases.domain.repo.model.DiseasesModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DiseasesViewModel(private val diseasesRepo: DiseasesRepo) : BaseViewModel() {
    val diseasesObserver = MutableLiveData<BaseResponse<DiseasesModel>>()

    init {
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            postError(throwable)
        }
        // The request starts once, when the view model is created. A thrown error is posted to
        // errorLiveData, as BaseViewModel.ExceptionHandler does, and does not crash the scope.
        viewModelScope.launch(handler) {
            diseasesObserver.postValue(
               diseasesRepo.getDiseases()
            )
        }
    }
}
