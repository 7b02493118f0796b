/*
 * Drives subscription renewal screens by calling referral, promo-code, renewal-data and data-store
 * collaborators inside viewModelScope coroutines. Referral-code results go into the shared state
 * flow as CommonViewState snapshots, moving from loading to success, error or reset. Renewal data
 * and promo-code checks are written into holders the caller passes in, not into fields of this
 * class. Each network call is launched with its own exception handler, which receives this
 * ViewModel.
 */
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

import app.session.UserSession
import lca.LcaDataSourceImpl
import app.referral.ReferralCodeApi
import state.CommonViewState as CommonViewState2
import com.lorvonex.se7etak.util.DataStoreManager
import subscriptionrenewal.ApplyReferralCodeExceptionHandler
import subscriptionrenewal.SubscriptionRenewalErrorHandler
import subscriptionrenewal.SubscriptionRenewalExceptionHandler

import promocode.CheckEligibilityUseCase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SubscriptionRenewalViewModel(
    private val getRenewalPromoCodeUseCase: CheckEligibilityUseCase,
    private val applyReferralCodeUseCase: ReferralCodeApi,
    private val getAllLcaSubscriptionsRenewalUseCase: LcaDataSourceImpl,
    private val updateSubscriptionStateUseCase: DataStoreManager,
    private val updateRefreshUserUseCase: DataStoreManager,
    var updateInsuranceTypeUseCase: UserSession,
): BaseViewModel() {

    var promoCode: String? = null

    @JvmField val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage


    /**
     * Starts as loading, so collectors see a loading state before any request has been made.
     */
    private val _state =
        MutableStateFlow(
            CommonViewState2<ApplyReferralCodeResponse>(
                isLoading = true,
            )
        )
    val state: StateFlow<CommonViewState2<ApplyReferralCodeResponse>> = _state


    /**
     * Emits a loading state in one coroutine and runs the request in a second one that carries the
     * exception handler.
     */
    fun applyReferralCode(referralCode: String, method: Int) {
        viewModelScope.launch {
            _state.emit(
                CommonViewState2(
                    isLoading = true
                )
            )
        }

        viewModelScope.launch(ApplyReferralCodeExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            val result = applyReferralCodeUseCase.applyReferralCode(referralCode, method)
            // A null result still yields isSuccess true, with null data.
            _state.emit(
                CommonViewState2(
                    data = result?.data,
                    isSuccess = true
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
                    error = error
                )
            )
        }
    }


    /**
     * The result is emitted into the caller's flow, and a null response is passed on unchanged. If
     * the fetch throws, nothing is emitted and SubscriptionRenewalExceptionHandler gets the
     * failure.
     */
    fun getAllLcaSubscriptionsRenewal(data: MutableStateFlow<BaseResponse<GetLcaSubscriptionsRenewalResponse>?>) {
        viewModelScope.launch(SubscriptionRenewalExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            val result = getAllLcaSubscriptionsRenewalUseCase.fetchData()
            data.emit(result)
        }
    }

    fun getRenewalPromoCode(
        promoCode: String,
        data: MutableLiveData<BaseResponse<RenewalPromoCodeResponse>?>
    ) {
        viewModelScope.launch(SubscriptionRenewalErrorHandler(CoroutineExceptionHandler.Key, this)) {
            val result = getRenewalPromoCodeUseCase.checkEligibility(promoCode)
            // Setting value directly works here because viewModelScope runs on the main
            // dispatcher.
            data.value = result
        }
    }

    /**
     * An empty CommonViewState clears loading, data and error together.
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
     * Clears the logged-in flag from BaseViewModel, sets insurance type 1 and asks the data store
     * to refresh the user, in that order.
     */
    fun updateUserState(){
        viewModelScope.launch {
            userLoggedInLiveData.value = false
            updateInsuranceTypeUseCase.setInsuranceType(1)
            updateRefreshUserUseCase.shouldRefreshUser(true)
        }
    }
}
