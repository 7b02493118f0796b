package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.core.model.response.SuccessResponse
import preference.PspBaseActivity

/**
 * Marks a subscription as seen through PUT, sending params as given.
 */
suspend fun isSeen(repo: PspBaseActivity, params: HashMap<String, Any>): SuccessResponse? =
    repo.getNetworkManager().putRequest(
        "api/PspSubscriptions/UpdateSubscriptionSeen",
        params,
        SuccessResponse::class.java
    )
