/*
 * Loads the lab test list into the labs state, emitting loading first and then success.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import state.CommonViewState as CommonViewState2

internal suspend fun LabTestRequestViewModel.loadLabTests() {
    mutableLabsState.emit(CommonViewState2(isLoading = true))
    val result = getLabTestsUseCase.getLabTests()
    mutableLabsState.emit(CommonViewState2(data = result, isSuccess = true))
}
