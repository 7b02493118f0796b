/*
 * Inquiry payload of a mobile number and a product list, keyed by the annotated JSON names.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class InquiryRequestModel(
        @SerializedName("mobileNumber") var mobileNumber: String? = null,
        @SerializedName("productList") var productList: ArrayList<ProductList>? = null
)
