package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.core.model.response.SuccessResponse
import preference.PspBaseActivity

/**
 * Sends params with PUT; values are typed Int, while the other calls here take Any.
 */
suspend fun cancelSubscription(repo: PspBaseActivity, params: HashMap<String, Int>): SuccessResponse? =
    repo.getNetworkManager().putRequest(
        "api/PspSubscriptions/CancelPspSubscription",
        params,
        SuccessResponse::class.java
    )
