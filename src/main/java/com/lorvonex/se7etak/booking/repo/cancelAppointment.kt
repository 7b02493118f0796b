/*
 * Cancels an appointment through the CancelAppointmentByPatient endpoint, returning the reply
 * parsed as CancelAppointmentResponse in BaseResponse.
 */
package com.lorvonex.se7etak.booking.repo

import app.sync.workers.TitleSyncWorker
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.response.CancelAppointmentResponse

/**
 * Params accept only Int values, unlike booking's map; cancellation goes through putRequest.
 */
suspend fun TitleSyncWorker.cancelAppointment(params: HashMap<String, Int>): BaseResponse<CancelAppointmentResponse> {

    val networkMangerProvider = networkManager
    // The map is passed as is; no key is added or checked before the request.
    return networkMangerProvider.putRequest(
        "api/Appointments/CancelAppointmentByPatient",
        params,
        CancelAppointmentResponse::class.java
    )

}
