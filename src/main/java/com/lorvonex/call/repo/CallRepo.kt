/*
 * Sends a patient's start, end and rate actions for an appointment call through the inherited
 * network manager's putRequest, each typed to its own response class. Every method runs on the IO
 * dispatcher, so callers suspend instead of blocking.
 */
package com.lorvonex.call.repo

import app.common.base.data.BaseRepository
import app.common.call.data.model.ApiEndCallResponse
import app.common.call.data.model.RateCallResponse
import app.common.call.data.model.StartCallResponse
import app.common.network.remote.model.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallRepo : BaseRepository() {

    /**
     * The integer map is passed on unchanged along with the path and response class, and the next
     * two methods follow the same shape.
     */
    suspend fun startCall(map : HashMap<String, Int>): ApiResponse<StartCallResponse> = withContext(Dispatchers.IO) {
        networkManager().putRequest("api/Appointments/StartCallByPatient",map,StartCallResponse::class.java)
    }

    suspend fun endCall(map : HashMap<String, Int>): ApiResponse<ApiEndCallResponse> = withContext(Dispatchers.IO) {
        networkManager().putRequest("api/Appointments/EndCallByPatient",map,ApiEndCallResponse::class.java)
    }

    suspend fun rateCall(map : HashMap<String, Int>): ApiResponse<RateCallResponse> = withContext(Dispatchers.IO) {
        networkManager().putRequest("api/Appointments/RateCallByPatient",map,RateCallResponse::class.java)
    }

}
