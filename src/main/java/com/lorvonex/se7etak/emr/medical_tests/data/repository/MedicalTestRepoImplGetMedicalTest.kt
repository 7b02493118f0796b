/*
 * Fetches the patient's medical tests as a MedicalTestPaginationResponse. The caller's query map
 * is passed through unchanged as request parameters, so the caller chooses every key and value.
 */
package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTestPaginationResponse
import app.network.client.NetworkDependencies
import com.lorvonex.core.network.model.response.BaseResponse
import java.util.HashMap

suspend fun NetworkDependencies.getMedicalTest(
    queryParams: HashMap<String, Any>
): BaseResponse<MedicalTestPaginationResponse> {
    return networkManager.getRequest(
        url = "/api/EhrBelteFen/GetAllPatientBelteFen",
        params = queryParams,
        responseType = MedicalTestPaginationResponse::class.java
    )
}
