/*
 * Fetches the prescription list with a GET request that carries no parameters, run on the IO
 * dispatcher, and returns it parsed as PrescriptionList.
 */
package com.lorvonex.emr.repo

import com.lorvonex.emr.model.medication.PrescriptionList
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MedicationsRepo.getPrescriptions(): ApiResponse<PrescriptionList> = withContext(Dispatchers.IO) {
    networkManager.getRequest(
        url = "api/PatientMedicationPrescriptions/GetMedicationPrescription",
        clz = PrescriptionList::class.java
    )
}
