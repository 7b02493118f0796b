/*
 * Wraps a failure in an Exception and publishes it as the lab-tests error state.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import state.CommonViewState as CommonViewState2

internal suspend fun LabTestRequestViewModel.emitLabTestsError(it: Throwable) {
    mutableLabsState.emit(CommonViewState2(error = Exception(it)))
}
