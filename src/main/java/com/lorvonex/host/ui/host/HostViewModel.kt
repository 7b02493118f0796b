/*
 * Runs the logout call for HostActivity. Each logoutRequest call returns a new LiveData and fills
 * it from a viewModelScope coroutine. The empty exception handler swallows failures, so a failed
 * call leaves that LiveData without a value.
 */
package com.lorvonex.host.ui.host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.host.repo.HostRepo
import app.main.network.data.model.ApiResponse
import com.lorvonex.core.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HostViewModel(val hostRepo: HostRepo) :
    BaseViewModel() {

    fun logoutRequest(): MutableLiveData<ApiResponse<*>> {
        val data = MutableLiveData<ApiResponse<*>>()
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            data.value = hostRepo.logoutRequest()
        }
        return data
    }
}
