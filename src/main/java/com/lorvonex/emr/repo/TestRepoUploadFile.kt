/*
 * Uploads a file as a single multipart form part named "path", keeping the file's own name, and
 * returns the server's reply parsed as UploadFileResponse.
 */
package com.lorvonex.emr.repo

import java.io.File
import lib.core.emr.model.upload.UploadFileResponse
import lib.core.emr.repo.TestRepository
import lib.core.network.api.response.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun TestRepository.uploadFile(
    file: File
): ApiResponse<UploadFileResponse> {
    val filename = file.name
    // OkHttp's multipart/form-data media type is used as the content type of the file body itself.
    val extension = MultipartBody.FORM
    val requestBody = file.asRequestBody(extension);
    val multipartBody =
        MultipartBody.Part.createFormData(
            "path",
            filename,
            requestBody
        )
    return netManager.postMultiPart(
        "api/PatientBelteFen/UploadFile",
        part = multipartBody,
        responseType = UploadFileResponse::class.java
    )
}
