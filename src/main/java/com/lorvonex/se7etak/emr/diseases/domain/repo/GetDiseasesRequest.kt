/*
 * Fetches the patient's disease list from the server through DiseasesRepo's networkManager. The
 * GET request runs on the IO dispatcher, so callers stay off that thread.
 */
package com.lorvonex.se7etak.emr.diseases.domain.repo

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.diseases.domain.repo.model.DiseasesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DiseasesRepo.getDiseases(): BaseResponse<DiseasesModel> {
    return withContext(Dispatchers.IO) {
        val url = "api/PatientDiseases/GetDiseases"
        networkManager.getRequest(
            url = url,
            responseType = DiseasesModel::class.java
        )
    }
}
