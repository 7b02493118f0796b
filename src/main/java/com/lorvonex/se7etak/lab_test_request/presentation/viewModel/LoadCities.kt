/*
 * Loads the city list into the cities state, emitting loading first and then success.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import state.CommonViewState as CommonViewState2

internal suspend fun LabTestRequestViewModel.loadCities() {
    mutableCitiesState.emit(CommonViewState2(isLoading = true))
    val result = getCitiesUseCase.getCities()
    mutableCitiesState.emit(CommonViewState2(data = result, isSuccess = true))
}
