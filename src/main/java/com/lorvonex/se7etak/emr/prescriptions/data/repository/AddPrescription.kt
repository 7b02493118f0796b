/*
 * Sends a new prescription request through the repository's remote data source, running the call
 * on the IO dispatcher.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.repository

import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prescriptions.domain.PrescriptionRepository
import com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data.addPrescription

/**
 * The result type is inferred from the value the remote call returns.
 */
suspend fun PrescriptionRepository.addPrescription(request: PrescriptionRequest) =
    withContext(Dispatchers.IO) {
        remoteDataSource.addPrescription(request)
    }
