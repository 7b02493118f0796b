/*
 * Room entity for a bundle row keyed by id; arName is nullable and defaults to empty.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class BundleEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val arName: String? = "",
) {
    companion object {

    }
}
