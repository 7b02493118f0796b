/*
 * Fetches prescription files by passing the caller's parameter map unchanged to the remote data
 * source on the IO dispatcher.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prescriptions.domain.PrescriptionRepository
import com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data.getPrescriptionFiles

/**
 * Map values here may be null.
 */
suspend fun PrescriptionRepository.getPrescriptionFiles(params: HashMap<String, Any?>) =
    withContext(Dispatchers.IO) {
        remoteDataSource.getPrescriptionFiles(params)
    }
