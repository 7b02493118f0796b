/*
 * Holds one admin fee record with an id, numeric value and type string, filled by Gson from JSON.
 */
package com.zaltevex.fawrypay.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AdminFees(@SerializedName("id") var id: Long? = null,
                     @SerializedName("value") var value: Double? = null,
                     @SerializedName("type") var type: String? = null) : Serializable
