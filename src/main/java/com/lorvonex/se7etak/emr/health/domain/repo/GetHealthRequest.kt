/*
 * Fetches health-tracker data with a GET request on the IO dispatcher. It hands the caller's
 * params map to networkManager unchanged and parses the reply as HealthModel.
 */
package com.lorvonex.se7etak.emr.health.domain.repo

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.health.domain.model.HealthModel
import base.fixed.FixedFourBase as UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserRepo.getHealth(
    params: Map<String, Any>
): BaseResponse<HealthModel> {
    return withContext(Dispatchers.IO) {
        val url = "/api/Patients/GetHealthTrackerData"
        networkManager.getRequest(
            url = url,
            params = params,
            responseType = HealthModel::class.java
        )
    }
}
