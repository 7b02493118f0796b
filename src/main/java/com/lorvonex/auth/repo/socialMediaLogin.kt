/*
 * Calls the patient social-media login endpoint with the caller's parameters and returns the reply
 * parsed as PatientResponse.
 */
package com.lorvonex.auth.repo

import app.modules.auth.repository.AuthRepository
import app.modules.common.network.response.ApiResponse
import app.modules.patient.model.PatientResponse
import java.util.HashMap

suspend fun socialMediaLogin(
    client: AuthRepository,
    params: HashMap<String, Any>,
): ApiResponse<PatientResponse> {
    // The params map is passed to postRequest as is, with no keys added or checked.
    return client.getNetworkManager().postRequest(
        "api/Patients/LoginWithSocialMedia",
        params,
        PatientResponse::class.java
    )
}
