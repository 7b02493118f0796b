/*
 * Drives a home screen by loading three independent lists (services, recently joined providers and
 * offers), each into its own state flow that starts idle, turns loading, then holds the data with
 * a success flag. The init block starts each load in a separate coroutine on the IO dispatcher, so
 * they run concurrently and can finish in any order. Offers load only if a user model exists at
 * construction time. On failure a flow stays in its loading state and any non-null error goes to
 * emitEvent, while logout and marking notifications seen are separate calls made by the screen.
 */
package com.lorvonex.se7etak.home.presentaion.home_tpa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ui.LoginViewModel

import app.result.Resource
import app.services.network.ServicesRepositoryImpl
import app.session.UserSession
import network.provider.ProviderApiImpl
import offers.OffersRemoteDataSourceImpl
import state.CommonViewState

import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.se7etak.home.data.remote.getAllRecentlyJoinedProvider
import com.lorvonex.se7etak.home.domain.model.RecentProvider
import com.lorvonex.se7etak.model.response.OfferResponse
import com.lorvonex.se7etak.service.ui.myRequestsHistory.RequestType
import com.lorvonex.se7etak.offers.data.getOffers
import com.lorvonex.se7etak.service_lca.data.remote.getAllServicesByPatientType
import com.lorvonex.se7etak.service_lca.domain.model.ServicesResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The two UserSession parameters play different roles: getUserUseCase is only read to decide
 * whether offers load, and updateCurrentUserNotificationUseCase is read and written when
 * notifications are marked seen.
 */
class HomeTpaViewModel(
    hostRepo: PrefRepo,
    private val getTpaHomeServicesUseCase: ServicesRepositoryImpl,
    private val getRecentJoinedProviders: ProviderApiImpl,
    private val updateCurrentUserNotificationUseCase: UserSession,
    private val getUserUseCase: UserSession,
    private val getOffersUseCase: OffersRemoteDataSourceImpl,
    var remoteConfigManager: RemoteConfigManager,
    private val logoutUseCase: NetworkManager
) : LoginViewModel() {

    /**
     * Each private mutable flow is exposed read-only through the StateFlow below it, so only this
     * class can move a list from idle through loading to success.
     */
    private val mutableServices =
        MutableStateFlow(CommonViewState<ServicesResponse>(isIdle = true))
    val services: StateFlow<CommonViewState<ServicesResponse>> = mutableServices

    private val mutableRecentProviders =
        MutableStateFlow(CommonViewState<RecentProvider>(isIdle = true))
    val recentProviders: StateFlow<CommonViewState<RecentProvider>> = mutableRecentProviders

    private val mutableOffers =
        MutableStateFlow(CommonViewState<OfferResponse>(isIdle = true))
    val offers: StateFlow<CommonViewState<OfferResponse>> = mutableOffers

    var requestType: RequestType? = null

    init {
        // Separate launches keep a slow or failing services call from delaying the providers and
        // offers loads.
        viewModelScope.launch(Dispatchers.IO) {
            getHomeServices()
        }
        viewModelScope.launch(Dispatchers.IO) {
            getRecentProvider()
        }
        // Offers are only loaded for a signed-in user
        getUserUseCase.userModel?.let {
            viewModelScope.launch(Dispatchers.IO) {
                getOffers()
            }
        }
    }

    private suspend fun getHomeServices() {
        // Loading is set before the request so collectors see it even if the call returns at once,
        // and this method leaves it set when the call fails.
        mutableServices.value = CommonViewState(isLoading = true)
        // The use case's repository is queried directly for the TPA services
        when (val response = getAllServicesByPatientType(getTpaHomeServicesUseCase, 1)) {
            is Resource.SuccessResult -> {
                mutableServices.emit(
                    CommonViewState(
                        data = response.value,
                        isSuccess = true
                    )
                )
            }
            is Resource.ErrorResult -> {
                // A null error is dropped silently, and any other Resource variant falls into the
                // empty branch below, so in both cases the state stays loading.
                response.error?.let { emitEvent(it) }
            }
            else -> {}
        }
    }

    private suspend fun getOffers() {
        mutableOffers.value = CommonViewState(isLoading = true)
        when (val response = getOffersUseCase.getOffers()) {
            is Resource.SuccessResult -> {
                mutableOffers.emit(
                    CommonViewState(
                        data = response.data,
                        isSuccess = true
                    )
                )
            }
            is Resource.ErrorResult -> response.error?.let { emitEvent(it) }
            else -> {}
        }
    }

    private suspend fun getRecentProvider() {
        mutableRecentProviders.value = CommonViewState(isLoading = true)
        when (val response = getAllRecentlyJoinedProvider(getRecentJoinedProviders)) {
            is Resource.SuccessResult -> mutableRecentProviders.emit(
                CommonViewState(
                    data = response.data,
                    isSuccess = true
                )
            )
            is Resource.ErrorResult -> response.error?.let { emitEvent(it) }
            else -> {}
        }
    }

    /**
     * The caller supplies the LiveData that receives the outcome, and viewModelScope runs on the
     * main dispatcher, which setting LiveData.value requires.
     */
    fun logoutRequest(
        mutableLiveData: MutableLiveData<BaseResponse<SuccessResponse>>,
    ) {
        viewModelScope.launch {
            val response = logoutUseCase.postRequest("api/Patients/Logout", responseType = SuccessResponse::class.java)
            // Only the result's data is passed on.
            mutableLiveData.value = BaseResponse(data = response.data)
        }
    }

    fun updateUserNotificationSeen() {
        viewModelScope.launch {
            // The bell's hint comes from the stored user, so seen is recorded there.
            updateCurrentUserNotificationUseCase.userModel?.let {
                // The model is changed in place and then assigned back, so the property's setter
                // runs; if no user is stored, nothing happens.
                it.hasNewNotification = false
                updateCurrentUserNotificationUseCase.userModel = it
            }
        }
    }
}
