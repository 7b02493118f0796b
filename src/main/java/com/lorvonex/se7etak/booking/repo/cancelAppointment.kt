package com.lorvonex.se7etak.booking.repo

import app.sync.workers.TitleSyncWorker
import com.lorvonex.se7etak.booking.domain.model.response.CancelAppointmentResponse

/**
 * Params accept only Int values, unlike booking's Any? map; cancellation goes through putRequest.
 */
suspend fun cancelAppointment(networkHolder: TitleSyncWorker, params: HashMap<String, Int>): Any? {

    val networkMangerProvider = networkHolder.networkManager
    return networkMangerProvider.putRequest(
        "api/Appointments/CancelAppointmentByPatient",
        params,
        CancelAppointmentResponse::class.java
    )

}
