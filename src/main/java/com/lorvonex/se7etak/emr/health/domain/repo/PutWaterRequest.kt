/*
 * Sends a water-intake update by PUT on the IO dispatcher, passing the caller's params map to
 * networkManager unchanged.
 */
package com.lorvonex.se7etak.emr.health.domain.repo

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.response.RateCallResponse
import base.fixed.FixedFourBase as UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserRepo.putWater(
    params: Map<String, Any>
): BaseResponse<RateCallResponse> {
    return withContext(Dispatchers.IO) {
        val url = "/api/Patients/UpdateWaterIntake"
        // The reply is parsed into RateCallResponse, a type from the call feature's model package.
        networkManager.putRequest(
            url = url,
            params = params,
            responseType = RateCallResponse::class.java
        )
    }
}
