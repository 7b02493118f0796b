package com.lorvonex.se7etak.subscriptionByWallet.data

import com.lorvonex.core.model.response.FlagResponse
import data.provider.NetworkManagerProvider

suspend fun NetworkManagerProvider.checkEligibility(phoneNumber: String): FlagResponse {
    val param = hashMapOf(
        "phoneNumber" to phoneNumber
    )
    // Sent as a GET, unlike payWithWallet, with phoneNumber as its only parameter.
    return networkManager.getRequest("/api/payment/IsOrangeWallet", param, FlagResponse::class.java)
}
