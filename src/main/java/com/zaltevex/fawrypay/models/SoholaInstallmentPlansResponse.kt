/*
 * Carries an installment-plan lookup result: a reference string, the list of
 * SoholaInstallmentPlans and a down-payment flag, on top of what BillResponse holds.
 */
package com.zaltevex.fawrypay.models

import com.google.gson.annotations.SerializedName
import payment.model.BillResponse
import java.io.Serializable
import java.util.ArrayList

/**
 * installmentPlans is an ArrayList that callers can change in place, and it is null when the JSON
 * gives no value.
 */
data class SoholaInstallmentPlansResponse(
    @SerializedName("zaltevexReferenceNumber")
    var zaltevexReferenceNumber: String? = null,
    @SerializedName("installmentPlans")
    var installmentPlans: ArrayList<SoholaInstallmentPlans>? = null,
    @SerializedName("downPaymentEnabled")
    var downPaymentEnabled: Boolean? = null
) : BillResponse(), Serializable{}
