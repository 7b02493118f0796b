package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.remote

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.data.ProviderFilterCriteriaResponse

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Function that retrieves the provider filter criteria data from the remote data source.
 * @return A [BaseResponse] containing the retrieved [ProviderFilterCriteriaResponse] data.
 */
internal suspend fun ProviderFilterCriteriaRemoteDataSourceImpl.getProviderFiltersCriteria(): BaseResponse<ProviderFilterCriteriaResponse> {
    // Runs the request on the IO dispatcher so callers may invoke this from the main thread. The
    // empty map sends the call with no parameters.
    return withContext(Dispatchers.IO) {
        apiInterface.request(
            url = "api/TorvaDex/GetProviderFiltersCriteria",
            data = HashMap(),
            classType = ProviderFilterCriteriaResponse::class.java
        )
    }
}
