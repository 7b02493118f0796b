/*
 * Requests prescription files through networkManager.get, forwarding the params map as given and
 * decoding the reply as PrescriptionFile.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionFile

internal suspend fun getPrescriptionFiles(
    apiClient: PrescriptionRepoImpl,
    params: HashMap<String, Any>
) = apiClient.networkManager.get("api/Ehr/GetPatientEhrPrescriptionFiles", params, PrescriptionFile::class.java)
