package com.lorvonex.se7etak.repo

import com.lorvonex.core.model.UploadFileResponse
import okhttp3.MultipartBody

// The second parameter is left at its default value.
suspend fun ProfileRepo.uploadFile(filePart: MultipartBody.Part) =
    networkManager.postMultiPart(
        "api/Patients/UploadFile",
        part = filePart,
        responseType = UploadFileResponse::class.java
    )
