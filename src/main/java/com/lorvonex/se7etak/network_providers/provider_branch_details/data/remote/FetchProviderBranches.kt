/*
 * Requests one page of a network provider's branches, ten per page, and parses the result as
 * ProviderBranchListResponse.
 */
package com.lorvonex.se7etak.network_providers.provider_branch_details.data.remote

import branchsource.BranchNetworkManagerHolder
import com.lorvonex.se7etak.network_providers.provider_branch_details.data.data.ProviderBranchListResponse

/**
 * The return type is inferred from getRequest.
 */
suspend fun fetchProviderBranches(
    apiHolder: BranchNetworkManagerHolder,
    providerId: Int,
    currentPage: Int,
    staffId: String?,
    citiesIds: List<Int>?,
    areasIds: List<Int>?
)= apiHolder.networkManager.getRequest(
    "api/TorvaDexBranches/GetNetworkProviderBranches",
    hashMapOf<String, Any>(
        "providerId" to providerId,
        "currentPage" to currentPage,
        "pageSize" to 10
    ).apply {
        // Optional filters are added only when present: a null staffId, or a null or empty city or
        // area list, leaves that key out of the request.
        staffId?.let { put("staffId", it) }
        if (!citiesIds.isNullOrEmpty()) put("citiesIds", citiesIds)
        if (!areasIds.isNullOrEmpty()) put("areasIds", areasIds)
    },

    ProviderBranchListResponse::class.java
)
