/*
 * Holds the search-filter parameters as a mutable, serializable object and flattens them into a
 * map of request fields. toHashMap puts every field under its serialized key, turns each empty
 * list into null through getNonEmptyList, and then drops all null entries. Unset and empty filters
 * are therefore left out, while specialtyId and currentPage, being non-null, are always present.
 */
package com.lorvonex.booking.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Model that hold all parameters that use for search by filters
 */
data class FiltrationModel(
    @SerializedName("specialtyId")
    var specialityId: Int = 1,

    @SerializedName("sortbyPrice")
    var sortByPrice: Int? = null,

    @SerializedName("sortbyAvailability")
    var sortByAvailability: Int? = null,

    @SerializedName("titleIds")
    var titleID: MutableList<Int>? = null,

    @SerializedName("genderList")
    var gender: MutableList<Int>? = null,

    @SerializedName("availability")
    var availability: Int? = null,

    @SerializedName("doctorTypes")
    var doctorType: MutableList<Int>? = null,

    @SerializedName("currentPage")
    var currentPage: Int = 1,

    @SerializedName("feesList")
    var fees: MutableList<Int>? = null,

    @SerializedName("doctorName")
    var doctorName: String? = null
) : Serializable {

    /**
     * Method return hash map of filtration model, without null values
     */
    fun toHashMap(): HashMap<String, Any> {
        val map = mapOf(
            "specialtyId" to specialityId,
            "sortbyPrice" to sortByPrice,
            "sortbyAvailability" to sortByAvailability,
            "titleIds" to titleID?.getNonEmptyList(),
            "genderList" to gender?.getNonEmptyList(),
            "availability" to availability,
            "doctorTypes" to doctorType?.getNonEmptyList(),
            "currentPage" to currentPage,
            "feesList" to fees?.getNonEmptyList(),
            "doctorName" to doctorName
        )
        // The cast works because mapValues returns a LinkedHashMap, so keys keep the order above;
        // for example, with gender = [] and doctorName = null, neither "genderList" nor
        // "doctorName" appears.
        return map.filterValues { it != null }.mapValues { it.value!! } as HashMap<String, Any>
    }

    /**
     * Return null if the list is empty
     */
    private fun MutableList<Int>.getNonEmptyList(): MutableList<Int>? {
        // An empty list becomes null so that toHashMap drops it like an unset filter, while a
        // non-empty list is returned as the same instance, not a copy.
        return if (isEmpty()) {
            null
        } else {
            return this
        }
    }
}
