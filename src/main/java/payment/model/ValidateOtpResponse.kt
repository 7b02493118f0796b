/*
 * Gson-mapped OTP check result extending BillResponse; the validity flag, code and description may
 * each be null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponse(
    @SerializedName("oTPisValid")
    var oTPisValid: Boolean? = null,
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("responseDesc")
    var responseDesc: String? = null
): BillResponse()
