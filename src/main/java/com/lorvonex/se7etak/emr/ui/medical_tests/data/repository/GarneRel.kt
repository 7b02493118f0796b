/*
 * Creates a personal medical test through a multipart POST. The centre id and test date go as
 * text/plain parts, the test ids as a JSON array, and each attachment file as a separate part.
 * Unlike the edit call, it sends no transaction id and no deleted-file list.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.data.repository

import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.GarneRelPayload
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun garneRel(
    dataSource: MedicalTestRepo,
    garneRelPayload: GarneRelPayload
): Result<MedicalTest> {

    val networkManager = dataSource.networkManager

    val mediaType = "text/plain".toMediaType()

    val requestBody = hashMapOf(
        "centerId" to garneRelPayload.centerId.toString()
            .toRequestBody(mediaType),
        "testIds" to Gson().toJson(
            garneRelPayload.testIds
        ).toRequestBody(
            mediaType
        ),
        "testDate" to garneRelPayload.testDate.toRequestBody(
            mediaType
        )
    )

    val files: MutableList<MultipartBody.Part> = mutableListOf()
    // Every file shares the part name attachments and differs only by file name. An empty list
    // sends no file parts.
    garneRelPayload.attachments.forEach {
        files.add(
            MultipartBody.Part.createFormData(
                "attachments", it.name,
                it.asRequestBody(MultipartBody.FORM)
            )
        )
    }


    return networkManager.postMultiPart(
        "/api/EhrBelteFen/AddPersonalMedicalTest",
        requestBody,
        files,
        MedicalTest::class.java
    )
}
