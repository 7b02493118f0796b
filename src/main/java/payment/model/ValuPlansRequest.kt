/*
 * Gson-serialized body pairing a ChargeRequest with an InquiryRequestModel; either may be left
 * null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class ValuPlansRequest(
    @SerializedName("chargeRequest")
    var chargeRequest: ChargeRequest? = null,
    @SerializedName("inquiryRequestModel")
    var inquiryRequestModel: InquiryRequestModel? = null
)
