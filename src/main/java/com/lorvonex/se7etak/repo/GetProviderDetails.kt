/*
 * Fetches network provider details through getWithParams, passing the caller's params map straight
 * through as request parameters, parsed into ProviderDetailsModel.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.ProviderDetailsModel

suspend fun getProviderDetails(provider: DigitalMedicalCardRepo, params: HashMap<String, Any?>) =
    provider.networkManager.getWithParams(
        endPoint = "/api/TorvaDexBranches/GetNetworkProviderDetails",
        requestParams = params,
        responseClass = ProviderDetailsModel::class.java
    )
