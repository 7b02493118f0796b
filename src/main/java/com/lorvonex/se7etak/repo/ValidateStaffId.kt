/*
 * Checks a staff id by calling getWithParams with one staffId entry, giving FlagResponse
 * positionally as the response class.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.core.model.response.FlagResponse

suspend fun validateStaffId(provider: HomeRepo, staffId: String) =
    provider.networkManager.getWithParams(
        endPoint = "api/Patients/ValidateStaffId",
        requestParams = hashMapOf("staffId" to staffId),
        FlagResponse::class.java
    )
