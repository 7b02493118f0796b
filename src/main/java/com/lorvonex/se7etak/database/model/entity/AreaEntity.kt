/*
 * Room row keyed by id that points to its city through cityId; the table takes the class name.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class AreaEntity(
    @PrimaryKey
    val id: Int,
    val cityId: Int,
    val enName: String,
    val name: String
) {
    companion object
}
