/*
 * Puts the id into a one-key map under ehrTransactionId and posts it, so id 5 is sent as
 * ehrTransactionId mapped to 5. The reply is parsed into MedicalTestDetails.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTestDetails

suspend fun getMedicalTestDetails(
    dataSource: MedicalTestRepo,
    id: Int
): Result<MedicalTestDetails> {
    val request = hashMapOf<String, Any>("ehrTransactionId" to id)
    return dataSource.networkManager.post("/api/EhrBelteFen/GetPersonalPatientMedicalTestDetails",
        request, MedicalTestDetails::class.java)
}
