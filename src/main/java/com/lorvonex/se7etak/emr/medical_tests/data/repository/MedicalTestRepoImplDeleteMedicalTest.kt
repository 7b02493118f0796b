/*
 * Asks the server to delete one personal medical test by id and returns the wrapped flag response.
 */
package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.core.model.response.FlagResponse
import app.network.client.NetworkDependencies
import com.lorvonex.core.network.model.response.BaseResponse

suspend fun NetworkDependencies.deleteMedicalTest(
    testId: Int
): BaseResponse<FlagResponse> {
    // testId is put in the URL path, so an id of 42 makes the URL end in /42.
    return networkManager.deleteRequest(
        url = "api/EhrBelteFen/DeletePersonalMedicalTest/$testId",
        responseType = FlagResponse::class.java
    )
}
