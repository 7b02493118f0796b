/*
 * Gson-serialized body pairing a ChargeRequest with a ValUOtpValidationRequest; both default to
 * null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class ValidateOtpRequest (
    @SerializedName("chargeRequest")
    var chargeRequest: ChargeRequest? = null,
    @SerializedName("valUOtpValidationRequest")
    var valUOtpValidationRequest: ValUOtpValidationRequest? = null
)
