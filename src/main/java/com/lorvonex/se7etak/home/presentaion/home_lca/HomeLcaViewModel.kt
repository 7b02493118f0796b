/*
 * Drives the LCA home screen: it loads home services, offers and, for a signed-in user, recently
 * joined providers as soon as the view model is created, and it runs payment-status, staff-ID,
 * logout, notification and subscription actions when the screen asks. Each remote load takes the
 * same path. Its private MutableStateFlow is set to a loading CommonViewState, the data source is
 * called, and a success state carrying the data is emitted to the StateFlow the screen collects.
 * An error result does not change the state; its error, when present, goes to emitEvent instead,
 * so that flow stays loading. Every load runs in its own coroutine on viewModelScope, so they
 * finish in no fixed order and are cancelled with the view model.
 */
package com.lorvonex.se7etak.home.presentaion.home_lca

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.UserSession
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.se7etak.home.data.remote.getAllRecentlyJoinedProvider
import com.lorvonex.se7etak.home.data.remote.getPaymentStatus
import com.lorvonex.se7etak.home.domain.model.HomeService
import com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse
import com.lorvonex.se7etak.home.domain.model.RecentProvider
import com.lorvonex.se7etak.home.domain.use_case.GetLcaHomeServicesUseCase
import com.lorvonex.se7etak.model.response.OfferResponse
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteDataSourceImpl
import com.lorvonex.se7etak.network_providers.staff_id.data.validateStaffID
import com.lorvonex.se7etak.offers.data.getOffers
import com.lorvonex.se7etak.util.DataStoreManager
import app.navigation.HomeLcaExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.provider.ProviderApiImpl
import offers.OffersRemoteDataSourceImpl
import app.result.Resource
import state.CommonViewState

/**
 * Several dependencies share a type under different names: four are UserSession, two are
 * ProviderApiImpl and two are DataStoreManager, so the parameter name only tells which role a call
 * plays.
 */
