/*
 * Sends the given field map in a PUT request to update personal info and parses the reply as
 * PersonalInfo.
 */
package com.lorvonex.emr.repo

import lib.core.emr.model.PersonalInfo
import lib.core.emr.repo.UserRepository
import lib.core.network.api.response.ApiResponse

suspend fun UserRepository.updatePersonalInfo(
    params: HashMap<String, Any>
): ApiResponse<PersonalInfo> = netManager.putRequest(
    "api/Patients/UpdatePersonalInfo",
    params,
    PersonalInfo::class.java
)
