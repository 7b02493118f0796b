package com.lorvonex.se7etak.emr.personalinfo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The patient's personal medical info (api/Patients/GetPersonalInfo and UpdatePersonalInfo).
 * maritalStatus is the MaritalStatus index as text ("0" single, "1" married).
 */
data class PersonalInfoModel(
    @SerializedName("height") val height: Double? = null,
    @SerializedName("weight") val weight: Double? = null,
    @SerializedName("bloodType") val bloodType: String? = null,
    @SerializedName("maritalStatus") val maritalStatus: String? = null,
    @SerializedName("alcohol") val alcohol: Boolean? = null,
    @SerializedName("smoker") val smoker: Boolean? = null
)
