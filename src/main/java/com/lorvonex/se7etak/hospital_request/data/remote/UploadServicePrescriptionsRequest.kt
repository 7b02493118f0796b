/*
 * Builds a multipart upload of prescription files plus text fields and posts it through the data
 * source's network manager, returning the response parsed as a FlagResponse. Each file becomes its
 * own part, and the notes and type id become text fields.
 */
package com.lorvonex.se7etak.hospital_request.data.remote

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.model.response.BaseResponse
import datasource.HospitalRequestDataSource
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadServicePrescriptionsRequest(
    private val files: List<File>,
    private val service: HospitalRequestDataSource,
    private val notes: String?
){

    suspend operator fun invoke(): BaseResponse<FlagResponse> {

        val imageArrayList: MutableList<MultipartBody.Part> = ArrayList()

        // Every file goes under the same "Files" field name, so an empty list sends no file parts.
        for (element in files) {
            imageArrayList.add(
                MultipartBody.Part.createFormData(
                    "Files", element.name,
                    element.asRequestBody(MultipartBody.FORM)
                )
            )
        }

        val params = HashMap<String, RequestBody>()
        // Null notes leave the Notes field out entirely rather than sending an empty value.
        if (notes != null) {
            params.put("Notes", notes.toRequestBody())
        }
        // TypeId is always sent, as the text "4".
        params.put("TypeId",4.toString().toRequestBody())

        return service.networkManager.postMultiPart(
            "/api/EhrRequestFulfillments/UploadServicesPrescriptions",
            params,
            imageArrayList,
            FlagResponse::class.java
        )
    }
}
