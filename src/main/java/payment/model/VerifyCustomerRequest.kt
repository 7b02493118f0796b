/*
 * Pairs a default-constructed ChargeRequest with an optional ValUCustomerVerificationRequest, both
 * serialized by Gson under their property names.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class VerifyCustomerRequest(
    @SerializedName("chargeRequest")
    var chargeRequest: ChargeRequest? = ChargeRequest(),
    @SerializedName("valUCustomerVerificationRequest")
    var valUCustomerVerificationRequest: ValUCustomerVerificationRequest? = null
)
