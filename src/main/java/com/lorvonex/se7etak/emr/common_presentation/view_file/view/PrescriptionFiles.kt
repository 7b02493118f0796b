package com.lorvonex.se7etak.emr.common_presentation.view_file.view

import app.holder.ProviderHolder
import app.result.Resource
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionFile
import prescriptions.api.PrescriptionDataSourceImpl

/**
 * The files of one prescription (api/Ehr/GetPatientEhrPrescriptionFiles). A failed call throws the
 * server's ErrorResponse.
 */
suspend fun ProviderHolder.getPrescriptionFiles(params: HashMap<String, Any>): Resource<PrescriptionFile> =
    Resource.SuccessResult(
        (delegate as PrescriptionDataSourceImpl).networkManager
            .getRequest("api/Ehr/GetPatientEhrPrescriptionFiles", params, PrescriptionFile::class.java).data
    )
