/*
 * Creates a patient medication on the server by posting the given field map and returning the
 * reply parsed as MedicationModel.
 */
package com.lorvonex.emr.repo

import com.lorvonex.emr.model.MedicationModel
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request runs on the IO dispatcher, and the caller suspends until the ApiResponse comes back.
 */
suspend fun MedicationsRepo.addMedication(medication: HashMap<String, Any?>): ApiResponse<MedicationModel> = withContext(Dispatchers.IO) {
    networkManager.postRequest(
        url = "api/PatientMedications/PatientMedication",
        params = medication,
        clz = MedicationModel::class.java
    )
}
