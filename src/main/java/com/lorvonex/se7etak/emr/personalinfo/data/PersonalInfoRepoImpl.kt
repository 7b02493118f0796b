/*
 * Wraps the remote data source so that each personal info read or update runs on the IO
 * dispatcher. It hands back the data source's Resource unchanged, so success or error is decided
 * entirely there.
 */
package com.lorvonex.se7etak.emr.personalinfo.data

import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import personalinfo.PersonalInfoRemoteDataSource
import app.result.Resource

/**
 * Personal Info Repository Implementation
 */
class PersonalInfoRepoImpl(
    private val remoteDataSource: PersonalInfoRemoteDataSource
) {

    suspend fun getPersonalInfo(): Resource<PersonalInfoModel> =
        withContext(Dispatchers.IO) {
            remoteDataSource.getPersonalInfo()
        }

    suspend fun updatePersonalInfo(updates: Map<String, Any>): Resource<PersonalInfoModel> =
        withContext(Dispatchers.IO) {
            remoteDataSource.updatePersonalInfo(updates)
        }
}
