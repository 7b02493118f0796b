package com.zaltevex.fawrypay.models

import java.io.Serializable
import rg.b_2

/**
 * All defaults are null, which also yields a no-argument constructor.
 */
data class AdminFees(@b_2("id") var id: Long? = null,
                     @b_2("value") var value: Double? = null,
                     @b_2("type") var type: String? = null) : Serializable
