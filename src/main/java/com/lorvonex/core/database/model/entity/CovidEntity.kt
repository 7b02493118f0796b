/*
 * Room row keyed by id, with a name and a nullable Arabic name that defaults to empty.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
data class CovidEntity(
        @PrimaryKey val id: Int,
        val name: String,
        val arName: String? = ""
) {
    companion object
}
