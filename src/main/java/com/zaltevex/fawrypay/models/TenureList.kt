/*
 * Holds one tenure option that Gson maps from tenorMonth, adminFees, downPayment and emi, each
 * nullable and null when absent.
 */
package com.zaltevex.fawrypay.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TenureList(

    @SerializedName("tenorMonth")
    var tenorMonth: Int? = null,

    @SerializedName("adminFees")
    var adminFees: Double? = null,

    @SerializedName("downPayment")
    var downPayment: Double? = null,

    @SerializedName("emi")
    var emi: Double? = null
) : Serializable