class HomeLcaViewModel(
    hostRepo: PrefRepo,
    private val getHomeServicesUseCase: GetLcaHomeServicesUseCase,
    private val getRecentJoinedProviders: ProviderApiImpl,
    private val getUserUseCase: UserSession,
    private val updateCurrentUserNotificationUseCase: UserSession,
    private val getOffersUseCase: OffersRemoteDataSourceImpl,
    private val validateStaffIdUseCase: StaffIdRemoteDataSourceImpl,
    private val getLocalPaymentRequestUseCase: UserSession,
    private val getPaymentStatusUseCase: ProviderApiImpl,
    private val setLocalPaymentRequestUseCase: UserSession,
    private var remoteConfigManager: RemoteConfigManager,
    private var updateInsuranceTypeUseCase: UserSession,
    private var getSubscriptionStateUseCase: DataStoreManager,
    private var updateSubscriptionStateUseCase: DataStoreManager,
    private val logoutUseCase: NetworkManager

) : BaseViewModel() {

    var isInitialized = false
    /**
     * Each state flow starts idle, so the screen can tell a request that never started from one
     * that is still loading.
     */
    private val _homeServicesState =
        MutableStateFlow<CommonViewState<List<HomeService>>>(CommonViewState(isIdle = true))
    val homeServicesStateFlow: StateFlow<CommonViewState<List<HomeService>>> = _homeServicesState

    private val _recentProviderState =
        MutableStateFlow<CommonViewState<RecentProvider>>(CommonViewState(isIdle = true))
    val recentProviderStateFlow: StateFlow<CommonViewState<RecentProvider>> = _recentProviderState

    private val _staffIdValidationState =
        MutableStateFlow<CommonViewState<FlagResponse>>(CommonViewState(isIdle = true))
    val staffIdValidationStateFlow = _staffIdValidationState


    private val _offersState =
        MutableStateFlow<CommonViewState<OfferResponse>>(CommonViewState(isIdle = true))
    val offersStateFlow: StateFlow<CommonViewState<OfferResponse>> = _offersState

    private val _paymentStatusState =
        MutableStateFlow<CommonViewState<PaymentStatusResponse>>(CommonViewState(isIdle = true))
    val paymentStatusStateFlow: StateFlow<CommonViewState<PaymentStatusResponse>> = _paymentStatusState

    init {
        // Home services are requested with the argument 1. An exception thrown by execute reaches
        // HomeLcaExceptionHandler, which is given this view model, instead of failing the scope.
        viewModelScope.launch(HomeLcaExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            _homeServicesState.value = CommonViewState(isLoading = true)
            val result = getHomeServicesUseCase.execute(1)
            // An empty list also ends in success, carrying the empty data, so the screen leaves its
            // loading shimmer (it waits for isSuccess).
            _homeServicesState.emit(CommonViewState(data = result, isSuccess = true))
        }

        // Recent providers are fetched only when a user model is stored; with no user this flow
        // stays idle rather than loading.
        if (getUserUseCase.userModel != null) {
            viewModelScope.launch(Dispatchers.IO) {
                _recentProviderState.value = CommonViewState(isLoading = true)
                val result = getAllRecentlyJoinedProvider(getRecentJoinedProviders)
                // Any Resource other than a success or an error is ignored, and an error whose
                // error field is null emits nothing, so in both cases the state remains at
                // isLoading.
                if (result is Resource.SuccessResult) {
                    _recentProviderState.emit(CommonViewState(data = result.data, isSuccess = true))
                } else if (result is Resource.ErrorResult) {
                    result.error?.let {
                        emitEvent(it)
                    }
                }
            }
        }

        // Offers load for every visitor, signed in or not, alongside the two loads above.
        viewModelScope.launch(Dispatchers.IO) {
            _offersState.value = CommonViewState(isLoading = true)
            val result = getOffersUseCase.getOffers()
            if (result is Resource.SuccessResult) {
                _offersState.emit(CommonViewState(data = result.data, isSuccess = true))
            } else if (result is Resource.ErrorResult) {
                result.error?.let {
                    emitEvent(it)
                }
            }
        }

    }

    /**
     * Returns whether a pending-payment warning applies and, if so, starts the status fetch
     * without waiting for it, so true comes back before the request finishes. The local flag wins.
     * With is_pending_request set to true the answer is true whatever the user model says. With it
     * false, a null currentUser or a hasPendingPayment of false gives false, and no request is
     * made.
     */
    fun checkPaymentStatus(): Boolean {
        val showPendingWarning =
            if (getLocalPaymentRequestUseCase.preferences.getBoolean("is_pending_request", false)) true else currentUser?.hasPendingPayment == true
        if (showPendingWarning) {
            viewModelScope.launch(Dispatchers.IO) {
                _paymentStatusState.value = CommonViewState(isLoading = true)

                val result = withContext(Dispatchers.IO) {
                    getPaymentStatus(getPaymentStatusUseCase)
                }

                if (result is Resource.SuccessResult) {

                    _paymentStatusState.emit(
                        CommonViewState(
                            data = result.data, isSuccess = true
                        )
                    )
                } else if (result is Resource.ErrorResult) {
                    result.error?.let {
                        emitEvent(it)
                    }
                }
            }
            return true
        } else return false
    }

    /**
     * Posts to the logout endpoint and writes the response data into the caller's LiveData.
     * viewModelScope runs on the main dispatcher, so setting value directly is allowed here. The
     * LiveData is set even when result.data is null.
     */
    fun logoutRequest(resultLiveData: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            val result = logoutUseCase.postRequest("api/Patients/Logout", responseType = SuccessResponse::class.java)
            resultLiveData.value = BaseResponse(data = result.data)
        }
    }

    /**
     * The integer is passed through unchanged; DataStoreManager defines what each value means.
     */
    fun updateSubscriptionStatus(subscriptionStatus: Int) {
        viewModelScope.launch {
            updateSubscriptionStateUseCase.updateSubscriptionState(subscriptionStatus)
        }
    }

    fun updateUserNotificationSeen() {
        viewModelScope.launch {
            // The bell's hint comes from the stored user, so seen is recorded there.
            updateCurrentUserNotificationUseCase.userModel?.let {
                it.hasNewNotification = false
                updateCurrentUserNotificationUseCase.userModel = it
            }
        }
    }

    /**
     * Sends the ID under the key "staffId". The success data is cast to FlagResponse?, so a null
     * payload still produces a success state with null data, and isLoading is cleared explicitly
     * alongside isSuccess.
     */
    fun validateStaffId(staffId: String) {
        viewModelScope.launch {
            _staffIdValidationState.value = CommonViewState(isLoading = true)
            val result = validateStaffIdUseCase.validateStaffID(mapOf("staffId" to staffId))
            if (result is Resource.SuccessResult) {
                _staffIdValidationState.emit(
                    CommonViewState(data = result.data as FlagResponse?, isLoading = false, isSuccess = true)
                )
            } else if (result is Resource.ErrorResult) {
                result.error?.let {
                    emitEvent(it)
                }
            }
        }
    }

}
