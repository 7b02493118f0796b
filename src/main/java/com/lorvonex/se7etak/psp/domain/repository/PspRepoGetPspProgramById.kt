/*
 * Loads one program by GET with the caller's params, parsed into ProgramModel, unlike the list
 * calls' PspProgramResponse.
 */
package com.lorvonex.se7etak.psp.domain.repository

import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import preference.PspBaseActivity

suspend fun PspBaseActivity.getPSPProgramById(
    params: HashMap<String, Any>
) =
    networkManager.getRequest(
        "api/PspPrograms/GetProgramById",
        params,
        ProgramModel::class.java
    )
