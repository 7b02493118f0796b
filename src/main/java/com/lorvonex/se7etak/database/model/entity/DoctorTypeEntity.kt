/*
 * Room row stored in doctor_type_table and keyed by id, whose type may be null.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "doctor_type_table")
data class DoctorTypeEntity(
    @PrimaryKey
    val id: Int,
    val type: String?
) {
    companion object
}
