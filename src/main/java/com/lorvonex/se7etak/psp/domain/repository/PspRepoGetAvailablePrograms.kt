/*
 * Issues a parameterless GET for all programs, parsed as PspProgramResponse.
 */
package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse
import preference.PspBaseActivity

/**
 * A named argument is needed because params is left out.
 */
suspend fun PspBaseActivity.getAvailablePrograms() =
    networkManager.getRequest(
        "api/PspPrograms/GetAllPrograms",
        responseType = PspProgramResponse::class.java
    )
