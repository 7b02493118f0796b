/*
 * Pairs an optional id and name with a mutable selected flag that starts false.
 */
package com.zaltevex.fawrypay.models

import java.io.Serializable

data class PickerModel(
    val id: Int? = null,
    val name: String? = null,
    var selected: Boolean = false,
) : Serializable
