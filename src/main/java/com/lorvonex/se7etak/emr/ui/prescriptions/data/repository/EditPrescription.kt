package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.BooleanResponse
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionRequest

import com.google.gson.Gson

/**
 * Updates a personal prescription; the request is sent as a flat string map
 * obtained from its JSON form.
 */
internal suspend fun editPrescription(
    apiClient: PrescriptionRepoImpl,
    request: PrescriptionRequest
) = run {
    // A default Gson omits null fields, so an edit sends only the fields that are set.
    val gson = Gson()
    val jsonString = gson.toJson(request)
    // Each value is a string here, e.g. a number 3 in the JSON is read as "3".
    val requestQueryParams = gson.fromJson<Map<String, String>>(
        jsonString,
        EditPrescriptionParamsType().type
    ) as Map<String, String>

    apiClient.networkManager.put("api/Ehr/EditPersonalPrescription", requestQueryParams, BooleanResponse::class.java)
}
