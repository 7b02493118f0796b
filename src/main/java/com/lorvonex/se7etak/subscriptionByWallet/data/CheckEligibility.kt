/*
 * Asks the backend, with a GET on the provider's network manager, whether a phone number is
 * eligible for wallet payment, and returns the reply parsed as a FlagResponse.
 */
package com.lorvonex.se7etak.subscriptionByWallet.data

import com.lorvonex.core.model.response.FlagResponse
import app.di6.NetworkManagerProvider
import com.lorvonex.core.network.model.response.BaseResponse

suspend fun NetworkManagerProvider.checkEligibility(phoneNumber: String): BaseResponse<FlagResponse> {
    // The map holds only this one key.
    val param = hashMapOf(
        "phoneNumber" to phoneNumber
    )
    return networkManager.getRequest("/api/payment/IsOrangeWallet", param, FlagResponse::class.java)
}
