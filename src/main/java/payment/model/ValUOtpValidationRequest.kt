/*
 * Carries the mobile number, order id and one-time password sent to validate a ValU OTP.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class ValUOtpValidationRequest(
    @SerializedName("mobileNumber") var mobileNumber: String? = null,
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("otp") var otp: String? = null
)
