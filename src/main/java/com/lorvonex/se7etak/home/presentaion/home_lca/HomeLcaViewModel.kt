package com.lorvonex.se7etak.home.presentaion.home_lca

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.area.AreaHolder
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core_mvi.presentation.view_state.CommonViewState
import com.lorvonex.se7etak.home.domain.model.HomeService
import com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse
import com.lorvonex.se7etak.home.domain.model.RecentProvider
import com.lorvonex.se7etak.home.domain.use_case.GetLcaHomeServicesUseCase
import com.lorvonex.se7etak.model.response.OfferResponse
import app.delegate.DelegatingHandler
import app.payment2.DispatchingHandler
import app.navigation.HomeLcaExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.provider.ProviderApiImpl
import provider.AppContextProvider
import app.result.Resource
import app.state4.CommonViewState2
import app.subscription.SubscriptionStateManager

class HomeLcaViewModel(
    hostRepo: AreaHolder,
    private val getHomeServicesUseCase: GetLcaHomeServicesUseCase,
    private val getRecentJoinedProviders: DelegatingHandler,
    private val getUserUseCase: DispatchingHandler,
    private val updateCurrentUserNotificationUseCase: DelegatingHandler,
    private val getOffersUseCase: DelegatingHandler,
    private val validateStaffIdUseCase: DelegatingHandler,
    private val getLocalPaymentRequestUseCase: DispatchingHandler,
    private val getPaymentStatusUseCase: AppContextProvider,
    private val setLocalPaymentRequestUseCase: AppContextProvider,
    private var remoteConfigManager: RemoteConfigManager,
    private var updateInsuranceTypeUseCase: DelegatingHandler,
    private var getSubscriptionStateUseCase: DelegatingHandler,
    private var updateSubscriptionStateUseCase: SubscriptionStateManager,
    private val logoutUseCase: DispatchingHandler

) : BaseViewModel() {

    var isInitialized = false
    private val _homeServicesState =
        MutableStateFlow<CommonViewState2<List<HomeService>>>(CommonViewState2(isIdle = true))
    val homeServicesStateFlow: StateFlow<CommonViewState2<List<HomeService>>> = _homeServicesState

    private val _recentProviderState =
        MutableStateFlow<CommonViewState2<RecentProvider>>(CommonViewState2(isIdle = true))
    val recentProviderStateFlow: StateFlow<CommonViewState2<RecentProvider>> = _recentProviderState

    private val _staffIdValidationState =
        MutableStateFlow<CommonViewState<FlagResponse>>(CommonViewState(isIdle = true))
    val staffIdValidationStateFlow = _staffIdValidationState


    private val _offersState =
        MutableStateFlow<CommonViewState2<OfferResponse>>(CommonViewState2(isIdle = true))
    val offersStateFlow: StateFlow<CommonViewState2<OfferResponse>> = _offersState

    private val _paymentStatusState =
        MutableStateFlow<CommonViewState2<PaymentStatusResponse>>(CommonViewState2(isIdle = true))
    val paymentStatusStateFlow: StateFlow<CommonViewState2<PaymentStatusResponse>> = _paymentStatusState

    /**
     * Home services, recent providers and offers load in separate coroutines, so they can finish
     * in any order and each flow updates on its own.
     */
    init {
        viewModelScope.launch(HomeLcaExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            // The loading state is set before the suspending call, so collectors see it before any
            // result.
            _homeServicesState.value = CommonViewState2(isLoading = true)
            val result = getHomeServicesUseCase.execute(1)
            // An empty list emits nothing, so the state stays at loading rather than going back to
            // idle.
            if(result.isNotEmpty()) {
                _homeServicesState.emit(CommonViewState2(data = result, hasData = true))
            }
        }

        // The user is checked only once, at construction. Without a user, the recent-provider
        // state stays idle until a new view model is created.
        if (getUserUseCase.getUser() != null) {
            viewModelScope.launch(Dispatchers.IO) {
                _recentProviderState.value = CommonViewState2(isLoading = true)
                val result = getRecentJoinedProviders.load()
                if (result is Resource.SuccessResult) {
                    _recentProviderState.emit(CommonViewState2(data = result.data, hasData = true))
                } else if (result is Resource.ErrorResult) {
                    result.error?.let {
                        emitEvent(it)
                    }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            _offersState.value = CommonViewState2(isLoading = true)
            val result = getOffersUseCase.loadData()
            if (result is Resource.SuccessResult) {
                _offersState.emit(CommonViewState2(data = result.data, hasData = true))
            } else if (result is Resource.ErrorResult) {
                // On error the offers state remains loading, and the error goes out only as a
                // one-off event.
                result.error?.let {
                    emitEvent(it)
                }
            }
        }

    }

    /**
     * Returns true as soon as the status load is launched, not when it finishes. The result
     * arrives later through paymentStatusStateFlow, and false means nothing was requested.
     */
    fun checkPaymentStatus(): Boolean {
        // A locally stored payment request is enough to show the warning, so the current user is
        // only consulted when the flag is off. A null user counts as no pending payment.
        val showPendingWarning =
            if (getLocalPaymentRequestUseCase.isFlagEnabled()) true else getCurrentUser()?.hasPendingPayment == true
        if (showPendingWarning) {
            viewModelScope.launch(Dispatchers.IO) {
                _paymentStatusState.value = CommonViewState2(isLoading = true)

                // The payment status is read from the remote data source behind the use case's repository
                val remoteDataSource =
                    (getPaymentStatusUseCase.handler as DelegatingHandler).target as ProviderApiImpl
                val result = withContext(Dispatchers.IO) {
                    remoteDataSource.getPaymentStatus()
                }

                if (result is Resource.SuccessResult) {

                    _paymentStatusState.emit(
                        CommonViewState2(
                            data = result.data, hasData = true
                        )
                    )
                } else if (result is Resource.ErrorResult) {
                    // An error result emits an event, but the state is left at loading. A null
                    // error emits nothing at all.
                    result.error?.let {
                        emitEvent(it)
                    }
                }
            }
            return true
        } else return false
    }

    fun logoutRequest(resultLiveData: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            val result = logoutUseCase.fetchData()
            // Only the payload is forwarded. Any other fields of the use case result are not
            // copied into the posted response.
            resultLiveData.value = BaseResponse(data = result.data)
        }
    }

    fun updateSubscriptionStatus(subscriptionStatus: Int) {
        viewModelScope.launch {
            updateSubscriptionStateUseCase.updateSubscriptionState(subscriptionStatus)
        }
    }

    fun updateUserNotificationSeen() {
        viewModelScope.launch {
            updateCurrentUserNotificationUseCase.loadData()
        }
    }

    fun validateStaffId(staffId: String) {
        viewModelScope.launch {
            // Each call resets the state to loading first. On an error result it stays at loading,
            // and the error is delivered through emitEvent.
            _staffIdValidationState.value = CommonViewState(isLoading = true)
            val result = validateStaffIdUseCase.validateStaffId(staffId)
            if (result is Resource.SuccessResult) {
                _staffIdValidationState.emit(
                    CommonViewState(data = result.data, isLoading = false, hasData = true)
                )
            } else if (result is Resource.ErrorResult) {
                result.error?.let {
                    emitEvent(it)
                }
            }
        }
    }

}
