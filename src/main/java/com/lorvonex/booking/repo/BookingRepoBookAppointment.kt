/*
 * Books an appointment by passing the caller's parameter map, unchanged, in a POST request to the
 * booking endpoint.
 */
package com.lorvonex.booking.repo

import com.lorvonex.booking.model.AppointmentModel
import app.core.booking.data.BookingRemoteSource
import app.core.network.base.response.ApiResponse

suspend fun BookingRemoteSource.bookAppointment(params: HashMap<String, Any?>): ApiResponse<AppointmentModel> {

    val networkManager = networkManager()

    // The response goes back to the caller with no mapping or error handling here.
    return networkManager.postRequest(
        "api/Appointments/BookAppointment",
        params,
        AppointmentModel::class.java
    )
}
