/*
 * Removes a personal prescription through networkManager.delete, appending the id as a path
 * segment and decoding the reply as a BooleanResponse.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.BooleanResponse

internal suspend fun deletePrescription(
    apiClient: PrescriptionRepoImpl,
    prescriptionId: String
) = apiClient.networkManager.delete(
    "api/Ehr/DeletePersonalPrescription/$prescriptionId",
    responseClass = BooleanResponse::class.java
)
