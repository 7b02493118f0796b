/*
 * Fetches the patient's queue data and cancels an emergency call through EmergencyRepo, handing
 * each result to the caller as LiveData. Each call creates its own MutableLiveData and launches a
 * coroutine in viewModelScope, so every caller gets a fresh object that receives one value once
 * the repo returns. Failures go through EmergencyExceptionHandler to handleError, and that
 * LiveData then stays empty.
 */
package com.lorvonex.se7etak.ui.emergency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.repo.CallRepo
import com.lorvonex.se7etak.model.response.EmergencyDataResponse
import com.lorvonex.se7etak.repo.EmergencyRepo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class EmergencyCallWaitingViewModel(val emergencyWaitingRepo: EmergencyRepo,val callRepo: CallRepo) : BaseViewModel() {

    /**
     * Setting value directly is allowed because viewModelScope resumes on the main thread. Only
     * the data part of the repo response is passed on.
     */
    fun getEmergencyDataResponse(): LiveData<EmergencyDataResponse> {
        val emergencyDataResponse = MutableLiveData<EmergencyDataResponse>()
        viewModelScope.launch(EmergencyExceptionHandler(this)) {
            val data = emergencyWaitingRepo.postPatientQueueNumber()
            emergencyDataResponse.value = data.data
        }
        return emergencyDataResponse
    }

    fun cancelEmergencyCall(): LiveData<BaseResponse<SuccessResponse>> {
        val cancelResponse = MutableLiveData<BaseResponse<SuccessResponse>>()
        viewModelScope.launch(EmergencyExceptionHandler(this)) {
            cancelResponse.value = emergencyWaitingRepo.cancelEmergencyCall()
        }
        return cancelResponse
    }

    /**
     * Installed in each launch context so that an uncaught exception from a repo call is routed to
     * the view model's handleError.
     */
    class EmergencyExceptionHandler(private val model: EmergencyCallWaitingViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.handleError(exception)
        }
    }
}
