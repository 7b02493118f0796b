/*
 * Fetches prescription details from two backend endpoints, switching to the IO dispatcher so
 * callers can invoke them from the main thread. Both go through the inherited networkManager and
 * return its BaseResponse wrapper typed to the class passed in.
 */
package com.lorvonex.se7etak.emr.should_be_deleted.medications.medication

import base.BaseRepo
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionDetailsResponseV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MedicationsRepo : BaseRepo(4) {

    suspend fun getPrescriptionDetails(prescriptionId : Int) : BaseResponse<PrescriptionDetailsResponse> {
        return withContext(Dispatchers.IO) {
            // The id is appended to the path, so 42 gives .../GetMedicationPrescriptionDetails/42.
            networkManager.getRequest("api/PatientMedicationPrescriptions/GetMedicationPrescriptionDetails/"+prescriptionId, responseType = PrescriptionDetailsResponse::class.java)
        }
    }
    suspend fun getPrescriptionDetailsV2(paramsMap : HashMap<String,Any>) : BaseResponse<PrescriptionDetailsResponseV2> {
        return withContext(Dispatchers.IO) {
            // Here the path is fixed, and the query values travel in paramsMap instead.
            networkManager.getRequest("api/PatientMedicationPrescriptions/GetMedicationPrescriptionDetailsV2/",paramsMap, PrescriptionDetailsResponseV2::class.java)
        }
    }
}
