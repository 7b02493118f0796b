/*
 * Registers a patient by posting the caller's parameters and returns the reply parsed as
 * PatientResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import app.modules.patient.model.PatientResponse
import java.util.HashMap

suspend fun register(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<PatientResponse> {
    // This is the same POST path as login, and only the endpoint differs.
    return client.getNetworkManager().postRequest(
        "api/Patients/Register",
        params,
        PatientResponse::class.java
    )
}
