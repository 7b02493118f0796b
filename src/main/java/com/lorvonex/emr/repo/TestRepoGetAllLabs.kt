package com.lorvonex.emr.repo

import lib.core.emr.model.TestLab
import lib.core.emr.repo.TestRepository
import lib.core.network.api.response.ApiResponse

/**
 * Get all medical labs data.
 */
suspend fun TestRepository.getAllLabs(): ApiResponse<TestLab> =
    netManager.getRequest("api/TestLabs/GetAllLabs", responseType = TestLab::class.java)
