package com.lorvonex.se7etak.emr.prescriptions.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.PrescriptionRepository

suspend fun PrescriptionRepository.getPrescriptionDetails(params: HashMap<String, Any>) =
    withContext(Dispatchers.IO) {
        // The caller's params map is forwarded as is, and no keys are added here.
        remoteDataSource.getPrescriptionDetails(params)
    }
