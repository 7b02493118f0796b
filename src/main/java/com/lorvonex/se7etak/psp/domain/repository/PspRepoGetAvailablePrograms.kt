package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse
import preference.PspBaseActivity

/**
 * Plain GET without params; responseClass is named because it isn't the second parameter.
 */
suspend fun getAvailablePrograms(repo: PspBaseActivity): PspProgramResponse? =
    repo.getNetworkManager().getRequest(
        "api/PspPrograms/GetAllPrograms",
        responseClass = PspProgramResponse::class.java
    )
