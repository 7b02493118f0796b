/*
 * Fetches the attachment files of one medical test transaction, parsed as AttachmentResponse.
 */
package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.AttachmentResponse
import app.network.client.NetworkDependencies
import com.lorvonex.core.network.model.response.BaseResponse

suspend fun NetworkDependencies.getMedicalTestFiles(
    transactionId: Int
): BaseResponse<AttachmentResponse> {
    // Uses the same ehrTransactionId parameter key as getMedicalTestDetails, so one transaction id
    // works for both calls.
    return networkManager.getRequest(
        url = "api/EhrBelteFen/GetPatientEhrTestFiles",
        params = hashMapOf<String, Any>(
            "ehrTransactionId" to transactionId
        ),
        responseType = AttachmentResponse::class.java
    )
}
