/*
 * GETs the user's subscriptions with the given params, parsed into PspProgramResponse, the same
 * type the all-programs call uses.
 */
package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse
import preference.PspBaseActivity

suspend fun PspBaseActivity.getCurrentPrograms(
    params: HashMap<String, Any>
) =
    networkManager.getRequest(
        "api/PspPrograms/GetMyPspSubscriptions/",
        params,
        PspProgramResponse::class.java
    )
