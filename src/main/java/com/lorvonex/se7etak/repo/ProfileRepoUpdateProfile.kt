/*
 * Posts profile params to the V2 update endpoint; the reply parses as UserModel.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.core.shared_pref.model.UserModel

suspend fun ProfileRepo.updateProfile(params: HashMap<String, Any>) =
    networkManager.postRequest("api/Patients/V2/UpdatePatientProfile", params, UserModel::class.java)
