/*
 * Room entity for a city row keyed by id, with column names set explicitly to the property names;
 * BaseViewModel.loadCityName reads enName through citiesDao.getCityById.
 */
package com.lorvonex.core.database.model.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class CityEntity(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "enName") val enName: String,
    @ColumnInfo(name = "arName") val arName: String? = "",
    @ColumnInfo(name = "countryId") val countryId: Int,
) {
    companion object {

    }
}
