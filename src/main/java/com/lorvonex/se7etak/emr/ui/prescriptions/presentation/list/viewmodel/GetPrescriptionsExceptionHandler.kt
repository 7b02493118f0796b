/*
 * Turns an uncaught exception from a prescription page load into list state, depending on the page
 * number it was built with. A failure on page 1 replaces the whole state with an error-only
 * ListUiState, while a later page keeps the loaded items, clears every loading flag and stores the
 * error in loadMoreError.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.viewmodel

import com.lorvonex.core.ui.state.ListUiState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GetPrescriptionsExceptionHandler(private val model: PrescriptionViewModel, private val page: Int) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val errorResponse = model.toErrorResponse(exception)
        model.mutableState.value = if (page == 1) {
            ListUiState(error = errorResponse)
        } else {
            model.mutableState.value.copy(isLoading = false, error = null, isLoadingMore = false, loadMoreError = errorResponse)
        }
    }
}
