/*
 * Both the path and the params map go to networkManager's getRequest on the IO dispatcher, with
 * LabsResponse as the expected response type.
 */
package com.lorvonex.se7etak.service.repo

import com.lorvonex.se7etak.service.model.response.LabsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TestsRepo.getLabs(params: HashMap<String, Any>) =
    withContext(Dispatchers.IO) {
        networkManager.getRequest("api/CenterTests/GetAvailableLabsAndPrices", params, LabsResponse::class.java)
    }
