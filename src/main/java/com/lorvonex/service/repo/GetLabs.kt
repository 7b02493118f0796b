/*
 * Requests available labs and their prices by GET, passing caller-built params and parsing an
 * AvailableLabsResponse.
 */
package com.lorvonex.service.repo

import app.common.service.data.tests.AvailableLabsResponse
import app.common.service.repo.TestsRepo

internal suspend fun TestsRepo.getLabs(params: HashMap<String, Any>) =
    networkManager.getRequest(
        endPoint = "api/CenterTests/GetAvailableLabsAndPrices/",
        params = params,
        clazz = AvailableLabsResponse::class.java
    )
