package com.lorvonex.emr.repo

import lib.core.emergency.call.model.CancelEmergencyCallResponse
import lib.core.emr.repo.TestRepository
import lib.core.network.api.response.ApiResponse

/**
 * Delete a medical test.
 */
suspend fun TestRepository.deleteMedicalTest(
    testId: Int
): ApiResponse<CancelEmergencyCallResponse> = netManager.deleteRequest(
    "/api/PatientBelteFen/DeleteMedicalTest/$testId",
    responseType = CancelEmergencyCallResponse::class.java
)
