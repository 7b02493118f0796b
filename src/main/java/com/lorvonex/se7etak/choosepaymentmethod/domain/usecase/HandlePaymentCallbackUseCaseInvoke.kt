/*
 * This lets the use case be called like a function, storing the flag through its data store
 * manager.
 */
package com.lorvonex.se7etak.choosepaymentmethod.domain.usecase

import payment.HandlePaymentCallbackUseCase

suspend fun HandlePaymentCallbackUseCase.invoke(hasFeature: Int) {
    dataStoreManager.updatePaymentCallback(hasFeature)
}
