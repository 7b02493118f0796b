/*
 * Fetches the details of one medication prescription, chosen by the ID in the URL path, and
 * returns them parsed as PrescriptionDetails.
 */
package com.lorvonex.emr.repo

import com.lorvonex.emr.model.medication.PrescriptionDetails
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * For example, prescriptionId 7 requests .../GetMedicationPrescriptionDetails/7.
 */
suspend fun MedicationsRepo.getPrescriptionDetails(prescriptionId: Int): ApiResponse<PrescriptionDetails> = withContext(Dispatchers.IO) {
    networkManager.getRequest(
        url = "api/PatientMedicationPrescriptions/GetMedicationPrescriptionDetails/$prescriptionId",
        clz = PrescriptionDetails::class.java
    )
}
