/*
 * Calls the patient forgot-password endpoint through the repository's network manager and returns
 * the reply parsed as PatientResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import app.modules.patient.model.PatientResponse
import java.util.HashMap

suspend fun forgetPass(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<PatientResponse> {
    // This call uses getRequest, while the other auth calls in this package use postRequest or
    // putRequest.
    return client.getNetworkManager().getRequest(
        "api/Patients/ForgotPassword",
        params,
        PatientResponse::class.java
    )
}
