package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import flags.OrangeCashFlagUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.payment.model.PaymentMethodModel
import app.state4.CommonViewState2
import app.payment2.DispatchingHandler

open class BaseServicesPaymentViewModel(
    private val getCurrentUserUseCase: DispatchingHandler,
    private val getPaymobZaltevexFlagUseCase: DispatchingHandler,
    private val getOrangeCashFlagUseCase: OrangeCashFlagUseCase,
    private val context: Context
) : BaseViewModel() {

    val paymentOptions: MutableList<PaymentMethodModel> = mutableListOf()

    private var mutableUserState = MutableStateFlow(CommonViewState2<UserModel>(isIdle = true))
    val userState = mutableUserState

    fun isTypeTwoInsurance(): Boolean {
        // This is false while no user is loaded, because data is still null.
        return userState.value.data?.insuranceType == 2
    }

    // Payment method ids: 1 = Zaltevex, 2 = wallet, 3 = online card payment
    fun addPaymentOptions() {
        // The empty check makes repeat calls add nothing, so the flags are read only on the first
        // call. Later flag changes have no effect while the list holds entries.
        if (paymentOptions.isEmpty()) {
            // The wallet option (id 2) is added first, so when enabled it always comes before the
            // card or Zaltevex entry.
            if (getOrangeCashFlagUseCase.isEnabled()) {
                paymentOptions.add(
                    PaymentMethodModel(
                        id = 2,
                        title = R.string.pay_with_wallet,
                        icon = R.drawable.wallet,
                        description = context.getString(R.string.pay_with_wallet_subtext)
                    )
                )
            }
            // Exactly one of id 3 or id 1 is always added, so the list ends with one or two
            // entries.
            if (getPaymobZaltevexFlagUseCase.isFlagEnabled()) {
                paymentOptions.add(
                    PaymentMethodModel(
                        id = 3,
                        title = R.string.for_the_online_payment,
                        icon = R.drawable.paymob_logo,
                        description = context.getString(R.string.pay_now_with_your_credit_card)
                    )
                )
            } else {
                paymentOptions.add(
                    PaymentMethodModel(
                        id = 1,
                        title = R.string.zaltevex,
                        icon = R.drawable.zaltevex,
                        description = context.getString(R.string.you_can_either_pay_zaltevex_cash_or_visa)
                    )
                )
            }
        }
    }

    fun getCurrentUser() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            viewModelScope.launch {
                mutableUserState.emit(CommonViewState2(error = Exception(exception)))
            }
        }
        viewModelScope.launch(exceptionHandler) {
            mutableUserState.emit(CommonViewState2(isLoading = true))
            val user = getCurrentUserUseCase.getCurrentUser()
            mutableUserState.emit(CommonViewState2(data = user, isSuccess = true))
        }
    }
}
