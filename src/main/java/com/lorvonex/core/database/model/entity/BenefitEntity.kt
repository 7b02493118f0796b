/*
 * Room entity for a benefit row keyed by id, holding its name and icon path.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class BenefitEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val iconPath: String,

) {
    companion object {

    }
}
