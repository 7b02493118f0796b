/*
 * Sends a GET request for the patient's medications and parses the reply as MedicationResponse.
 */
package com.lorvonex.se7etak.emr.repo

import com.lorvonex.se7etak.emr.model.response.MedicationResponse

@JvmInline
internal value class MedicationsRepoGetMedications(private val networkProvider: MedicationsRepo) {
    /**
     * No patient id or parameters are passed from this call, so the fixed path alone selects the
     * data.
     */
    suspend operator fun invoke() =
        networkProvider.networkManager().get("api/PatientMedications/GetPatientMedicationByPatientId",
            responseType = MedicationResponse::class.java)
}
