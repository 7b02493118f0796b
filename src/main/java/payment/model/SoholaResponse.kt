/*
 * Gson-mapped response extending BillResponse; the JSON key "isSuccess" fills isRequestSuccess,
 * which is separate from "success", and every field may be null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SoholaResponse(
    @SerializedName("isSuccess")
    var isRequestSuccess: Boolean? = null,

    @SerializedName("data")
    var data: InstallmentPlan2? = null,

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("orderPriceDetails")
    var orderPriceDetails: OrderPriceDetails? = null,
) : BillResponse() {}
