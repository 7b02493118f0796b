/*
 * Handles payment states. Success with data hides progress and shows the success dialog, and an
 * error shows its message and hides progress. Success with null data, and any other state, leave
 * progress showing.
 */
package com.lorvonex.se7etak.subscriptionByWallet.presentation

import kotlinx.coroutines.flow.FlowCollector
import state.CommonViewState as CommonViewState2

import com.lorvonex.core.model.response.FlagResponse

class PayWithWalletStateCollector(
    private val fragment: SubscriptionByWalletFragment
) : FlowCollector<CommonViewState2<FlagResponse>> {
    override suspend fun emit(state: CommonViewState2<FlagResponse>) {
        when {
            state.isSuccess -> {
                state.data?.let {
                    fragment.hideProgress()
                    fragment.successDialog.show()
                }
            }
            state.error != null -> {
                val error = state.error
                val errorMessage = error?.message
                // A null message is shown as the text "null", since toString runs on the nullable
                // value.
                fragment.showError(errorMessage.toString())
                fragment.hideProgress()
            }
        }
    }
}
