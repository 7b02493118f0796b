/*
 * Fetches personal info from the Patients endpoint with a GET request and parses it into
 * PersonalInfo.
 */
package com.lorvonex.emr.repo

import lib.core.emr.model.PersonalInfo
import lib.core.emr.repo.UserRepository
import lib.core.network.api.response.ApiResponse

suspend fun UserRepository.getPersonalInfo(): ApiResponse<PersonalInfo> =
    netManager.getRequest("api/Patients/GetPersonalInfo", responseType = PersonalInfo::class.java)
