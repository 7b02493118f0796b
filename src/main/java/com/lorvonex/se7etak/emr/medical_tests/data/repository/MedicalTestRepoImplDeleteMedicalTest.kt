package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.core.model.response.FlagResponse
import app.network.client.NetworkDependencies

/**
 * Deletes one test by its ID, which travels in the URL path rather than as a query parameter.
 */
suspend fun deleteMedicalTest(
    repository: NetworkDependencies,
    testId: Int
): FlagResponse {
    return repository.networkManager.deleteRequest(
        url = "api/EhrBelteFen/DeletePersonalMedicalTest/$testId",
        classOfT = FlagResponse::class.java
    )
}
