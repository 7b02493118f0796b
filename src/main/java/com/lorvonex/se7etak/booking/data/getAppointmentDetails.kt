package com.lorvonex.se7etak.booking.data

import app.di6.NetworkManagerProvider
import com.lorvonex.se7etak.call.model.AppointmentModel

/**
 * Passes the call package's AppointmentModel, not the booking one; callers get a BaseResponse of it.
 */
suspend fun NetworkManagerProvider.getAppointmentDetails(appointmentId: HashMap<String, Int>) =
    networkManager.getRequest(
        "api/Appointments/GetAppointmentById",
        appointmentId,
        AppointmentModel::class.java
    )
