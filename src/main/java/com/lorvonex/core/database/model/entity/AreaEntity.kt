/*
 * Room entity for an area row keyed by id, linked to a city through cityId.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AreaEntity(
    @PrimaryKey val id: Int,
    val cityId: Int,
    val enName: String,
    val name: String,
) {
    companion object {

    }
}
