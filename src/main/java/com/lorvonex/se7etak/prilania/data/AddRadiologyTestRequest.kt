/*
 * Posts a radiology test request built from a map of fields, whose values may be null, and reads
 * the reply as a RadiologyTestRequestResponse.
 */
package com.lorvonex.se7etak.prilania.data

import com.lorvonex.se7etak.prilania.domain.model.RadiologyTestRequestResponse
import com.lorvonex.se7etak.prilania.data.RadiologyClient
import java.util.HashMap

suspend fun RadiologyClient.addRadiologyTestRequest(params : HashMap<String , Any?>): Any {
    return networkManager.postRequest(
        "api/EhrTestRequests/AddRadiologyTestRequest",
        params, RadiologyTestRequestResponse::class.java
    )
}
