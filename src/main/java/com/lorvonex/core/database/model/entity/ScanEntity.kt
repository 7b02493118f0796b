/*
 * Room row keyed by id, with a name and a description, each also in Arabic; only arName is
 * nullable, and it defaults to empty.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class ScanEntity(
        @PrimaryKey val id: Int,
        val name: String,
        val arName: String? = "",
        val description: String,
        val arDescription: String
) {
    companion object
}
