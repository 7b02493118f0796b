/*
 * Sends the caller's login parameters to the patient login endpoint and returns the reply parsed
 * as PatientResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import app.modules.patient.model.PatientResponse
import java.util.HashMap

suspend fun login(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<PatientResponse> {
    // The caller builds the params map, and nothing here adds or checks its keys.
    return client.getNetworkManager().postRequest(
        "api/Patients/Login",
        params,
        PatientResponse::class.java
    )
}
