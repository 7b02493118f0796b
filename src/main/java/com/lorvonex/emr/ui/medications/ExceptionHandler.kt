/*
 * Acts as a coroutine exception handler, registered under the standard CoroutineExceptionHandler
 * key, and forwards every uncaught coroutine failure to the view model's handleError.
 */
package com.lorvonex.emr.ui.medications

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(private val viewModel: MedicationViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.handleError(exception)
    }
}
