/*
 * Builds a Forsa loan request from the customer mobile, chosen installment plan, down payment as a
 * string and order reference, each under its annotated JSON key.
 */
package payment.model

import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels
import com.google.gson.annotations.SerializedName

data class ForsaCreateLoanRequest(
    @SerializedName("customerMobileNumber") var customerMobileNumber: String? = null,
    @SerializedName("forsaInstallmentPlan") var forsaInstallmentPlan: ForsaInstallmentPlanModels? = null,
    @SerializedName("downPayment") var downPayment: String? = null,
    @SerializedName("orderRefNumber") var orderRefNumber: String? = null

)
