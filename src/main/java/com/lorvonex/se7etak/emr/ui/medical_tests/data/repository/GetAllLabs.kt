/*
 * Fetches the full list of labs with a plain GET and returns it parsed as LabsModel.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.LabsModel

suspend fun getAllLabs(
    dataSource: MedicalTestRepo
): Result<LabsModel> {
    return dataSource.networkManager.get("api/TestLabs/GetAllLabs", clazz = LabsModel::class.java)
}
