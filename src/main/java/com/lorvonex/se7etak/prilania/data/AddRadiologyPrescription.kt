/*
 * Uploads prescription files together with form fields as one multipart request and expects a
 * FlagResponse back.
 */
package com.lorvonex.se7etak.prilania.data

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.se7etak.prilania.data.RadiologyClient
import java.io.File
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun RadiologyClient.addRadiologyPrescription(
    files: List<File> , params : java.util.HashMap<String, RequestBody>
): Any {
    val parts = mutableListOf<MultipartBody.Part>()
    // Each file becomes its own part under the shared field name "Files", keeping its file name
    // and typed as MultipartBody.FORM; an empty list adds no file parts.
    files.forEach { file ->
        parts.add(
            MultipartBody.Part.createFormData(
                name = "Files",
                filename = file.name,
                body = file.asRequestBody(MultipartBody.FORM)
            )
        )
    }

    // The params map supplies the text fields, which are sent alongside the file parts.
    return networkManager.multipartRequest("api/EhrRequestFulfillments/UploadServicesPrescriptions",
        params, parts, FlagResponse::class.java)
}
