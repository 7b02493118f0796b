/*
 * Reads cities, areas and scans from the configuration repository's local DAOs and maps them to
 * models. Each DAO query returns a flow, and only its first emission is taken, so callers get a
 * one-time snapshot rather than ongoing updates.
 */
package com.lorvonex.se7etak.prilania.data

import app.common.LocalizationManager
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.ScanModel
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.prilania.domain.PrilaNiaLocalRepo
import kotlinx.coroutines.flow.first

class PrilaNiaLocalRepoImpl(
    private val configRepo: ConfigRepo
) : PrilaNiaLocalRepo {

    /**
     * Cities and areas come from the configuration cache (the config repository's DAOs), mapped
     * through each model's fromEntities.
     */
    override suspend fun getCities(): List<CityModel> {
        // The app's current language is passed into the query, so results depend on the language
        // active when the call runs.
        val items = configRepo.citiesDao.getAllCities(LocalizationManager.instance.language).first()
        return CityModel.Companion.fromEntities(items)
    }

    override suspend fun getAreas(cityId: Int): List<AreaModel> {
        val items = configRepo.areaDao.getAreasByCityId(cityId, LocalizationManager.instance.language).first()
        return AreaModel.Companion.fromEntities(items)
    }

    override suspend fun getScans(): List<ScanModel> {
        // Scans are not filtered by language; each entity's fields are copied into a ScanModel
        // whose last flag always starts as false.
        return configRepo.scanDao.getAll().first().map {
            ScanModel(
                it.name,
                it.id,
                it.arName,
                it.description,
                it.arDescription,
                false
            )
        }
    }

}
