/*
 * Casts the fragment's viewModel, which throws for any other type, and passes each paymentState to
 * a PayWithWalletStateCollector.
 */
package com.lorvonex.se7etak.subscriptionByWallet.presentation

suspend fun observePayWithWallet(fragment: SubscriptionByWalletFragment) {
    val viewModel = fragment.viewModel as SubscribeByWalletViewModel
    val stateFlow = viewModel.paymentState
    stateFlow.collect(PayWithWalletStateCollector(fragment))
}
