/*
 * Passes every uncaught exception from a coroutine launched with it to
 * PrescriptionViewModel.handleError; deletePrescription installs a new one on each delete
 * coroutine.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteExceptionHandler(private val model: PrescriptionViewModel): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.handleError(exception)
    }
}
