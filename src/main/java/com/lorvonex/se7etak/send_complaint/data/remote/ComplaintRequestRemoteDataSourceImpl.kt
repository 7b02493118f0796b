/*
 * Sends a complaint as one multipart POST. Each file becomes a part named attachments and each
 * form entry becomes a text part. The network manager parses the reply as a FlagResponse, and all
 * of the conversion and the call run on the IO dispatcher.
 */
package com.lorvonex.se7etak.send_complaint.data.remote

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.network.NetworkManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.lorvonex.core.network.model.response.BaseResponse

class ComplaintRequestRemoteDataSourceImpl(
    private val networkManager: NetworkManager,
) {

    suspend fun addComplaintRequest(
        formData: HashMap<String, String>,
        files: List<File>,
    ): BaseResponse<FlagResponse> {
        // The whole block runs on Dispatchers.IO, and its last expression, the postMultiPart
        // result, is what the function returns.
        return withContext(Dispatchers.IO) {
            val convertedComplaintFiles = mutableListOf<MultipartBody.Part>()

            for (file in files) {
                // Every file uses the same part name, so the files form repeated parts under one
                // name in list order; an empty list sends no file parts.
                val fileNamePart =
                    MultipartBody.Part.createFormData(
                        "attachments",
                        file.name,
                        file.asRequestBody(MultipartBody.FORM)
                    )
                convertedComplaintFiles.add(fileNamePart)
            }

            // Keys are kept as given; each value becomes a text body with no explicit media type.
            val convertedTextFields = formData.mapValues {
                it.value.toRequestBody()
            }

            networkManager.postMultiPart(
                "api/Patients/ComplaintSubmission",
                convertedTextFields,
                convertedComplaintFiles,
                FlagResponse::class.java,
            )
        }
    }
}
