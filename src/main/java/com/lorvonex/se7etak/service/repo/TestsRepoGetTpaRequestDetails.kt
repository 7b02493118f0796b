/*
 * The params map goes to networkManager's getRequest on the IO dispatcher, with TpaRequestResponse
 * given as the expected response type.
 */
package com.lorvonex.se7etak.service.repo

import com.lorvonex.se7etak.service.model.TpaRequestResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TestsRepo.getTpaRequestDetails(params: HashMap<String, Any>) =
    withContext(Dispatchers.IO) {
        networkManager.getRequest("api/EhrTpaRequests/GetEhrTpaRequestDetails/", params, TpaRequestResponse::class.java)
    }
