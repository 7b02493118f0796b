/*
 * Sends the given profile fields as a PUT request on the IO dispatcher and suspends until the
 * reply is read as a UserModel.
 */
package com.lorvonex.host.repo

import app.main.host.repo.ProfileRepo
import app.main.user.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileRepo.updateProfile(params: HashMap<String, Any?>) = withContext(Dispatchers.IO) {
    networkManager.putRequest(
        endpoint = "api/Patients/UpdatePatientProfile",
        params = params,
        responseType = UserModel::class.java
    )
}
