/*
 * Adds a new personal medical test by posting a multipart request through
 * networkManager.postMultiPart. The centre id, test ids and date go as text/plain parts, each
 * attachment becomes its own file part, and the reply is parsed as a MedicalTest.
 */
package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.GarneRelPayload
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest
import com.google.gson.Gson
import app.network.client.NetworkDependencies
import com.lorvonex.core.network.model.response.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun NetworkDependencies.garneRel(
    payload: GarneRelPayload
): BaseResponse<MedicalTest> {
    // testIds is serialized with Gson to a JSON array string, so ids 3 and 7 are sent as the
    // single text value [3,7].
    return networkManager.postMultiPart(
        url = "/api/EhrBelteFen/AddPersonalMedicalTest",
        body = hashMapOf(
            "centerId" to RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                payload.centerId.toString()
            ),
            "testIds" to RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                Gson().toJson(payload.testIds)
            ),
            "testDate" to RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                payload.testDate
            ),
        ),
        parts = payload.attachments.map {
            // All file parts share the name attachments, and each one uses the file's own name and
            // the multipart form media type; an empty attachment list produces no file parts.
            MultipartBody.Part.createFormData(
                name = "attachments",
                filename = it.name,
                body = it.asRequestBody(MultipartBody.FORM)
            )
        },
        responseType = MedicalTest::class.java
    )
}
