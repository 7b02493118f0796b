/*
 * Describes one installment plan read by Gson, with tenure, installment amounts, admin fees and
 * offer text, all nullable and null by default.
 */
package com.zaltevex.fawrypay.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two flags are separate: isPlanSelected is bound to the JSON key isSelected, while selected
 * uses the key selected. Each is read and written independently.
 */
data class SoholaInstallmentPlans(
    @SerializedName("tenure")
    var tenure: Int? = null,
    @SerializedName("installment")
    var installment: Double? = null,
    @SerializedName("isSelected")
    var isPlanSelected: Boolean? = null,
    @SerializedName("tenureNo")
    var tenureNo: Int? = null,
    @SerializedName("installmentAmount")
    var installmentAmount: Double? = null,
    @SerializedName("adminFees")
    var adminFees: Double? = null,
    @SerializedName("offerCode")
    var offerCode: String? = null,
    @SerializedName("offerDescription")
    var offerDescription: String? = null,
    @SerializedName("selected")
    var selected: Boolean? = null
) : Serializable
