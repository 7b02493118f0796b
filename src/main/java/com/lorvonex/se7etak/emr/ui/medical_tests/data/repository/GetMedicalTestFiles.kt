/*
 * Requests the attachment files of one medical test by posting a single-entry map keyed
 * ehrTransactionId and returns the parsed AttachmentResponse.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.AttachmentResponse

suspend fun getMedicalTestFiles(
    dataSource: MedicalTestRepo,
    id: Int
): Result<AttachmentResponse> {
    val request = hashMapOf<String, Any>("ehrTransactionId" to id)
    return dataSource.networkManager.post("api/EhrBelteFen/GetPatientEhrTestFiles",
        request, AttachmentResponse::class.java)
}
