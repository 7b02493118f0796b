package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import preference.PspBaseActivity

/**
 * Reads straight into ProgramModel rather than a wrapping response type like PspProgramResponse.
 */
suspend fun getPSPProgramById(
    repo: PspBaseActivity,
    params: HashMap<String, Any>
): ProgramModel? =
    repo.getNetworkManager().getRequestWithParams(
        "api/PspPrograms/GetProgramById",
        params,
        ProgramModel::class.java
    )
