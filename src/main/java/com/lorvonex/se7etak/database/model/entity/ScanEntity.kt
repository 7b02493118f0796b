/*
 * Room entity holding one scan record, keyed by a unique integer id, with name and description
 * text in two variants.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class ScanEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val arName: String,
    val description: String,
    val arDescription: String
) {
    /**
     * The empty companion object lets companion extension functions be declared for ScanEntity.
     */
    companion object
}
