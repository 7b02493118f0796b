package com.lorvonex.core.shared_pref.model

import android.os.Bundle
import androidx.annotation.Keep
import org.json.JSONObject
import rg.b_2

/**
 * Placeholder that toJsonObject writes for null or empty values; toBundle does not use it.
 */
private const val EMPTY_VALUE = "N/A"

@Keep
data class UserModel(
    @b_2("patientId")
    val patientId: Int? = null,
    @b_2("fullName")
    var fullName: String? = null,
    @b_2("email")
    var email: String? = null,
    @b_2("phone")
    val phone: String? = null,
    @b_2("imagePath")
    var imagePath: String? = null,
    @b_2("gender")
    var gender: String? = null,
    @b_2("birthdate")
    var birthDate: String? = null,
    @b_2("walletCredit")
    val walletCredit: Double? = null,
    @b_2("cityId")
    var cityId: Int? = null,
    @b_2("height")
    val height: Double? = null,
    @b_2("weight")
    val weight: Double? = null,
    @b_2("bloodType")
    val bloodType: String? = null,
    @b_2("smoker")
    val smoker: Boolean? = null,
    @b_2("alcohol")
    val alcohol: Boolean? = null,
    @b_2("maritalStatus")
    val maritalStatus: String? = null,
    @b_2("deviceTokenId")
    val deviceTokenId: String? = null,
    @b_2("refreshToken")
    var refreshToken: String? = null,
    @b_2("insuranceCompanyId")
    val insuranceCompanyId: Any? = null,
    @b_2("insuranceId")
    val insuranceId: Any? = null,
    @b_2("generatedUserId")
    val generatedUserId: String? = null,
    @b_2("countryId")
    var countryId: Int? = null,
    @b_2("areaId")
    var areaId: Int? = null,
    @b_2("os")
    val os: String? = null,
    @b_2("age")
    val age: Int? = null,
    @b_2("accessToken")
    var accessToken: String? = null,
    @b_2("isHaveEmr")
    val isHaveEmr: Boolean? = null,
    @b_2("isVerifyPhone")
    val isVerifyPhone: Boolean? = null,
    @b_2("isAccountSetuped")
    val isAccountSetup: Boolean? = null,
    @b_2("isValidEmail")
    var isValidEmail: Boolean = false,
    @b_2("insuranceType")
    var insuranceType: Int = 0,
    @b_2("showEmrPopup")
    var showEmrPopup: Boolean = false,
    @b_2("nationalId")
    var nationalId: String? = null,
    @b_2("nationality")
    var nationality: String? = null,
    @b_2("insuranceInfo")
    var insuranceInfo: InsuranceModel? = null,
    @b_2("hasNewNotification")
    var hasNewNotification: Boolean = false,
    @b_2("hasPendingPayment")
    var hasPendingPayment: Boolean? = false,
) {

    // Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy starts as
    // true again.
    private var isVerified: Boolean? = true

    // Empty unless all required profile fields are set; null optional values are left out
    fun userPayLoad(): HashMap<String, Any> {
        if (birthDate != null && cityId != null && countryId != null && gender != null && email != null && areaId != null) {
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
        // A new map on each call, so callers can change it without affecting other results.
        return HashMap()
    }

    // A null value counts as verified
    fun isVerified(): Boolean? = isVerified ?: true

    // Passing null makes isVerified() report true.
    fun setVerified(isVerified: Boolean?) {
        this.isVerified = isVerified
    }

    // Gives an empty object when patientId is null. Null or empty text becomes "N/A", e.g.
    // fullName "" gives "$name": "N/A", while numbers stay numeric.
    fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            if (patientId != null) {
                put("\$name", fullName?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("\$phone", phone?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("\$email", email?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("CountryId", countryId ?: EMPTY_VALUE)
                put("patientId", patientId.toInt())
                put("InsuranceId", insuranceId ?: EMPTY_VALUE)
                put("InsuranceType", insuranceType)
                put("Gender", gender?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                put("BirthDate", birthDate?.ifEmpty { EMPTY_VALUE } ?: EMPTY_VALUE)
                // isVerified() never returns null, so this always stores a Boolean.
                put("IsVerified", isVerified() ?: EMPTY_VALUE)
            }
        }
    }

    // Gives an empty bundle when patientId is null. There is no "N/A" here: null strings are
    // stored as null.
    fun toBundle(): Bundle {
        return Bundle().apply {
            if (patientId != null) {
                putString("\$name", fullName)
                putString("\$phone", phone)
                putString("\$email", email)
                // toString() on a null value gives the text "null", e.g. countryId null gives
                // "null".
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
