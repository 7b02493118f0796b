/*
 * Coroutine exception handler tied to one EmergencyCallWaitingViewModel; any exception it receives
 * is handed to that view model's postError.
 */
package com.lorvonex.se7etak.emergency.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler (private val viewModel: EmergencyCallWaitingViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.postError(exception)
    }
}
