package com.lorvonex.emr.repo

import com.lorvonex.emr.model.MedicalTestItem
import lib.core.emr.repo.TestRepository
import lib.core.network.api.response.ApiResponse

/**
 * Update a medical test.
 */
suspend fun TestRepository.updateMedicalTest(
    params: HashMap<String, Any>
): ApiResponse<MedicalTestItem> = netManager.putRequest(
    "/api/PatientBelteFen/UpdatePatientMedicalTest",
    params,
    MedicalTestItem::class.java
)
