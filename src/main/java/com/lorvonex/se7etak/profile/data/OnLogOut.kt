/*
 * Logs the patient out by calling the logout endpoint and reading the reply as a SuccessResponse.
 */
package com.lorvonex.se7etak.profile.data

import com.lorvonex.se7etak.model.response.SuccessResponse
import com.lorvonex.se7etak.profile.data.UserClient

suspend fun UserClient.onLogOut(): Any {
    return networkManager.sendRequest("api/Patients/Logout", responseClass = SuccessResponse::class.java)
}
