/*
 * Sends any uncaught exception from the email-validation coroutine to the view model's
 * handleError.
 */
package com.lorvonex.se7etak.service.ui.service

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Its context key is CoroutineExceptionHandler, so passing it to launch makes it that coroutine's
 * exception handler.
 */
class ValidateEmailErrorHandler(val model: ServicesViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.handleError(exception)
    }
}
