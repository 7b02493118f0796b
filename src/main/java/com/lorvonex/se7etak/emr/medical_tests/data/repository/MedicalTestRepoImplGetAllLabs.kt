/*
 * Fetches the list of labs without any parameters and parses the reply into LabsModel.
 */
package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.LabsModel
import app.network.client.NetworkDependencies
import com.lorvonex.core.network.model.response.BaseResponse

suspend fun NetworkDependencies.getAllLabs(
): BaseResponse<LabsModel> {
    return networkManager.getRequest(
        url = "api/TestLabs/GetAllLabs",
        responseType = LabsModel::class.java
    )
}
