/*
 * Sends a PUT request with a parameter map to update water intake, using RateCallResponse from the
 * call module as the reply type.
 */
package com.lorvonex.se7etak.emr.repo

import com.lorvonex.se7etak.call.model.response.RateCallResponse

@JvmInline
internal value class UserRepoPutWater(private val networkProvider: UserRepo) {
    /**
     * The caller's map is sent as the body exactly as given, with nothing added or validated here.
     */
    suspend operator fun invoke(params: HashMap<String, Any>) =
        networkProvider.networkManager().put("/api/Patients/UpdateWaterIntake",
            params, RateCallResponse::class.java)
}
