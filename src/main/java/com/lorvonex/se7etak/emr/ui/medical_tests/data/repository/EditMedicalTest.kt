/*
 * Updates an existing personal medical test with a multipart PUT. Each scalar field and id list
 * becomes a text/plain part keyed by name, and each newly added file becomes its own form-data
 * part. The reply is parsed into MedicalTest and returned as a Result.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.EditMedicalTestPayload
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun editMedicalTest(
    dataSource: MedicalTestRepo,
    editMedicalTestPayload: EditMedicalTestPayload
): Result<MedicalTest> {

    val networkManager = dataSource.networkManager

    val mediaType = "text/plain".toMediaType()

    // Gson turns testIds and deletedFilesIds into JSON arrays, so an integer list of 3 and 7 is
    // sent as the text [3,7] and an empty list as [].
    val requestBody = hashMapOf(
        "centerId" to editMedicalTestPayload.centerId.toString()
            .toRequestBody(mediaType),
        "testIds" to Gson().toJson(
            editMedicalTestPayload.testIds
        ).toRequestBody(
            mediaType
        ),
        "testDate" to editMedicalTestPayload.testDate.toRequestBody(
            mediaType
        ),
        "ehrTransactionId" to editMedicalTestPayload.ehrTransactionId.toString()
            .toRequestBody(mediaType),
        "deletedFilesIds" to Gson().toJson(
            editMedicalTestPayload.deletedFilesIds
        ).toRequestBody(
            mediaType
        )
    )

    val files: MutableList<MultipartBody.Part> = mutableListOf()
    // Each added file is sent under the same part name, addedAttachments, with its own file name.
    // When no files are added, no file parts are sent.
    editMedicalTestPayload.addedAttachments.forEach {
        files.add(
            MultipartBody.Part.createFormData(
                "addedAttachments", it.name,
                it.asRequestBody(MultipartBody.FORM)
            )
        )
    }

    return networkManager.putMultiPart(
        "/api/EhrBelteFen/EditPersonalMedicalTest",
        requestBody,
        files,
        MedicalTest::class.java
    )
}
