/*
 * Loads medical test results from the repository into LiveData when the view model is created and
 * again on each refreshTestResults call. Each load runs in viewModelScope with a handler that
 * passes uncaught failures to handleError.
 */
package com.lorvonex.emr.ui.beltefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.response.ApiResponse
import com.lorvonex.emr.model.beltefen.MedicalTestResult
import com.lorvonex.emr.repo.BelteFenRepo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BelteFenViewModel(private val belteFenRepo: BelteFenRepo) : BaseViewModel() {

    var testResults = MutableLiveData<ApiResponse<MedicalTestResult>>()
    var isLoading = MutableLiveData<Boolean>()

    init {
        refreshTestResults(true)
    }

    fun refreshTestResults(ld: Boolean) {
        // The handler is registered under the CoroutineExceptionHandler key, so an exception from
        // getTestResults reaches handleError and neither LiveData is posted.
        viewModelScope.launch(ExceptionHandler(CoroutineExceptionHandler, this)) {
            val response = belteFenRepo.getTestResults(ld)

            // This runs only after the repository returns, and posts the caller's flag unchanged.
            isLoading.postValue(ld)
            testResults.postValue(response)
        }
    }

    // Forwards uncaught coroutine errors to the base view model.
    class ExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val viewModel: BelteFenViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.handleError(exception)
        }
    }
}
