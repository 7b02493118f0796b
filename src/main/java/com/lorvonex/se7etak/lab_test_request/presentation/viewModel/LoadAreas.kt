/*
 * Loads the areas of one city into the areas state, emitting loading first and then success.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import state.CommonViewState as CommonViewState2

internal suspend fun LabTestRequestViewModel.loadAreas(cityId:Int) {
    mutableAreasState.emit(CommonViewState2(isLoading = true))
    val result = getAreasUseCase.getAreas(cityId)
    mutableAreasState.emit(CommonViewState2(data = result, isSuccess = true))
}
