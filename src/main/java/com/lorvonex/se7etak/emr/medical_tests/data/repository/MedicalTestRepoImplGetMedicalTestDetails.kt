/*
 * Fetches the details of one medical test transaction and parses them into MedicalTestDetails.
 */
package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTestDetails
import app.network.client.NetworkDependencies
import com.lorvonex.core.network.model.response.BaseResponse

suspend fun NetworkDependencies.getMedicalTestDetails(
    transactionId: Int
): BaseResponse<MedicalTestDetails> {
    // The id is sent as a request parameter rather than in the path, so transactionId 5 is sent as
    // ehrTransactionId=5.
    return networkManager.getRequest(
        url = "/api/EhrBelteFen/GetPersonalPatientMedicalTestDetails",
        params = hashMapOf<String, Any>(
            "ehrTransactionId" to transactionId
        ),
        responseType = MedicalTestDetails::class.java
    )
}
