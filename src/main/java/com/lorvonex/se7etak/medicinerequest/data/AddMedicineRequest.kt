/*
 * Uploads a medicine request as one multipart POST, sending the caller's text fields in bodyPart
 * together with one form part per prescription image file.
 */
package com.lorvonex.se7etak.medicinerequest.data

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.model.response.BaseResponse
import insurance.api.NetworkManagerHolder
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun addMedicineRequest(
    filesList: List<File>,
    apiHolder: NetworkManagerHolder,
    bodyPart: HashMap<String, RequestBody>,
): BaseResponse<FlagResponse> {
    // Every file goes under the same field name, prescriptionImages, with its own file name; an
    // empty list sends only the bodyPart fields.
    val files = mutableListOf<MultipartBody.Part>()
    filesList.forEach { file ->
        val fileBody = file.asRequestBody(MultipartBody.FORM)
        val multipartBody = MultipartBody.Part.createFormData(
            "prescriptionImages",
            file.name,
            fileBody
        )
        files.add(multipartBody)
    }

    // The response body is parsed as FlagResponse and returned wrapped in BaseResponse.
    return apiHolder.networkManager.postMultiPart(
        "api/EhrPrescriptionFulfillments/AddMedicineRequest",
        bodyPart,
        files,
        FlagResponse::class.java
    )
}
