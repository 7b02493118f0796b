/*
 * Request for ValU customer verification, carrying the order id, mobile and plan figures: admin
 * fees, down payment, ToU and cashback amounts, financed amount and an integer tenure, all
 * defaulting to null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class ValUCustomerVerificationRequest(
    @SerializedName("mobileNumber") var mobileNumber: String? = null,
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("adminFees") var adminFees: Double? = null,
    @SerializedName("downPayment") var downPayment: Double? = null,
    @SerializedName("toUAmount") var toUAmount: Double? = null,
    @SerializedName("cashbackAmount") var cashbackAmount: Double? = null,
    @SerializedName("tenure") var tenure: Int? = null,
    @SerializedName("financedAmount") var financedAmount: Double? = null

)
