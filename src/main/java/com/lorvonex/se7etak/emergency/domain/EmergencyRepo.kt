package com.lorvonex.se7etak.emergency.domain

import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.se7etak.model.response.EmergencyDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.FourSlotLayout

class EmergencyRepo {

    /////////////////////////
    //be aware from post respondse (info return object) & delete response (success delete return object)
    //////////////////////////////
    suspend fun postPatientQueueNumber(networkManager: FourSlotLayout) = withContext(Dispatchers.IO) {
        // Sends no body and runs on the IO dispatcher, so it is safe to call from the main thread.
        networkManager.networkManager.postRequest("api/PatientEmergencyQueue/RequestEmergencyCall",
            null, EmergencyDataResponse::class.java)
    }


    /**
     * The reply is parsed as SuccessResponse, not the queue data returned by the request call.
     */
    suspend fun cancelEmergencyCall(networkManager: FourSlotLayout) = withContext(Dispatchers.IO) {
        networkManager.networkManager.deleteRequest(
            "api/PatientEmergencyQueue/CancelEmergencyCall",
            null,
            SuccessResponse::class.java
        )
    }
}
