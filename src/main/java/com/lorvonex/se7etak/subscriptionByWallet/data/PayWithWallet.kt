/*
 * Requests payment by wallet for a phone number, sending the same one-key map as the eligibility
 * check and parsing the reply as a FlagResponse.
 */
package com.lorvonex.se7etak.subscriptionByWallet.data

import com.lorvonex.core.model.response.FlagResponse
import app.di6.NetworkManagerProvider
import com.lorvonex.core.network.model.response.BaseResponse

suspend fun NetworkManagerProvider.payWithWallet(phoneNumber: String): BaseResponse<FlagResponse> {
    val param = hashMapOf(
        "phoneNumber" to phoneNumber
    )
    // This uses postRequest where the eligibility check uses getRequest.
    return networkManager.postRequest("/api/payment/PayWithWallet", param, FlagResponse::class.java)
}
