/*
 * Loads prescriptions for a request by handing it to the repository's remote data source on the IO
 * dispatcher.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.repository

import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prescriptions.domain.PrescriptionRepository
import com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data.getPrescriptions

/**
 * The suspend function returns whatever value the remote call returns.
 */
suspend fun PrescriptionRepository.getPrescriptions(request: PrescriptionRequest) =
    withContext(Dispatchers.IO) {
        remoteDataSource.getPrescriptions(request)
    }
