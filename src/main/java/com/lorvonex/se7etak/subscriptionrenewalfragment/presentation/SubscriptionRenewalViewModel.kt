package com.lorvonex.se7etak.subscriptionrenewalfragment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.service.model.response.ApplyReferralCodeResponse
import com.lorvonex.se7etak.service.model.response.GetLcaSubscriptionsRenewalResponse
import com.lorvonex.se7etak.service.model.response.RenewalPromoCodeResponse

import app.delegate.DelegatingHandler
import app.payment2.DispatchingHandler
import app.referral.ReferralCodeApi
import storage.InsuranceTypeStore
import app.state4.CommonViewState2
import app.subscription.SubscriptionStateManager

import promocode.CheckEligibilityUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SubscriptionRenewalViewModel(
    private val getRenewalPromoCodeUseCase: CheckEligibilityUseCase,
    private val applyReferralCodeUseCase: ReferralCodeApi,
    private val getAllLcaSubscriptionsRenewalUseCase: DispatchingHandler,
    private val updateSubscriptionStateUseCase: SubscriptionStateManager,
    private val updateRefreshUserUseCase: SubscriptionStateManager,
    var updateInsuranceTypeUseCase: DelegatingHandler,
): BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var promoCode: String

    private var _message = MutableLiveData<String>()
    val message: LiveData<String> = _message


    /**
     * Starts with the loading view shown, so collectors see a loading state until the first emit
     * replaces it.
     */
    private val _state =
        MutableStateFlow(
            CommonViewState2<ApplyReferralCodeResponse>(
                showLoadingView = true,
            )
        )
    val state: StateFlow<CommonViewState2<ApplyReferralCodeResponse>> = _state


    fun applyReferralCode(referralCode: String, method: Int) {
        viewModelScope.launch {
            // Each emit builds a new CommonViewState2, so only the fields passed are set and
            // earlier flags, such as this loader, are not carried over.
            _state.emit(
                CommonViewState2(
                    applyReferralCodeLoader = true
                )
            )
        }

        viewModelScope.launch {
            val result = applyReferralCodeUseCase.applyReferralCode(referralCode, method)
            _state.emit(
                CommonViewState2(
                    applyReferralCodeSuccessResponse = result.data,
                    applyReferralCodeSuccess = true
                ))
        }
    }

    /**
     * Emits the error response to the state.
     */
    fun applyReferralCodeError(error: ErrorResponse) {
        viewModelScope.launch {
            _state.emit(
                CommonViewState2(
                    applyReferralCodeErrorResponse = error
                )
            )
        }
    }


    /**
     * The result goes into the caller's flow, not into this class's state.
     */
    fun getAllLcaSubscriptionsRenewal(data: MutableStateFlow<BaseResponse<GetLcaSubscriptionsRenewalResponse>?>) {
        viewModelScope.launch {
            val result = getAllLcaSubscriptionsRenewalUseCase.fetchData()
            data.emit(result)
        }
    }

    fun getRenewalPromoCode(
        promoCode: String,
        data: MutableLiveData<BaseResponse<RenewalPromoCodeResponse>?>
    ) {
        // viewModelScope runs on the main dispatcher, so setting LiveData.value directly is
        // allowed here.
        viewModelScope.launch {
            val result = getRenewalPromoCodeUseCase.checkEligibility(promoCode)
            data.value = result
        }
    }

    /**
     * Default fields also clear the initial showLoadingView flag.
     */
    fun resetState() {
        viewModelScope.launch {
            _state.emit(
                CommonViewState2()
            )
        }
    }

    fun updateSubscriptionState(state: Int) {
        viewModelScope.launch {
            updateSubscriptionStateUseCase.updateSubscriptionState(state)
        }
    }

    /**
     * The store cast throws ClassCastException if the handler's store is not an
     * InsuranceTypeStore.
     */
    fun updateUserState(){
        viewModelScope.launch {
            // Marks the user logged out before the insurance type and subscription flag are
            // written.
            prefRepo.userLoggedIn.value = false
            (updateInsuranceTypeUseCase.store as InsuranceTypeStore).setInsuranceType(1)
            updateRefreshUserUseCase.setSubscriptionActive(true)
        }
    }
}
