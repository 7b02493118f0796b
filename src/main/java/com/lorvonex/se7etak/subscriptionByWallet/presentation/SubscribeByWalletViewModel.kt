/*
 * Holds a view model that loads the current user, checks wallet eligibility and pays with a
 * wallet, publishing each result through its own state flow. Every flow starts idle. Each
 * operation emits a loading state, then a success state or an error state. The user load starts as
 * soon as the model is built. A successful payment also marks a pending request in the user
 * session.
 */
package com.lorvonex.se7etak.subscriptionByWallet.presentation

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.shared_pref.model.UserModel
import eligibility.CheckEligibilityUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.UserSession
import currentuser.CurrentUserUseCase
import state.CommonViewState as CommonViewState2
import eligibility.PayWithWalletUseCase

class SubscribeByWalletViewModel(
    private val getCurrentUserUseCase: CurrentUserUseCase,
    private val checkEligibilityUseCase: CheckEligibilityUseCase,
    private val payWithWalletUseCase: PayWithWalletUseCase,
    private val setLocalPaymentRequestUseCase: UserSession
) : BaseViewModel() {

    /**
     * Eligibility, payment and user each keep a separate flow, so a failure in one never
     * overwrites the others.
     */
    private val _eligibilityState = MutableStateFlow(CommonViewState2<FlagResponse>(isIdle = true))
    var eligibilityState = _eligibilityState

    private val _paymentState = MutableStateFlow(CommonViewState2<FlagResponse>(isIdle = true))
    var paymentState = _paymentState

    private val _userState = MutableStateFlow(CommonViewState2<UserModel>(isIdle = true))
    var userState = _userState

    /**
     * Any flag that is not exactly true counts as false, so a response with null data still emits
     * success with FlagResponse(false).
     */
    fun checkEligibility(countryCode: String) {
        viewModelScope.launch(ExceptionHandler(this)) {
            _eligibilityState.emit(CommonViewState2(isLoading = true))
            val response = checkEligibilityUseCase.execute(countryCode)
            val flagResponse = FlagResponse(response.data?.flag == true)
            _eligibilityState.emit(CommonViewState2(isSuccess = true, data = flagResponse))
        }
    }

    /**
     * Runs at construction, so observers of userState see loading before any method is called.
     */
    init {
        viewModelScope.launch(CurrentUserErrorHandler(this)) {
            _userState.emit(CommonViewState2(isLoading = true))
            val response = getCurrentUserUseCase.getCurrentUser()
            _userState.emit(CommonViewState2(isSuccess = true, data = response))

        }
    }

    /**
     * Catches what the eligibility coroutine throws and replaces its loading state with an error
     * state; it launches a new coroutine because handleException cannot suspend to call emit.
     */
    private class ExceptionHandler(private val viewModel: SubscribeByWalletViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.viewModelScope.launch {
                viewModel._eligibilityState.emit(CommonViewState2(data = null, isSuccess = false, error = exception))
            }
        }
    }

    private class CurrentUserErrorHandler(private val viewModel: SubscribeByWalletViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Wraps the throwable in an Exception before storing it as the user error.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.viewModelScope.launch {
                viewModel._userState.emit(CommonViewState2(error = Exception(exception)))
            }
        }
    }

    private class PaymentErrorHandler(private val viewModel: SubscribeByWalletViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.viewModelScope.launch {
                viewModel._paymentState.emit(CommonViewState2(data = null, isSuccess = false, error = exception))
            }
        }
    }

    /**
     * Only the wallet call is moved to Dispatchers.IO; the surrounding emits run on the
     * viewModelScope dispatcher.
     */
    fun payWithWallet(sessionId: String) {
        viewModelScope.launch(PaymentErrorHandler(this)) {
            _paymentState.emit(CommonViewState2(isLoading = true))
            val paymentResponse = withContext(Dispatchers.IO) { payWithWalletUseCase.execute(sessionId) }
            val flagResponse = FlagResponse(paymentResponse.data?.flag == true)
            // If execute throws, control goes to PaymentErrorHandler instead, so the pending
            // request is set only after a success state has been emitted.
            _paymentState.emit(CommonViewState2(isSuccess = true, data = flagResponse))
            // Marks a payment request as pending in the local preferences
            setLocalPaymentRequestUseCase.setPendingRequest(true)
        }
    }
}
