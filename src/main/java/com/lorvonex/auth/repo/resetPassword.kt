/*
 * Calls the patient password-reset endpoint and returns the reply parsed as PatientResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import app.modules.patient.model.PatientResponse
import java.util.HashMap

suspend fun resetPassword(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<PatientResponse> {
    // The request goes through putRequest rather than postRequest, as verifyPhone does.
    return client.getNetworkManager().putRequest(
        "api/Patients/ResetPassword",
        params,
        PatientResponse::class.java
    )
}
