/*
 * Room row keyed by id, with an English name and a nullable Arabic name that defaults to empty.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class RelationEntity(
        @PrimaryKey val id: Int,
        val enName: String,
        val arName: String? = ""
) {
    companion object
}
