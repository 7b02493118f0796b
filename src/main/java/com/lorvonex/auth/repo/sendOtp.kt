/*
 * Calls the send-OTP endpoint with the caller's parameters and returns the reply parsed as
 * OtpResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.model.OtpResponse
import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import java.util.HashMap

suspend fun sendOtp(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<OtpResponse> {
    // This is the only call in this package parsed as OtpResponse, while the others use
    // PatientResponse.
    return client.getNetworkManager().postRequest(
        "api/Otp/SendOTP",
        params,
        OtpResponse::class.java
    )
}
