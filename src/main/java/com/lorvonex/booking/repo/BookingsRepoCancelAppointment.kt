/*
 * Cancels an appointment on the patient's behalf by sending the caller's parameters in a PUT
 * request and returning the typed cancellation response.
 */
package com.lorvonex.booking.repo

import app.core.booking.model.appointments.AppointmentCancellation
import app.core.booking.data.BookingsRemoteSource
import app.core.network.base.response.ApiResponse

suspend fun BookingsRemoteSource.cancelAppointment(params: HashMap<String, Any?>): ApiResponse<AppointmentCancellation> {

    val networkManager = networkManager()

    // No parameter is added or checked here.
    return networkManager.putRequest(
        "api/Appointments/CancelAppointmentByPatient",
        params,
        AppointmentCancellation::class.java
    )
}
