/*
 * Drives a payment-method screen through two state flows: one for applying a subscription plan
 * with a chosen payment method, one for applying a referral code. Each apply call launches one
 * coroutine that emits a loading state and another that runs the request. The second emits a
 * success state with the response data, or, through its exception handler, an error state.
 * resetState puts both flows back to default states, and refreshUser passes true to
 * shouldRefreshUser on the DataStoreManager.
 */
package com.lorvonex.se7etak.choosepaymentmethod.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.service.model.response.ApplyReferralCodeResponse
import com.lorvonex.se7etak.service.model.response.LcaSubscriptionResponse
import usecase.GetPaymobZaltevexFlagUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lca.LcaDataSourceImpl
import app.payment.model.PaymentMethodModel
import app.referral.ReferralCodeApi
import state.CommonViewState as CommonViewState2
import usecase.ApplyLcaSubscriptionUseCase
import usecase.GetOrangeCashFlagUseCase
import com.lorvonex.se7etak.util.DataStoreManager

class ChoosePaymentMethodViewModel(
    private val applyLcaSubscriptionUseCase: ApplyLcaSubscriptionUseCase,
    val getOrangeCashFlagUseCase: GetOrangeCashFlagUseCase,
    val getPaymobZaltevexFlagUseCase: GetPaymobZaltevexFlagUseCase,
    private val applyReferralCodeUseCase: ReferralCodeApi,
    private val updateRefreshUserUseCase: DataStoreManager,
    val context: Context
) : BaseViewModel() {

    /**
     * None of this class's methods read or write this list or selectedMethod.
     */
    val paymentMethods = mutableListOf<PaymentMethodModel>()
    var selectedMethod: String? = null

    /**
     * Starts with isIdle set so observers can tell that no request has run yet.
     */
    private val lcaSubscriptionState = MutableStateFlow(CommonViewState2<LcaSubscriptionResponse>(isIdle = true))
    val lcaSubscriptionStateFlow: StateFlow<CommonViewState2<LcaSubscriptionResponse>> = lcaSubscriptionState

    private val referralCodeState = MutableStateFlow(CommonViewState2<ApplyReferralCodeResponse>(isIdle = true))
    val referralCodeStateFlow: StateFlow<CommonViewState2<ApplyReferralCodeResponse>> = referralCodeState

    /**
     * Unlike the initial values, these states are built with no isIdle argument. Both emits share
     * one coroutine, so the subscription reset always comes before the referral reset.
     */
    fun resetState() {
        viewModelScope.launch {
            lcaSubscriptionState.emit(CommonViewState2<LcaSubscriptionResponse>())
            referralCodeState.emit(CommonViewState2<ApplyReferralCodeResponse>())
        }
    }


    fun applyLcaSubscription(planId: Int, paymentMethod: Int) {
        // The handler on the request coroutine turns any throwable into an ErrorResponse via
        // toErrorResponse, and this callback emits it as the error state in a fresh coroutine.
        val errorCallback: (ErrorResponse) -> Unit = { errorResponse ->
            viewModelScope.launch {
                lcaSubscriptionState.emit(CommonViewState2<LcaSubscriptionResponse>(error = errorResponse))
            }
        }
        viewModelScope.launch {
            lcaSubscriptionState.emit(CommonViewState2<LcaSubscriptionResponse>(isLoading = true))
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, t -> errorCallback(toErrorResponse(t)) }) {
            // The request goes straight through the use case's data source network manager
            val networkManager = (applyLcaSubscriptionUseCase.repository.dataSource as LcaDataSourceImpl).networkManager
            // For example, planId 3 and paymentMethod 2 post to /api/Lca/ApplyLcaSubscription/3
            // with the map paymentMethod to 2.
            val lcaSubscriptionResponse = networkManager.postRequest(
                "/api/Lca/ApplyLcaSubscription/$planId",
                mapOf("paymentMethod" to paymentMethod),
                LcaSubscriptionResponse::class.java
            )
            // A null data field still yields isSuccess true with null data.
            lcaSubscriptionState.emit(CommonViewState2<LcaSubscriptionResponse>(data = lcaSubscriptionResponse.data as LcaSubscriptionResponse?, isSuccess = true))
        }
    }

    fun applyReferralCode(referralCode: String,source: Int) {
        val errorCallback: (ErrorResponse) -> Unit = { errorResponse ->
            viewModelScope.launch {
                referralCodeState.emit(CommonViewState2<ApplyReferralCodeResponse>(error = errorResponse))
            }
        }
        viewModelScope.launch {
            referralCodeState.emit(CommonViewState2<ApplyReferralCodeResponse>(isLoading = true))
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, t -> errorCallback(toErrorResponse(t)) }) {
            // This local value shadows the referralCode parameter. If the call returns null, the
            // safe call gives null data but the state is still marked successful.
            val referralCode = applyReferralCodeUseCase.applyReferralCode(referralCode,source)
            referralCodeState.emit(CommonViewState2<ApplyReferralCodeResponse>(data = referralCode?.data as ApplyReferralCodeResponse?, isSuccess = true))
        }
    }

    fun refreshUser(){
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
            updateRefreshUserUseCase.shouldRefreshUser(true)
        }
    }
}
