/*
 * PUTs the given params to mark a subscription seen, a write despite the name, parsed as
 * SuccessResponse.
 */
package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.core.model.response.SuccessResponse
import preference.PspBaseActivity

suspend fun PspBaseActivity.isSeen(params: HashMap<String, Any>) =
    networkManager.putRequest(
        "api/PspSubscriptions/UpdateSubscriptionSeen",
        params,
        SuccessResponse::class.java
    )
