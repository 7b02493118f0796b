/*
 * Posts a parameter map to the V2 prescription-details endpoint and parses the reply as
 * PrescriptionDetailsResponseV2.
 */
package com.lorvonex.se7etak.emr.repo

import com.lorvonex.se7etak.emr.model.response.PrescriptionDetailsResponseV2

@JvmInline
internal value class MedicationsRepoGetPrescriptionDetailsV2(private val networkProvider: MedicationsRepo) {
    /**
     * Unlike the GET variant, the identifying values travel in the request body instead of the
     * path, and their keys are not checked here.
     */
    suspend operator fun invoke(params: HashMap<String, Any>) =
        networkProvider.networkManager().post("api/PatientMedicationPrescriptions/GetMedicationPrescriptionDetailsV2/",
            params, PrescriptionDetailsResponseV2::class.java)
}
