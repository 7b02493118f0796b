/*
 * Fetches the latest services with a GET request run on the IO dispatcher, suspending until the
 * response is parsed into LatestServicesResponse.
 */
package com.lorvonex.host.repo

import app.main.host.data.model.LatestServicesResponse
import app.main.host.repo.ServicesRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ServicesRepo.getLatestServices() = withContext(Dispatchers.IO) {
    networkManager.getRequest(
        endpoint = "api/LatestServices/GetLatestServices", responseType = LatestServicesResponse::class.java
    )
}
