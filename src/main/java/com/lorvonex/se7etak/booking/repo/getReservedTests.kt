package com.lorvonex.se7etak.booking.repo

import app.sync.workers.TitleSyncWorker
import com.lorvonex.se7etak.booking.domain.model.response.ReservedTestsResponse

suspend fun getReservedTests(
    networkHolder: TitleSyncWorker,
    params: HashMap<String, Any?>
): Any? {

    val networkMangerProvider = networkHolder.networkManager
    // Reads from the EhrTestRequests endpoint, not Appointments; callers must cast the Any?
    // result.
    return networkMangerProvider.getRequest(
        "api/EhrTestRequests/GetReservedTests",
        params,
        ReservedTestsResponse::class.java
    )

}
