/*
 * Fetches the disease list with a GET request and parses the response body as DiseasesModel.
 */
package com.lorvonex.se7etak.emr.repo

import com.lorvonex.se7etak.emr.model.DiseasesModel

@JvmInline
internal value class DiseasesRepoGetDiseases(private val networkProvider: DiseasesRepo) {
    /**
     * The operator invoke lets callers use the wrapper like a function, with no arguments.
     */
    suspend operator fun invoke() =
        networkProvider.networkManager().get("api/PatientDiseases/GetDiseases",
            responseType = DiseasesModel::class.java)
}
