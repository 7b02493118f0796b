/*
 * Room row for a country, keyed by id, with English and Arabic names.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName set, Room names the table after the class.
 */
@Entity
@Keep
data class CountryEntity(
        @PrimaryKey var id: Int,

        @ColumnInfo(name = "enName")
        var enName: String,

        @ColumnInfo(name = "arName")
        var arName: String
) {
    companion object
}
