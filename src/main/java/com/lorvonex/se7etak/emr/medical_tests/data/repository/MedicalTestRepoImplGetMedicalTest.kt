package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTestPaginationResponse
import app.network.client.NetworkDependencies
import java.util.HashMap

/**
 * Lists the patient's tests. queryParams are passed through unchanged, so the caller supplies any
 * paging or filter keys.
 */
suspend fun getMedicalTest(
    repository: NetworkDependencies,
    queryParams: HashMap<String, Any>
): MedicalTestPaginationResponse {
    return repository.networkManager.getRequest(
        url = "/api/EhrBelteFen/GetAllPatientBelteFen",
        queryParams = queryParams,
        classOfT = MedicalTestPaginationResponse::class.java
    )
}
