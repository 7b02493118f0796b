/*
 * Uploads one chat file for a patient as a multipart form request on the IO dispatcher and returns
 * the upload response wrapped in ApiResponse.
 */
package com.lorvonex.call.repo

import java.io.File
import app.common.base.data.BaseRepository
import app.common.call.data.model.ChatUploadResponse
import app.common.network.remote.model.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ChatRepo : BaseRepository()  {

    suspend fun uploadImage(file: File) : ApiResponse<ChatUploadResponse> = withContext(Dispatchers.IO) {
        // The part is named "path" and carries the file's own name, and its body streams the file
        // labelled with the multipart form media type.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("path", file.name, file.asRequestBody(
            MultipartBody.FORM))
        // the second parameter keeps its default value
        networkManager().postMultiPart("api/Patients/Chat/UploadFile", part = body, clazz = ChatUploadResponse::class.java)
    }

}
