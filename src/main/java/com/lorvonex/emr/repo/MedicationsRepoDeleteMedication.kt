/*
 * Deletes one patient medication by ID through a DELETE request and returns the server reply
 * parsed as MedicationModel.
 */
package com.lorvonex.emr.repo

import com.lorvonex.emr.model.MedicationModel
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * medicationID becomes the last URL path segment, so 42 requests
 * .../DeletePatientMedicationById/42.
 */
suspend fun MedicationsRepo.deleteMedication(medicationID: Int): ApiResponse<MedicationModel> = withContext(Dispatchers.IO) {
    networkManager.deleteRequest(
        url = "api/PatientMedications/DeletePatientMedicationById/$medicationID",
        clz = MedicationModel::class.java
    )
}
