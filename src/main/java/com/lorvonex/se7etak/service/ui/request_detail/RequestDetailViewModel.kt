/*
 * Loads one request's details for the detail screen and keeps a screen state. uiState starts as
 * Loading and becomes Error whenever errorLiveData emits. A null error gives "Default error".
 * getRequestTpaDetails returns its LiveData at once and fills it later.
 */
package com.lorvonex.se7etak.service.ui.request_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.service.model.TpaRequestResponse
import app.ui.fragments.RequestDetailExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.lorvonex.se7etak.service.repo.TestsRepo
import com.lorvonex.se7etak.service.repo.getTpaRequestDetails

class RequestDetailViewModel(val serviceRepository: TestsRepo): BaseViewModel() {
    val uiState = MutableLiveData<RequestDetailState>()
    init {
        uiState.value = RequestDetailState.Loading.INSTANCE
        errorLiveData.observeForever { result: ErrorResponse? ->
            uiState.value = RequestDetailState.Error(result?.toString() ?: "Default error")
        }
    }

    fun getRequestTpaDetails(requestId: Int): MutableLiveData<BaseResponse<TpaRequestResponse>> {
        val response = MutableLiveData<BaseResponse<TpaRequestResponse>>()
        viewModelScope.launch(RequestDetailExceptionHandler(CoroutineExceptionHandler, this)) {
            // The id is sent under the key ehrTransactionId. The launch is cancelled when the view
            // model is cleared, and failures go to the exception handler.
            val body = hashMapOf<String, Any>("ehrTransactionId" to requestId)
            response.value = serviceRepository.getTpaRequestDetails(body)
        }
        return response
    }
}
