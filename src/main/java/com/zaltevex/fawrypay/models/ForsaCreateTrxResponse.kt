package com.zaltevex.fawrypay.models

import java.io.Serializable
import java.util.ArrayList
import payment.model.BillResponse
import rg.b_2

/**
 * Generated equals, hashCode and copy use only these five properties; any state held by
 * BillResponse is ignored by them.
 */
data class ForsaCreateTrxResponse(@b_2("id") var id: Long? = null,
                                  @b_2("title") var title: String? = null,
                                  @b_2("forsaInstallmentPlanModels") var forsaInstallmentPlanModels: ArrayList<ForsaInstallmentPlanModels>? = null,
                                  @b_2("downPaymentEnabled") var downPaymentEnabled: Boolean? = null,
                                  @b_2("orderRefNumber") var orderRefNumber: String? = null) : BillResponse(), Serializable
