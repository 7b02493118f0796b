/*
 * Marks one patient notification as seen by putting its id in the request path and reading the
 * reply as a SuccessResponse.
 */
package com.lorvonex.se7etak.notificationcenter.data

import com.lorvonex.se7etak.model.response.SuccessResponse
import com.lorvonex.se7etak.notificationcenter.data.NotificationClient

suspend fun NotificationClient.updateSeenNotification(notificationId: Int): Any {
    return networkManager.sendRequest("api/PatientsNotifications/UpdateSeenNotification/${notificationId}" , responseClass = SuccessResponse::class.java)
}
