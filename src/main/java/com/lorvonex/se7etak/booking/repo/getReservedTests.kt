/*
 * Fetches reserved tests through a GET request and returns the reply parsed as
 * ReservedTestsResponse in BaseResponse.
 */
package com.lorvonex.se7etak.booking.repo

import app.sync.workers.TitleSyncWorker
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.response.ReservedTestsResponse

/**
 * Same shape as getBookings: params are forwarded unchanged and nothing is validated.
 */
suspend fun TitleSyncWorker.getReservedTests(
    params: Map<String, Any>
): BaseResponse<ReservedTestsResponse> {

    val networkMangerProvider = networkManager
    // Reads from the EhrTestRequests endpoint, not Appointments.
    return networkMangerProvider.getRequest(
        "api/EhrTestRequests/GetReservedTests",
        params,
        ReservedTestsResponse::class.java
    )

}
