/*
 * Fetches personal prescription details through networkManager.get and decodes the reply as
 * PersonalPrescriptionDetails.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PersonalPrescriptionDetails

/**
 * The params map is forwarded as given, not flattened through Gson like a PrescriptionRequest.
 */
internal suspend fun getPersonalPrescriptionDetails(
    apiClient: PrescriptionRepoImpl,
    params: HashMap<String, Any>
) = apiClient.networkManager.get("api/Ehr/GetPatientEhrPersonalPrescriptionDetails", params, PersonalPrescriptionDetails::class.java)
