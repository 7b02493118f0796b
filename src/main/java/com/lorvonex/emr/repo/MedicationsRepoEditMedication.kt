/*
 * Updates a patient medication by sending its field map in a PUT request on the IO dispatcher,
 * returning the reply parsed as MedicationModel.
 */
package com.lorvonex.emr.repo

import com.lorvonex.emr.model.MedicationModel
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MedicationsRepo.editMedication(medication: HashMap<String, Any?>): ApiResponse<MedicationModel> = withContext(Dispatchers.IO) {
    networkManager.putRequest(
        url = "api/PatientMedications/UpdatePatientMedication",
        params = medication,
        clz = MedicationModel::class.java
    )
}
