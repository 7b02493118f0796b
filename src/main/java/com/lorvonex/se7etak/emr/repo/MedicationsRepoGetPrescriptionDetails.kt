/*
 * Fetches the prescription details for one medication with a GET request, parsing the reply as
 * PrescriptionDetailsResponse.
 */
package com.lorvonex.se7etak.emr.repo

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionDetailsResponse

@JvmInline
internal value class MedicationsRepoGetPrescriptionDetails(private val networkProvider: MedicationsRepo) {
    /**
     * medicationId is placed directly in the path, so an id of 42 requests
     * .../GetMedicationPrescriptionDetails/42.
     */
    suspend operator fun invoke(medicationId: Int) =
        networkProvider.networkManager().get("api/PatientMedicationPrescriptions/GetMedicationPrescriptionDetails/$medicationId",
            responseType = PrescriptionDetailsResponse::class.java)
}
