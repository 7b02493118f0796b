/*
 * Sends four patient actions on an appointment as PUT requests: start call, cancel, end call and
 * rate. Each one goes through the networkManager inherited from BaseRepo. Every method switches to
 * Dispatchers.IO, so callers can await it from any coroutine without blocking their own thread.
 * The parameter map is forwarded as is, and the response class tells networkManager how to parse
 * the reply into a BaseResponse. Only rateCall accepts values of mixed types. The other three take
 * Int values only.
 */
package com.lorvonex.se7etak.call.repo

import base.BaseRepo
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.response.CancelAppointmentResponse
import com.lorvonex.se7etak.call.model.response.EndCallResponse
import com.lorvonex.se7etak.call.model.response.RateCallResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CallRepo : BaseRepo(4) {
    suspend fun startCall(params: HashMap<String, Int>): BaseResponse<StartCallResponse> {
        return withContext(Dispatchers.IO) {
            // The result is returned unchanged, so callers inspect the BaseResponse themselves.
            val putRequest = networkManager.putRequest("api/Appointments/StartCallByPatient", params, StartCallResponse::class.java)
            return@withContext putRequest
        }
    }

    suspend fun cancelAppointment(params: HashMap<String, Int>): BaseResponse<CancelAppointmentResponse> {
        return withContext(Dispatchers.IO) {
            val putRequest = networkManager.putRequest("api/Appointments/CancelAppointmentByPatient", params, CancelAppointmentResponse::class.java)
            return@withContext putRequest
        }
    }

    suspend fun endCall(params: HashMap<String, Int>): BaseResponse<EndCallResponse> {
        return withContext(Dispatchers.IO) {
            val putRequest = networkManager.putRequest("api/Appointments/EndCallByPatient", params, EndCallResponse::class.java)
            return@withContext putRequest
        }
    }

    /**
     * Values are typed Any so one map can mix numbers and text, unlike the Int-only maps above.
     */
    suspend fun rateCall(params: HashMap<String, Any>): BaseResponse<RateCallResponse> {
        return withContext(Dispatchers.IO) {
            val putRequest = networkManager.putRequest("api/Appointments/RateCallByPatient", params, RateCallResponse::class.java)
            return@withContext putRequest
        }
    }
}
