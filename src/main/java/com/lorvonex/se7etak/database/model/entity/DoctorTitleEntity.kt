package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.common.LocalizationManager
/**
 * The explicit tableName keeps the table across class renames. name has no backing field, so Room
 * gets no column.
 */
@Keep
@Entity(tableName = "doctor_title_table")
data class DoctorTitleEntity(
    @PrimaryKey
    val id: Int,
    val arTitle: String?,
    val enTitle: String?
) {
    // Title in the app's current language: Arabic for "ar", English otherwise
    val name
        get() = if (LocalizationManager.instance.getLanguage() == "ar") arTitle else enTitle

    companion object
}
