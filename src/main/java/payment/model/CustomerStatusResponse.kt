/*
 * Holds a customer status with a response code and description decoded from JSON, usable wherever
 * a BillResponse is expected.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class CustomerStatusResponse(
    @SerializedName("customerStatus") val customerStatus: String? = null,
    @SerializedName("responseCode") val responseCode: String? = null,
    @SerializedName("responseDesc") val responseDesc: String? = null
) : BillResponse()
