/*
 * Room row keyed by id that holds a name and an icon path; the table takes the class name.
 */
package com.lorvonex.se7etak.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class BenefitEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val iconPath: String
) {
    companion object
}
