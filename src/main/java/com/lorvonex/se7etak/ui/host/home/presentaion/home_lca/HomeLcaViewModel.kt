/*
 * Holds two separate screen states for the home screen, one for services and one for recently
 * joined providers, each exposed read-only as a StateFlow over a private MutableStateFlow. Each
 * loader launches in viewModelScope and sets a loading state first, then replaces it with success
 * or error once its use case returns. The two loaders can run in any order or at the same time.
 */
package com.lorvonex.se7etak.ui.host.home.presentaion.home_lca

import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.ui.state.MedicalTestUiState
import com.lorvonex.se7etak.ui.host.home.domain.model.HomeService
import com.lorvonex.se7etak.ui.host.home.domain.model.RecentProvider
import com.lorvonex.se7etak.ui.host.home.domain.use_case.GetLcaHomeServicesUseCase
import com.lorvonex.se7etak.ui.host.home.domain.use_case.GetRecentJoinedProvidersUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeLcaViewModel(
    private val getHomeServicesUseCase: GetLcaHomeServicesUseCase,
    private val getRecentJoinedProviders: GetRecentJoinedProvidersUseCase,
) : BaseViewModel() {

    private val _servicesState = MutableStateFlow(MedicalTestUiState<List<HomeService>>(isIdle = true))
    val services: StateFlow<MedicalTestUiState<List<HomeService>>> = _servicesState

    fun getHomeServices() {
        viewModelScope.launch {
            _servicesState.value = MedicalTestUiState(isLoading = true)
            // Only page 1 is requested, and this path has no error state: once the use case
            // returns, the state becomes success.
            val list = getHomeServicesUseCase.execute(1)
            // An empty list also moves the state to success, carrying the empty data.
            _servicesState.emit(MedicalTestUiState(data = list, isSuccess = true))
        }
    }


    private val _recentProviderState = MutableStateFlow(MedicalTestUiState<RecentProvider>(isIdle = true))
    val recentProvider: StateFlow<MedicalTestUiState<RecentProvider>> = _recentProviderState

    fun getRecentProvider() {
        viewModelScope.launch {
            _recentProviderState.value = MedicalTestUiState(isLoading = true)
            val response = getRecentJoinedProviders()
            // A null data field is treated as failure, and the response message becomes the text
            // of the Exception held in the error state.
            response.data?.let { data ->
                _recentProviderState.emit(MedicalTestUiState(data = data, isSuccess = true))
            } ?: _recentProviderState.emit(MedicalTestUiState(error = Exception(response.message)))
        }
    }

}
