/*
 * Room row keyed by id with enName and arName; its table takes the class name.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class RelationEntity(
    @PrimaryKey
    val id: Int,
    val enName: String,
    val arName: String
) {
    companion object
}
