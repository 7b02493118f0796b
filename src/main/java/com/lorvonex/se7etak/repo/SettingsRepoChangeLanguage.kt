/*
 * Posts a string-only params map to the language endpoint, expecting a SuccessResponse reply.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.core.model.response.SuccessResponse

suspend fun SettingsRepo.changeLanguage(params: HashMap<String, String>) =
    networkManager.postRequest("api/Patients/UpdateLanguage", params, SuccessResponse::class.java)
