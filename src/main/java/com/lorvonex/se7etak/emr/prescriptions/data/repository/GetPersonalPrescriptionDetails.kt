/*
 * Fetches personal prescription details for one transaction id through the remote data source on
 * the IO dispatcher.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prescriptions.domain.PrescriptionRepository
import com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data.getPersonalPrescriptionDetails

suspend fun PrescriptionRepository.getPersonalPrescriptionDetails(transactionId: String) =
    withContext(Dispatchers.IO) {
        // A new map is built on each call, so only the ehrTransactionId key is sent.
        val params = HashMap<String, Any?>()
        params["ehrTransactionId"] = transactionId

        remoteDataSource.getPersonalPrescriptionDetails(params)
    }
