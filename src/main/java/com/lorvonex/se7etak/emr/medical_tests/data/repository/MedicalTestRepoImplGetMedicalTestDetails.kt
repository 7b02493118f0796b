package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTestDetails
import app.network.client.NetworkDependencies

/**
 * The record ID is sent as the ehrTransactionId query parameter, the same key editMedicalTest
 * sends as a form field.
 */
suspend fun getMedicalTestDetails(
    repository: NetworkDependencies,
    transactionId: Int
): MedicalTestDetails {
    return repository.networkManager.getRequest(
        url = "/api/EhrBelteFen/GetPersonalPatientMedicalTestDetails",
        queryParams = hashMapOf<String, Any>(
            "ehrTransactionId" to transactionId
        ),
        classOfT = MedicalTestDetails::class.java
    )
}
