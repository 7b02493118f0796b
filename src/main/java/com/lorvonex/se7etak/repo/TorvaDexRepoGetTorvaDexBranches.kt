package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.response.TorvaDexBranchesResponse

/**
 * Calls the V2 maps branches endpoint, parsed as TorvaDexBranchesResponse.
 */
suspend fun TorvaDexRepo.getTorvaDexBranches(params: HashMap<String, Any>) =
    networkManager.getRequest(
        "api/NetworkProvidersBranches/V2/GetMapsNetworkProvidersBranches",
        params,
        TorvaDexBranchesResponse::class.java
    )
