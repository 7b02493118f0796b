/*
 * Fetches medications with a GET request that carries no parameters, run on the IO dispatcher, and
 * returns the reply parsed as MedicationList.
 */
package com.lorvonex.emr.repo

import com.lorvonex.emr.model.medication.MedicationList
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MedicationsRepo.getMedications(): ApiResponse<MedicationList> = withContext(Dispatchers.IO) {
    networkManager.getRequest(
        url = "api/PatientMedications/GetPatientMedicationByPatientId",
        clz = MedicationList::class.java
    )
}
