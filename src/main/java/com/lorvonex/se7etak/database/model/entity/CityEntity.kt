/*
 * Room row keyed by id that points to its country through countryId; the table takes the class
 * name.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class CityEntity(
    @PrimaryKey
    val id: Int,
    val enName: String,
    val arName: String,
    val countryId: Int
) {
    companion object
}
