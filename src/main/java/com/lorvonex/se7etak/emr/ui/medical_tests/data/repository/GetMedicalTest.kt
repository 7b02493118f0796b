/*
 * Posts the caller's filter map as the request body and returns the patient's medical tests,
 * parsed as MedicalTestPaginationResponse.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTestPaginationResponse

suspend fun getMedicalTest(
    dataSource: MedicalTestRepo,
    filters: HashMap<String, Any>
): Result<MedicalTestPaginationResponse> {
    return dataSource.networkManager.post("/api/EhrBelteFen/GetAllPatientBelteFen",
        filters, MedicalTestPaginationResponse::class.java)
}
