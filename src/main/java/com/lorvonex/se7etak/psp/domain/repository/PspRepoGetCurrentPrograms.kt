package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse
import preference.PspBaseActivity

/**
 * Same response type as getAvailablePrograms but narrowed by params; this path keeps a trailing
 * slash.
 */
suspend fun getCurrentPrograms(
    repo: PspBaseActivity,
    params: HashMap<String, Any>
): PspProgramResponse? =
    repo.getNetworkManager().getRequestWithParams(
        "api/PspPrograms/GetMyPspSubscriptions/",
        params,
        PspProgramResponse::class.java
    )
