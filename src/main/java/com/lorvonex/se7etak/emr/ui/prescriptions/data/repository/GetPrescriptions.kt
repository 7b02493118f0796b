package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionPaginationResponse
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionRequest

import com.google.gson.Gson

/**
 * Fetches a page of prescriptions; the request is sent as a flat string map
 * obtained from its JSON form.
 */
internal suspend fun getPrescriptions(
    apiClient: PrescriptionRepoImpl,
    request: PrescriptionRequest
) = run {
    val gson = Gson()
    // Null request fields are left out of this JSON, so they send no query parameters.
    val jsonString = gson.toJson(request)
    // Numbers such as a page index come back as strings, e.g. 2 becomes "2".
    val requestQueryParams = gson.fromJson<Map<String, String>>(
        jsonString,
        GetPrescriptionsParamsType().type
    ) as Map<String, String>

    apiClient.networkManager.get("api/Ehr/GetPatientEhrPrescriptions", requestQueryParams, PrescriptionPaginationResponse::class.java)
}
