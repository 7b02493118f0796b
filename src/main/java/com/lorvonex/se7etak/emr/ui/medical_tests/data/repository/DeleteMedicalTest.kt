/*
 * Sends a DELETE request for one personal medical test, with the transaction id placed directly in
 * the URL path, and returns the parsed FlagResponse as a Result.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

import com.lorvonex.core.model.response.FlagResponse

suspend fun deleteMedicalTest(
    dataSource: MedicalTestRepo,
    ehrTransactionId: Int
): Result<FlagResponse> {
    val networkManager = dataSource.networkManager

    val url = "api/EhrBelteFen/DeletePersonalMedicalTest/${ehrTransactionId}"

    // The request parameters keep their default value
    return networkManager.delete(
        url,
        clazz = FlagResponse::class.java
    )
}
