/*
 * Uploads one local file to the chat upload endpoint as a multipart POST, on Dispatchers.IO.
 * ChatRepo holds no client of its own. It borrows networkManager from the PriorityTask passed in,
 * so the caller decides which instance sends the request.
 */
package com.lorvonex.se7etak.call.repo

import app.support.PriorityTask
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.response.UploadImageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ChatRepo {


    suspend fun uploadImage(file: File, repo: PriorityTask): BaseResponse<UploadImageResponse> {
        return withContext(Dispatchers.IO) {
            // asRequestBody streams the file when the request is written, so the file must still
            // exist until the upload finishes.
            val requestFile =
                    file.asRequestBody(MultipartBody.FORM)
            // The form field is named "path" and carries the file's own name as its filename.
            var fileBody = MultipartBody.Part.createFormData(
                    "path",
                    file.name,
                    requestFile
            )
            val putRequest = repo.networkManager.postMultiPart(
                    "api/Patients/Chat/UploadFile",
                    part = fileBody,
                    responseType = UploadImageResponse::class.java
            )
            return@withContext putRequest
        }
    }
}
