/*
 * Extends BillResponse with nullable mobile number, order id, response code and description
 * strings that Gson reads from matching JSON keys.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class VerifyCustomerResponse(

    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,

    @SerializedName("orderId")
    var orderId: String? = null,

    @SerializedName("responseCode")
    var responseCode: String? = null,

    @SerializedName("responseDesc")
    var responseDesc: String? = null

): BillResponse()
