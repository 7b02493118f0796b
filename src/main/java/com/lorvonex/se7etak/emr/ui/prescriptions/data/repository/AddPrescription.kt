package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.Prescription
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionRequest

import com.google.gson.Gson

/**
 * Posts a new personal prescription; the request is sent as a flat string map
 * obtained from its JSON form.
 */
internal suspend fun addPrescription(
    apiClient: PrescriptionRepoImpl,
    request: PrescriptionRequest
) = run {
    val gson = Gson()
    // A default Gson drops null fields, so unset request fields send no parameter.
    val jsonString = gson.toJson(request)
    // Fields must be scalars: numbers and booleans are read back as strings, but a nested object
    // cannot be read as a string.
    val convertedObject =
        gson.fromJson<Map<String, String>>(jsonString, AddPrescriptionParamsType().type) as Map<String, String>

    apiClient.networkManager.post("api/Ehr/AddPersonalPrescription", convertedObject, Prescription::class.java)
}
