/*
 * Sends a test booking to the server by POST with caller-built params, parsing the reply as
 * BookTestResponse.
 */
package com.lorvonex.service.repo

import app.common.service.data.tests.BookTestResponse
import app.common.service.repo.TestsRepo

internal suspend fun TestsRepo.confirmBookService(params: HashMap<String, Any>) =
    networkManager.postRequest(
        endPoint = "api/CenterTests/BookTest",
        params = params,
        clazz = BookTestResponse::class.java
    )
