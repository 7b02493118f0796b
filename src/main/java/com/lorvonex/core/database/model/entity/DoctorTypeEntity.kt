/*
 * Room row in doctor_type_table that pairs an id with a nullable type string.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "doctor_type_table")
@Keep
data class DoctorTypeEntity(
        @PrimaryKey val id: Int,
        val type: String?
) {
    companion object
}
