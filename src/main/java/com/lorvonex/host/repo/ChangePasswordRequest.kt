/*
 * Sends the given password-change parameters as a PUT request on the IO dispatcher, suspending the
 * caller until the response is read as a UserModel.
 */
package com.lorvonex.host.repo

import app.main.host.repo.SettingsRepo
import app.main.user.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsRepo.changePassword(params: HashMap<String, Any?>) =
        withContext(Dispatchers.IO) {
            networkManager.putRequest(
                endpoint = "api/Patients/ChangePassword",
                params = params,
                responseType = UserModel::class.java
            )
        }
