/*
 * Uploads one multipart file part with a POST request on the IO dispatcher, suspending the caller
 * until the reply is read as an UploadFileResponse.
 */
package com.lorvonex.host.repo

import app.main.host.data.model.UploadFileResponse
import app.main.host.repo.ProfileRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

suspend fun ProfileRepo.uploadFile(file: MultipartBody.Part) = withContext(Dispatchers.IO) {
    networkManager.postMultiPart(
        endpoint = "api/Patients/UploadFile",
        file = file,
        responseType = UploadFileResponse::class.java
    )
}
