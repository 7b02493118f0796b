package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.LabsModel
import app.network.client.NetworkDependencies

/**
 * Fetches the full lab list in one request with no query parameters.
 */
suspend fun getAllLabs(
    repository: NetworkDependencies
): LabsModel {
    return repository.networkManager.getRequest(
        url = "api/TestLabs/GetAllLabs",
        classOfT = LabsModel::class.java
    )
}
