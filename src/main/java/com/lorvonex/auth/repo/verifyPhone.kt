/*
 * Calls the patient phone verification endpoint and returns the reply parsed as PatientResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import app.modules.patient.model.PatientResponse
import java.util.HashMap

suspend fun verifyPhone(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<PatientResponse> {
    // This uses putRequest, as resetPassword does, rather than the POST used by verifyOTP.
    return client.getNetworkManager().putRequest(
        "api/Patients/VerifyPhone",
        params,
        PatientResponse::class.java
    )
}
