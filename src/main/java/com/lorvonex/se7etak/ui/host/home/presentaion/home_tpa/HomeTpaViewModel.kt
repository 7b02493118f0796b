/*
 * Loads two independent sets of home-screen data as soon as the view model is created, and
 * publishes each one through its own state flow. Each load sets its state to loading, fetches a
 * response, and then emits either a success state holding the data or an error state built from
 * the response message. The two loads run in separate coroutines, so neither waits for the other.
 * Exceptions thrown inside each coroutine go to a dedicated handler that is given this view model.
 */
package com.lorvonex.se7etak.ui.host.home.presentaion.home_tpa

import androidx.lifecycle.viewModelScope
import com.lorvonex.se7etak.service_lca.domain.model.ServicesResponse
import com.lorvonex.se7etak.ui.host.home.domain.model.RecentProvider
import com.lorvonex.core.base.BaseViewModel
import app.lib.core.ui.state.MedicalTestUiState
import app.lib.feature.screens.host.home.domain.usecase.GetRecentJoinedProvidersUseCase
import app.lib.feature.screens.host.home.domain.usecase.GetTpaHomeServicesUseCase
import app.lib.feature.screens.host.home.presentation.errors.HomeServicesErrorHandler
import app.lib.feature.screens.host.home.presentation.errors.RecentProvidersErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeTpaViewModel constructor(
    private val getTpaHomeServicesUseCase: GetTpaHomeServicesUseCase,
    private val getRecentJoinedProviders: GetRecentJoinedProvidersUseCase
) : BaseViewModel() {

    /**
     * The mutable flow stays private, so only this class can change the services state; screens
     * read it through homeServices.
     */
    private val homeServicesState: MutableStateFlow<MedicalTestUiState<ServicesResponse?>> =
        MutableStateFlow(MedicalTestUiState(true))
    val homeServices: StateFlow<MedicalTestUiState<ServicesResponse?>> = homeServicesState

    private val recentProvidersState: MutableStateFlow<MedicalTestUiState<RecentProvider?>> =
        MutableStateFlow(MedicalTestUiState(true))
    val recentProviders: StateFlow<MedicalTestUiState<RecentProvider?>> = recentProvidersState

    init {
        // Because this handler is attached to the launch, an exception thrown here is passed to it
        // and does not crash the scope.
        viewModelScope.launch(HomeServicesErrorHandler(CoroutineExceptionHandler.Key, this@HomeTpaViewModel)) {
            homeServicesState.value = MedicalTestUiState(isLoading = true)

            // The repository is called directly through the use case, with the argument 1.
            val response = getTpaHomeServicesUseCase.repository.getTpaHomeServices(1)
            // A response with null data counts as a failure, and its message becomes the error.
            if (response.data != null)
                homeServicesState.emit(
                    MedicalTestUiState(data = response.data, isSuccess = true))
            else
                homeServicesState.emit(
                    MedicalTestUiState(
                        error = Exception(response.message)
                    )
                )
        }

        viewModelScope.launch(RecentProvidersErrorHandler(CoroutineExceptionHandler.Key, this@HomeTpaViewModel)) {
            recentProvidersState.value = MedicalTestUiState(isLoading = true)
            // The use case is invoked as a function and needs no arguments.
            val response = getRecentJoinedProviders()
            if (response.data != null)
                recentProvidersState.emit(MedicalTestUiState(data = response.data, isSuccess = true))
            else
                recentProvidersState.emit(
                    MedicalTestUiState(
                        error = Exception(
                            response.message
                        )
                    )
                )
        }
    }

}
