package com.lorvonex.se7etak.repo

import com.lorvonex.core.model.response.SuccessResponse

// The second parameter is left at its default value.
suspend fun SettingsRepo.deleteAccount() =
    networkManager.deleteRequest(
        "api/Patients/DeletePatientAccount",
        responseType = SuccessResponse::class.java
    )
