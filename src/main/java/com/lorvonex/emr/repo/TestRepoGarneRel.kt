package com.lorvonex.emr.repo

import com.lorvonex.emr.model.MedicalTestItem
import lib.core.emr.repo.TestRepository
import lib.core.network.api.response.ApiResponse

/**
 * Add a medical test.
 */
suspend fun TestRepository.garneRel(
    params: HashMap<String, Any>
): ApiResponse<MedicalTestItem> = netManager.postRequest(
    "/api/PatientBelteFen/AddPatientMedicalTest",
    params,
    MedicalTestItem::class.java
)
