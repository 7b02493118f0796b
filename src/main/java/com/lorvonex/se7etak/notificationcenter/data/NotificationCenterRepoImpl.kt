/*
 * Marks one patient notification as seen by sending a PUT request through the injected network
 * manager.
 */
package com.lorvonex.se7etak.notificationcenter.data

import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.network.NetworkManager
import kotlinx.coroutines.coroutineScope

class NotificationCenterRepoImpl(
    private val networkManager: NetworkManager
) {

    suspend fun updateSeenNotification(
        notificationId: Int
    ) =
        coroutineScope {
            // The id goes directly into the URL path, and coroutineScope returns this call's
            // result as the function's value.
            networkManager.putRequest(
                url = "api/PatientsNotifications/UpdateSeenNotification/$notificationId",
                responseType = SuccessResponse::class.java,
            )
        }
}
