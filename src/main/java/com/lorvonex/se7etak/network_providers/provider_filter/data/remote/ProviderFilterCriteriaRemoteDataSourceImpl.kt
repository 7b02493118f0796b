/*
 * Fetches the provider filter criteria with a GET request on the IO dispatcher and returns the
 * network manager's BaseResponse, typed as ProviderFilterCriteriaResponse.
 */
package com.lorvonex.se7etak.network_providers.provider_filter.data.remote

import com.lorvonex.se7etak.network_providers.provider_filter.data.data.ProviderFilterCriteriaResponse
import com.lorvonex.core.network.model.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProviderFilterCriteriaRemoteDataSourceImpl.getProviderFiltersCriteria(): BaseResponse<ProviderFilterCriteriaResponse> {
        return withContext(Dispatchers.IO) {
            // No entries are added, so the header map passed on is empty.
            val headers = HashMap<String, Any>()
            networkManager.getRequest(
                "api/TorvaDex/GetProviderFiltersCriteria",
                headers,
                ProviderFilterCriteriaResponse::class.java
            )
        }
    }
