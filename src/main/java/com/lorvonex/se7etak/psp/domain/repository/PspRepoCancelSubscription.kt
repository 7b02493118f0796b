/*
 * Sends a PUT with the caller's params to the subscription-cancel endpoint, parsing the reply as
 * SuccessResponse.
 */
package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.core.model.response.SuccessResponse
import preference.PspBaseActivity

suspend fun PspBaseActivity.cancelSubscription(params: HashMap<String, Any>) =
    networkManager.putRequest(
        "api/PspSubscriptions/CancelPspSubscription",
        params,
        SuccessResponse::class.java
    )
