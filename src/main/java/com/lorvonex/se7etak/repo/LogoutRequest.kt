/*
 * Posts to the patients logout endpoint through the host repo's network manager, expecting a
 * SuccessResponse.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.response.SuccessResponse

suspend fun logoutRequest(provider: HostRepo) =
    provider.networkManager.post(
        endPoint = "api/Patients/Logout",
        responseClass = SuccessResponse::class.java
    )
