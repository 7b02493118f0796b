/*
 * Requests an emergency call through postWithParams, passing a newly created empty parameter map,
 * with the reply parsed as EmergencyDataResponse.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.response.EmergencyDataResponse

suspend fun postPatientQueueNumber(provider: EmergencyRepo) =
    provider.networkManager.postWithParams(
        endPoint = "api/PatientEmergencyQueue/RequestEmergencyCall",
        requestParams = HashMap(),
        responseClass = EmergencyDataResponse::class.java
    )
