/*
 * Edits an existing personal medical test through networkManager.putMultiPart. Plain payload
 * values become text/plain parts and the two id lists are sent as JSON text. Each newly added file
 * becomes its own file part, and the reply is parsed as a MedicalTest.
 */
package com.lorvonex.se7etak.emr.medical_tests.data.repository

import com.lorvonex.se7etak.emr.medical_tests.domain.model.EditMedicalTestPayload
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest
import com.google.gson.Gson
import app.network.client.NetworkDependencies
import com.lorvonex.core.network.model.response.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the same fields as garneRel plus ehrTransactionId and deletedFilesIds.
 */
suspend fun NetworkDependencies.editMedicalTest(
    payload: EditMedicalTestPayload
): BaseResponse<MedicalTest> {
    // Every text field is a separate text/plain part; Gson turns testIds and deletedFilesIds into
    // JSON arrays, so test ids 3 and 7 arrive as the text [3,7].
    return networkManager.putMultiPart(
        url = "/api/EhrBelteFen/EditPersonalMedicalTest",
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
            "ehrTransactionId" to RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                payload.ehrTransactionId.toString()
            ),
            "deletedFilesIds" to RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                Gson().toJson(payload.deletedFilesIds)
            ),
        ),
        parts = payload.addedAttachments.map {
            // Each added file is a separate part named addedAttachments and carries its own file
            // name. An empty list sends only the text fields.
            MultipartBody.Part.createFormData(
                name = "addedAttachments",
                filename = it.name,
                body = it.asRequestBody(MultipartBody.FORM)
            )
        },
        responseType = MedicalTest::class.java
    )
}
