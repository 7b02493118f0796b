/*
 * Posts a parameter map to the health-tracker endpoint and parses the reply as HealthModel.
 */
package com.lorvonex.se7etak.emr.repo

import com.lorvonex.se7etak.emr.model.HealthModel

@JvmInline
internal value class UserRepoGetHealth(private val networkProvider: UserRepo) {
    suspend operator fun invoke(params: HashMap<String, Any>) =
        networkProvider.networkManager().post("/api/Patients/GetHealthTrackerData",
            params, HealthModel::class.java)
}
