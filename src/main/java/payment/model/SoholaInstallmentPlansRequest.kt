/*
 * Gson request body that pairs a charge request with the customer's mobile number and password;
 * every field is nullable.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SoholaInstallmentPlansRequest(

    @SerializedName("chargeRequest")
    var chargeRequest: ChargeRequest? = null,

    @SerializedName("customerMobileNumber")
    var customerMobileNumber: String? = null,

    @SerializedName("customerPassword")
    var customerPassword: String? = null
)
