/*
 * Posts the password params map to ChangePassword; the reply parses as UserModel.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.core.shared_pref.model.UserModel

suspend fun SettingsRepo.changePassword(params: HashMap<String, Any>) =
    networkManager.postRequest("api/Patients/ChangePassword", params, UserModel::class.java)
