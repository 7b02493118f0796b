/*
 * Room row keyed by id whose fields are var, so callers can change them after creation.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class CountryEntity(
    @PrimaryKey
    var id: Int,
    var enName: String,
    var arName: String
) {
    companion object
}
