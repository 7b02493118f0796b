/*
 * Fetches a patient's appointments by status with a GET request built from the caller's parameters
 * and returns them as PatientAppointments.
 */
package com.lorvonex.booking.repo

import app.core.booking.model.appointments.PatientAppointments
import app.core.booking.data.BookingsRemoteSource
import app.core.network.base.response.ApiResponse

suspend fun BookingsRemoteSource.getBookings(params: HashMap<String, Any?>): ApiResponse<PatientAppointments> {

    val networkManager = networkManager()

    // Nothing is added to params here, so the caller must supply every value.
    return networkManager.getRequest(
        "api/Appointments/PatientAppointmentsByStatus",
        params,
        PatientAppointments::class.java
    )
}
