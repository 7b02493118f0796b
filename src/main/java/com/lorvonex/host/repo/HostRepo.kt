/*
 * Sends a logout as a PUT request through NetworkManager on Dispatchers.IO and returns the typed
 * ApiResponse.
 */
package com.lorvonex.host.repo

import com.lorvonex.host.data.model.LogoutResponse
import com.lorvonex.network.data.model.ApiResponse
import com.lorvonex.network.network.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HostRepo(val networkManager: NetworkManager) {

    suspend fun logoutRequest(): ApiResponse<LogoutResponse> {

        // The map stays empty, so the PUT carries no fields.
        val params = hashMapOf<String, Any>()

        return withContext(Dispatchers.IO) {
            return@withContext networkManager.putRequest(
                "api/Patients/Logout",
                params,
                LogoutResponse::class.java
            )
        }

    }

}
