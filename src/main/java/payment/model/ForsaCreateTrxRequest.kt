/*
 * Request body for a Forsa transaction that pairs a charge request with the customer mobile,
 * payment id and a numeric down payment.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class ForsaCreateTrxRequest(
    @SerializedName("chargeRequest") var chargeRequest: ChargeRequest? = null,
    @SerializedName("customerMobileNumber") var customerMobileNumber: String? = null,
    @SerializedName("paymentId") var paymentId: String? = null,
    @SerializedName("downPayment") var downPayment: Double? = null

)
