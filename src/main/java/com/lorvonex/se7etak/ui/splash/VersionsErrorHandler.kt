/*
 * Coroutine context element that passes any uncaught exception from the version-loading coroutine
 * to SplashViewModel.handleError, keyed as CoroutineExceptionHandler so launch uses it.
 */
package com.lorvonex.se7etak.ui.splash

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class VersionsErrorHandler(
    private val viewModel: SplashViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.handleError(exception)
    }
}
