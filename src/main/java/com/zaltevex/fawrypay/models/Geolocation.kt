/*
 * Holds one location record, filled by Gson from JSON keys that match each property name. It pairs
 * longitude and latitude with govName, cityName, areaName and streetName text.
 */
package com.zaltevex.fawrypay.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a no-argument construction works and any key
 * missing from the JSON stays null.
 */
data class Geolocation(
        @SerializedName("id")
        var id: Long? = null,
        @SerializedName("longitude")
        var longitude: Double? = null,
        @SerializedName("latitude")
        var latitude: Double? = null,
        @SerializedName("govName")
        var govName: String? = null,
        @SerializedName("cityName")
        var cityName: String? = null,
        @SerializedName("areaName")
        var areaName: String? = null,
        @SerializedName("streetName")
        var streetName: String? = null
) : Serializable
