/*
 * Exposes emergency-waiting and call requests to the UI as one-shot LiveData. Each method creates
 * a fresh MutableLiveData, launches a coroutine in viewModelScope that awaits EmergencyRepo or
 * CallRepo, then sets the result once the suspend call returns. Only the queue-number request
 * installs EmergencyExceptionHandler, which routes failures to handleError.
 */
package com.lorvonex.emergency.ui.emergency_call_waiting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.call.repo.CallRepo
import com.lorvonex.core.base.BaseViewModel
import java.util.HashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import l.a.a.c.a.EmergencyDataResponse
import l.a.a.d.EmergencyRepo
import l.a.i.b.a.ApiResponse

class EmergencyCallWaitingViewModel(
    private val emergencyWaitingRepo: EmergencyRepo,
    private val callRepo: CallRepo
) : BaseViewModel() {

    fun getEmergencyDataResponse(): LiveData<EmergencyDataResponse?> {
        val response = MutableLiveData<EmergencyDataResponse?>()
        // If postPatientQueueNumber throws, the handler passes the error to handleError and this
        // LiveData never receives a value; a null data field is emitted as null.
        viewModelScope.launch(EmergencyExceptionHandler(this)) {
            response.value = emergencyWaitingRepo.postPatientQueueNumber().data
        }

        // Returned before the request finishes, so callers must observe this exact instance; every
        // call starts a separate request.
        return response
    }

    fun cancelEmergencyCall(): LiveData<ApiResponse<Any?>> {
        val response = MutableLiveData<ApiResponse<Any?>>()
        viewModelScope.launch {
            response.value = emergencyWaitingRepo.cancelEmergencyCall()
        }
        return response
    }

    fun startCall(body: HashMap<String, Any?>): LiveData<ApiResponse<Any?>> {
        val response = MutableLiveData<ApiResponse<Any?>>()
        viewModelScope.launch {
            response.value = callRepo.startCall(body)
        }
        return response
    }

    /**
     * Acts as its own CoroutineExceptionHandler key, so launch uses it for uncaught exceptions in
     * that coroutine.
     */
    private class EmergencyExceptionHandler(val viewModel: EmergencyCallWaitingViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(
                context: CoroutineContext,
                exception: Throwable
        ) {
            viewModel.handleError(exception)
        }
    }
}
