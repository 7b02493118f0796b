/*
 * Calls the emergency repo's network manager delete on the cancel-emergency-call endpoint,
 * expecting a SuccessResponse.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.core.model.response.SuccessResponse

suspend fun cancelEmergencyCall(
    provider: EmergencyRepo
) = provider.networkManager.delete(
    endPoint = "api/PatientEmergencyQueue/CancelEmergencyCall",
    responseClass = SuccessResponse::class.java
)
