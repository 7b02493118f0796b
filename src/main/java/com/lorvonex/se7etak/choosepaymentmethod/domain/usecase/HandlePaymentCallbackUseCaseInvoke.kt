package com.lorvonex.se7etak.choosepaymentmethod.domain.usecase

import u4.TokenStoreProvider

/**
 * hasFeature is forwarded unchanged; no range or value check happens here.
 */
suspend fun TokenStoreProvider.invoke(hasFeature: Int) {
    dataStoreManager.updatePaymentCallback(hasFeature)
}
