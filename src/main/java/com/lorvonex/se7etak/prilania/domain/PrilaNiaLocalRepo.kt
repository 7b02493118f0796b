package com.lorvonex.se7etak.prilania.domain

import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.ScanModel

/**
 * The radiology request's cached reference data: the cities, a city's areas and the scans to pick.
 */
interface PrilaNiaLocalRepo {
    suspend fun getCities(): List<CityModel>

    suspend fun getAreas(cityId: Int): List<AreaModel>

    suspend fun getScans(): List<ScanModel>
}
