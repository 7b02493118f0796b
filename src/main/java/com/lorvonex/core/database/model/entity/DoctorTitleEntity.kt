/*
 * Room row in doctor_title_table, keyed by id, holding Arabic and English titles.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.LocalizationManager

@Entity(tableName = "doctor_title_table")
@Keep
data class DoctorTitleEntity(
        @PrimaryKey val id: Int,
        val arTitle: String?,
        val enTitle: String?
) {
    companion object;

    /**
     * This has no backing field, so Room stores no column for it; each read returns arTitle when
     * the language is "ar", else enTitle, and either may be null.
     */
    val name: String? get() = if (LocalizationManager.instance.language == "ar") arTitle else enTitle
}
