/*
 * Books an appointment by forwarding the caller's map unchanged to the BookAppointment endpoint,
 * returning the reply in BaseResponse.
 */
package com.lorvonex.se7etak.booking.repo

import app.sync.workers.DoctorSyncWorker
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.AppointmentModel

/**
 * Params are sent unchecked, so keys must match what the endpoint expects.
 */
suspend fun DoctorSyncWorker.bookAppointment(params: Map<String, Any>): BaseResponse<AppointmentModel> {

    val networkMangerProvider = networkManager
    // Booking goes through postRequest, unlike the lookups.
    return networkMangerProvider.postRequest(
        "api/Appointments/BookAppointment",
        params,
        AppointmentModel::class.java
    )

}
