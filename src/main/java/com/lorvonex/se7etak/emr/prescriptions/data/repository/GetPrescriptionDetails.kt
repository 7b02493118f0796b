/*
 * Fetches prescription details by passing a caller-built parameter map to the remote data source
 * on the IO dispatcher.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prescriptions.domain.PrescriptionRepository
import com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data.getPrescriptionDetails

/**
 * Map values here must be non-null.
 */
suspend fun PrescriptionRepository.getPrescriptionDetails(params: HashMap<String, Any>) =
    withContext(Dispatchers.IO) {
        remoteDataSource.getPrescriptionDetails(params)
    }
