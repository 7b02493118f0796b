/*
 * Fetches prescription details through networkManager.get, forwarding the caller's params map and
 * decoding the reply as a PrescriptionDetailsResponse.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionDetailsResponse

internal suspend fun getPrescriptionDetails(
    apiClient: PrescriptionRepoImpl,
    params: HashMap<String, Any>
) = apiClient.networkManager.get("api/Ehr/GetPatientEhrPrescriptionDetails", params, PrescriptionDetailsResponse::class.java)
