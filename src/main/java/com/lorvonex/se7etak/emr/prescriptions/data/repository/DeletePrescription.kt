/*
 * Deletes a prescription by its id through the repository's remote data source on the IO
 * dispatcher.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prescriptions.domain.PrescriptionRepository
import com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data.deletePrescription

/**
 * The id is passed on unchanged, with no checks here.
 */
suspend fun PrescriptionRepository.deletePrescription(prescriptionId: String) =
    withContext(Dispatchers.IO) {
        remoteDataSource.deletePrescription(prescriptionId)
    }
