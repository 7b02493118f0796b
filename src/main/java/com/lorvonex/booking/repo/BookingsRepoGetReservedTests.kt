/*
 * Retrieves reserved tests with a GET request to the examination-requests endpoint, using the
 * caller's parameters and returning ReservedTests.
 */
package com.lorvonex.booking.repo

import app.core.booking.model.appointments.ReservedTests
import app.core.booking.data.BookingsRemoteSource
import app.core.network.base.response.ApiResponse

suspend fun BookingsRemoteSource.getReservedTests(params: HashMap<String, Any?>): ApiResponse<ReservedTests> {

    val networkManager = networkManager()

    // The result is returned to the caller unchanged.
    return networkManager.getRequest(
        "api/ExaminationRequests/GetReservedTests",
        params,
        ReservedTests::class.java
    )
}
