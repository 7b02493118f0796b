/*
 * Fetches all patient notifications with a GET request and parses the reply as
 * NotificationsResponse.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.response.NotificationsResponse

suspend fun NotificationsRepo.getNotifications(params: HashMap<String, Any>) =
    networkManager.getRequest("api/PatientsNotifications/GetAllNotifications", params, NotificationsResponse::class.java)
