/*
 * Gson-mapped plans reply extending BillResponse, with down payment, mobile number, order id,
 * products, response code and description.
 */
package payment.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ValuPlansResponse(
    @SerializedName("minimumDownPayment")
    var minimumDownPayment: Double? = null,
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("productList")
    var productList: ArrayList<ProductList> = arrayListOf(),
    @SerializedName("responseCode")
    var responseCode: String? = null,
    @SerializedName("responseDesc")
    var responseDesc: String? = null
): BillResponse()
