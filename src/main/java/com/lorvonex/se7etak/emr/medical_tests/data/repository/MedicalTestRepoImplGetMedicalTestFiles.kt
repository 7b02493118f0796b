package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.AttachmentResponse
import app.network.client.NetworkDependencies

/**
 * Loads only the attachments of one record, keyed by ehrTransactionId as in getMedicalTestDetails.
 */
suspend fun getMedicalTestFiles(
    repository: NetworkDependencies,
    transactionId: Int
): AttachmentResponse {
    return repository.networkManager.getRequest(
        url = "api/EhrBelteFen/GetPatientEhrTestFiles",
        queryParams = hashMapOf<String, Any>(
            "ehrTransactionId" to transactionId
        ),
        classOfT = AttachmentResponse::class.java
    )
}
