/*
 * Catches any exception that escapes the coroutine launched by loadVersions and hands it to the
 * view model's postError instead of letting it propagate.
 */
package com.lorvonex.se7etak.splash

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VersionsErrorHandler(private val model: SplashViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.postError(exception)
    }
}
