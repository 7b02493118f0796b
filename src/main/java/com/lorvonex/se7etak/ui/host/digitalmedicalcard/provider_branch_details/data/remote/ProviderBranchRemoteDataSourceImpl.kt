/*
 * Builds the request map for one page of a provider's branches and sends it through NetworkManager
 * on the IO dispatcher. The reply is parsed into ProviderBranchListResponse.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.data.remote

import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.data.data.ProviderBranchListResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProviderBranchRemoteDataSourceImpl(val networkManager: NetworkManager) {

    suspend fun getProviderBranches(
        providerId: Int,
        currentPage: Int,
        staffId: String? = null,
        citiesIds: List<Int>? = null,
        areasIds: List<Int>? = null,
    ): ProviderBranchListResponse = withContext(Dispatchers.IO) {
        // Page size is fixed at 10, so callers can only vary currentPage, and these three keys go
        // out on every request.
        val requestParam = hashMapOf<String, Any>(
            "providerId" to providerId,
            "currentPage" to currentPage,
            "pageSize" to 10,
        )

        // Optional filters are only sent when set
        staffId?.let { requestParam["staffId"] = it }
        // An empty list is treated like null and leaves its key out. As a result, an empty filter
        // never reaches the server as an empty array.
        if (!citiesIds.isNullOrEmpty())
            requestParam["citiesIds"] = citiesIds
        if (!areasIds.isNullOrEmpty())
            requestParam["areasIds"] = areasIds

        networkManager.request(
            "api/TorvaDexBranches/GetNetworkProviderBranches",
            requestParam,
            ProviderBranchListResponse::class.java
        )
    }
}
