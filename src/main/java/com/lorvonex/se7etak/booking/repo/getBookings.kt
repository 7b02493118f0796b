/*
 * Fetches appointments from the PatientAppointmentsByStatus endpoint, parsing the reply as
 * AppointmentResponse wrapped in BaseResponse.
 */
package com.lorvonex.se7etak.booking.repo

import app.sync.workers.TitleSyncWorker
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.response.AppointmentResponse

/**
 * A member of the bookings repository (TitleSyncWorker), which holds the networkManager.
 */
suspend fun TitleSyncWorker.getBookings(
    params: Map<String, Any>
): BaseResponse<AppointmentResponse> {

    val networkMangerProvider = networkManager
    // The params map goes out unchanged, so any filter the endpoint needs must already be in it.
    return networkMangerProvider.getRequest(
        "api/Appointments/PatientAppointmentsByStatus",
        params,
        AppointmentResponse::class.java
    )

}
