/*
 * Wraps two emergency-queue endpoints. Each call switches to Dispatchers.IO and goes through the
 * inherited networkManager with an empty parameter map.
 */
package com.lorvonex.se7etak.emergency.domain

import com.lorvonex.core.model.response.SuccessResponse
import base.BaseRepo
import com.lorvonex.se7etak.model.response.EmergencyDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmergencyRepo : BaseRepo(4) {

    /////////////////////////
    //be aware from post respondse (info return object) & delete response (success delete return object)
    //////////////////////////////
    suspend fun postPatientQueueNumber() = withContext(Dispatchers.IO) {
        // The reply to a call request is parsed as EmergencyDataResponse.
        networkManager.postRequest("api/PatientEmergencyQueue/RequestEmergencyCall",
            HashMap(), EmergencyDataResponse::class.java)
    }


    suspend fun cancelEmergencyCall() = withContext(Dispatchers.IO) {
        // The reply to a cancel is parsed as SuccessResponse, not as the EmergencyDataResponse
        // type used for requests.
        networkManager.deleteRequest(
            "api/PatientEmergencyQueue/CancelEmergencyCall",
            HashMap(),
            SuccessResponse::class.java
        )
    }
}
