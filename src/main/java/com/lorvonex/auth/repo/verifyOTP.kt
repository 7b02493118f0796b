/*
 * Calls the patient OTP verification endpoint and returns the reply parsed as PatientResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import app.modules.patient.model.PatientResponse
import java.util.HashMap

suspend fun verifyOTP(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<PatientResponse> {
    // The reply is parsed as PatientResponse, not as the OtpResponse that sendOtp returns.
    return client.getNetworkManager().postRequest(
        "api/Patients/VerifyOTP",
        params,
        PatientResponse::class.java
    )
}
