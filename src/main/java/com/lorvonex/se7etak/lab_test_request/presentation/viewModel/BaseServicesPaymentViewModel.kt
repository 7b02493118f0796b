/*
 * Builds the list of payment methods for a service payment screen from two feature flags, and
 * loads the current user into a state flow. addPaymentOptions fills paymentOptions only while it
 * is empty, so it takes effect once per view model instance. getCurrentUser emits a loading state,
 * then a success state holding the user, or an error state if the lookup throws.
 * isTypeTwoInsurance reads whatever data the latest state holds, so it gives false until
 * getCurrentUser has succeeded.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import usecase.GetOrangeCashFlagUseCase as OrangeCashFlagUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.payment.model.PaymentMethodModel
import state.CommonViewState as CommonViewState2
import currentuser.CurrentUserUseCase
import usecase.GetPaymobZaltevexFlagUseCase

open class BaseServicesPaymentViewModel(
    private val getCurrentUserUseCase: CurrentUserUseCase,
    private val getPaymobZaltevexFlagUseCase: GetPaymobZaltevexFlagUseCase,
    private val getOrangeCashFlagUseCase: OrangeCashFlagUseCase,
    private val context: Context
) : BaseViewModel() {

    val paymentOptions: MutableList<PaymentMethodModel> = mutableListOf()

    private var mutableUserState = MutableStateFlow(CommonViewState2<UserModel>(isIdle = true))
    val userState = mutableUserState

    fun isTypeTwoInsurance(): Boolean {
        // A state with no data (idle, loading or error) yields false, since null compared with 2
        // is false.
        return userState.value.data?.insuranceType == 2
    }

    // Payment method ids: 1 = Zaltevex, 2 = wallet, 3 = online card payment
    fun addPaymentOptions() {
        // A second call leaves the list unchanged, so flag values that change after the first fill
        // are not picked up.
        if (paymentOptions.isEmpty()) {
            // The wallet option (id 2) is added first, so when enabled it always comes before the
            // card or Zaltevex entry.
            if (getOrangeCashFlagUseCase()) {
                paymentOptions.add(
                    PaymentMethodModel(
                        2,
                        R.string.pay_with_wallet,
                        R.drawable.wallet,
                        context.getString(R.string.pay_with_wallet_subtext)
                    )
                )
            }
            // Exactly one of card (3) or Zaltevex (1) is added on every fill, so the list holds
            // one or two entries; for example, wallet flag on and Paymob flag off gives ids [2,
            // 1].
            if (getPaymobZaltevexFlagUseCase()) {
                paymentOptions.add(
                    PaymentMethodModel(
                        3,
                        R.string.for_the_online_payment,
                        R.drawable.paymob_logo,
                        context.getString(R.string.pay_now_with_your_credit_card)
                    )
                )
            } else {
                paymentOptions.add(
                    PaymentMethodModel(
                        1,
                        R.string.zaltevex,
                        R.drawable.zaltevex,
                        context.getString(R.string.you_can_either_pay_zaltevex_cash_or_visa)
                    )
                )
            }
        }
    }

    fun getCurrentUser() {
        // emit is a suspend function and the handler is not, so the error state is pushed from a
        // new coroutine; the cause is wrapped in a new Exception.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch {
                mutableUserState.emit(CommonViewState2(error = Exception(exception)))
            }
        }
        viewModelScope.launch(exceptionHandler) {
            // The loading state carries no data, so isTypeTwoInsurance returns false while a
            // reload is running.
            mutableUserState.emit(CommonViewState2(isLoading = true))
            val user = getCurrentUserUseCase.getCurrentUser()
            mutableUserState.emit(CommonViewState2(data = user, isSuccess = true))
        }
    }
}
