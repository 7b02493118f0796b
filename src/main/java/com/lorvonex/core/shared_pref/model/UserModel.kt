/*
 * Holds a patient's profile, read by Gson from the JSON keys named in the annotations, and turns
 * it into three outgoing shapes. userPayLoad builds a profile-update map only once the required
 * location, gender, birth date and email fields are all present. toJsonObject and toBundle export
 * the same ten keys, and both stay empty while patientId is null. A verification flag kept outside
 * the constructor is changed through setVerified and read by both exporters.
 */
package com.lorvonex.core.shared_pref.model

import android.os.Bundle
import androidx.annotation.Keep
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

/**
 * Written by toJsonObject in place of a null or empty field, so each key it emits carries a value.
 */
private const val EMPTY_VALUE = "N/A"

/**
 * Some JSON keys differ from their property names. For example, "birthdate" fills birthDate and
 * "isAccountSetuped" fills isAccountSetup. Non-null defaults such as insuranceType = 0 apply when
 * those arguments are left out.
 */
@Keep
data class UserModel(
    @SerializedName("patientId")
    val patientId: Int? = null,
    @SerializedName("fullName")
    var fullName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("imagePath")
    var imagePath: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("birthdate")
    var birthDate: String? = null,
    @SerializedName("walletCredit")
    val walletCredit: Double? = null,
    @SerializedName("cityId")
    var cityId: Int? = null,
    @SerializedName("height")
    val height: Double? = null,
    @SerializedName("weight")
    val weight: Double? = null,
    @SerializedName("bloodType")
    val bloodType: String? = null,
    @SerializedName("smoker")
    val smoker: Boolean? = null,
    @SerializedName("alcohol")
    val alcohol: Boolean? = null,
    @SerializedName("maritalStatus")
    val maritalStatus: String? = null,
    @SerializedName("deviceTokenId")
    val deviceTokenId: String? = null,
    @SerializedName("refreshToken")
    var refreshToken: String? = null,
    @SerializedName("insuranceCompanyId")
    val insuranceCompanyId: Any? = null,
    @SerializedName("insuranceId")
    val insuranceId: Any? = null,
    @SerializedName("generatedUserId")
    val generatedUserId: String? = null,
    @SerializedName("countryId")
    var countryId: Int? = null,
    @SerializedName("areaId")
    var areaId: Int? = null,
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("accessToken")
    var accessToken: String? = null,
    @SerializedName("isHaveEmr")
    val isHaveEmr: Boolean? = null,
    @SerializedName("isVerifyPhone")
    val isVerifyPhone: Boolean? = null,
    @SerializedName("isAccountSetuped")
    val isAccountSetup: Boolean? = null,
    @SerializedName("isValidEmail")
    var isValidEmail: Boolean = false,
    @SerializedName("insuranceType")
    var insuranceType: Int = 0,
    @SerializedName("showEmrPopup")
    var showEmrPopup: Boolean = false,
    @SerializedName("nationalId")
    var nationalId: String? = null,
    @SerializedName("nationality")
    var nationality: String? = null,
    @SerializedName("insuranceInfo")
    var insuranceInfo: InsuranceModel? = null,
    @SerializedName("hasNewNotification")
    var hasNewNotification: Boolean = false,
    @SerializedName("hasPendingPayment")
    var hasPendingPayment: Boolean? = false,
) {

    // Declared in the class body, so it is not part of the data class's equals, hashCode, copy or
    // toString; it starts as true.
    private var isVerified: Boolean? = true

    // Empty unless all required profile fields are set; null optional values are left out
    fun userPayLoad(): HashMap<String, Any> {
        if (birthDate != null && cityId != null && countryId != null && gender != null && email != null && areaId != null) {
            // Null optional entries, such as a missing imagePath, are dropped. The cast to HashMap
            // holds because mapValues builds a LinkedHashMap, which is a HashMap subclass.
            // Example: with fullName null the map has seven entries, keyed "birthdate", "cityId",
            // "countryId", "areaId", "gender", "Email" and "profileImage".
            return mapOf(
                "birthdate" to birthDate,
                "cityId" to cityId,
                "countryId" to countryId,
                "areaId" to areaId,
                "gender" to gender,
                "Email" to email,
                "profileImage" to imagePath,
                "fullName" to fullName
            ).filterValues { it != null }.mapValues { it.value as Any } as HashMap<String, Any>
        }
        return HashMap()
    }

    // A null value counts as verified
    fun isVerified(): Boolean? = isVerified ?: true

    // Accepts null, which isVerified() then reports as true.
    fun setVerified(isVerified: Boolean?) {
        this.isVerified = isVerified
    }

    // Null or empty strings become EMPTY_VALUE, so a fullName of "" writes "$name": "N/A". A null
    // countryId or insuranceId also writes "N/A". insuranceType always writes its number, which is
    // 0 by default.
    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            if (patientId != null) {
                put("\$name", fullName?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("\$phone", phone?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("\$email", email?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("CountryId", countryId ?: EMPTY_VALUE)
                put("patientId", patientId)
                put("InsuranceId", insuranceId ?: EMPTY_VALUE)
                put("InsuranceType", insuranceType)
                put("Gender", gender?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("BirthDate", birthDate?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("IsVerified", isVerified() ?: EMPTY_VALUE)
            }
        }
    }

    // Uses the same patientId gate and keys as toJsonObject, but stores every value as a string
    // with no EMPTY_VALUE substitution. Null String fields are stored as null, while a null
    // countryId or insuranceId becomes the text "null" through toString.
    fun toBundle(): Bundle {
        return Bundle().apply {
            if (patientId != null) {
                putString("\$name", fullName)
                putString("\$phone", phone)
                putString("\$email", email)
                putString("CountryId", countryId.toString())
                putString("patientId", patientId.toString())
                putString("InsuranceId", insuranceId.toString())
                putString("InsuranceType", insuranceType.toString())
                putString("Gender", gender)
                putString("BirthDate", birthDate)
                putString("IsVerified", isVerified().toString())
            }
        }
    }
}
