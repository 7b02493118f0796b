package com.lorvonex.se7etak.booking.repo

import app.sync.workers.DoctorSyncWorker
import com.lorvonex.se7etak.booking.domain.model.AppointmentModel

suspend fun bookAppointment(networkHolder: DoctorSyncWorker, params: HashMap<String, Any?>): Any? {

    val networkMangerProvider = networkHolder.networkManager
    // Booking goes through postRequest, unlike the lookups; callers must cast the Any? result
    // themselves.
    return networkMangerProvider.postRequest(
        "api/Appointments/BookAppointment",
        params,
        AppointmentModel::class.java
    )

}
