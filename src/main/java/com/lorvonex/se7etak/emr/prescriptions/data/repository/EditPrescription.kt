/*
 * Sends an edited prescription request to the repository's remote data source on the IO
 * dispatcher.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.repository

import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prescriptions.domain.PrescriptionRepository
import com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data.editPrescription

/**
 * Takes the same PrescriptionRequest type that the add and list functions use.
 */
suspend fun PrescriptionRepository.editPrescription(request: PrescriptionRequest) =
    withContext(Dispatchers.IO) {
        remoteDataSource.editPrescription(request)
    }
