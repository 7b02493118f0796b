/*
 * Asks to join the emergency queue by POSTing an empty body map to RequestEmergencyCall, and
 * parses the reply as EmergencyDataResponse.
 */
package com.lorvonex.emergency.repo

import com.lorvonex.core.model.ApiResponse
import com.lorvonex.emergency.model.response.EmergencyDataResponse

suspend fun EmergencyRepo.postPatientQueueNumber(): ApiResponse<EmergencyDataResponse> {
        return getNetworkManager()
                .postRequest("api/PatientEmergencyQueue/RequestEmergencyCall",
                        hashMapOf<String, Any?>(),
                        EmergencyDataResponse::class.java)
}
