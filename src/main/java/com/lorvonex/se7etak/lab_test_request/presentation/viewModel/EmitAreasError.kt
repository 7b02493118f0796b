/*
 * Wraps a failure in an Exception and publishes it as the areas error state.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import state.CommonViewState as CommonViewState2

internal suspend fun LabTestRequestViewModel.emitAreasError(it: Throwable) {
    mutableAreasState.emit(CommonViewState2(error = Exception(it)))
}
