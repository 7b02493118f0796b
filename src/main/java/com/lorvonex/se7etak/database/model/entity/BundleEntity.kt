/*
 * Room row keyed by id with name and arName; its table takes the class name.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class BundleEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val arName: String
) {
    companion object
}
