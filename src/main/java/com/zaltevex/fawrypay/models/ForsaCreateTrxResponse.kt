/*
 * A Gson-mapped reply object that extends BillResponse and carries a list of installment plans,
 * plus an id, a title, a down-payment flag and an order reference.
 */
package com.zaltevex.fawrypay.models

import java.io.Serializable
import java.util.ArrayList
import payment.model.BillResponse
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any JSON key that is absent leaves its property null.
 */
data class ForsaCreateTrxResponse(@SerializedName("id") var id: Long? = null,
                                  @SerializedName("title") var title: String? = null,
                                  @SerializedName("forsaInstallmentPlanModels") var forsaInstallmentPlanModels: ArrayList<ForsaInstallmentPlanModels>? = null,
                                  @SerializedName("downPaymentEnabled") var downPaymentEnabled: Boolean? = null,
                                  @SerializedName("orderRefNumber") var orderRefNumber: String? = null) : BillResponse(), Serializable
