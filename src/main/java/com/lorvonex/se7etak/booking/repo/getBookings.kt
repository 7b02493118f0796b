package com.lorvonex.se7etak.booking.repo

import app.sync.workers.TitleSyncWorker
import com.lorvonex.se7etak.booking.domain.model.response.AppointmentResponse

/**
 * Takes a TitleSyncWorker only for its networkManager; callers must cast the Any? result.
 */
suspend fun getBookings(
    networkHolder: TitleSyncWorker,
    params: HashMap<String, Any?>
): Any? {

    val networkMangerProvider = networkHolder.networkManager
    return networkMangerProvider.getRequest(
        "api/Appointments/PatientAppointmentsByStatus",
        params,
        AppointmentResponse::class.java
    )

}
