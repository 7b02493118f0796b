/*
 * Sends a DELETE to the emergency queue's cancel endpoint through the network manager and parses
 * the reply as CancelEmergencyCallResponse.
 */
package com.lorvonex.emergency.repo

import com.lorvonex.core.model.ApiResponse
import com.lorvonex.emergency.model.response.CancelEmergencyCallResponse

suspend fun EmergencyRepo.cancelEmergencyCall(): ApiResponse<CancelEmergencyCallResponse> {
        return getNetworkManager()
                .deleteRequest("api/PatientEmergencyQueue/CancelEmergencyCall",
                        responseClass = CancelEmergencyCallResponse::class.java)
}
