package com.lorvonex.se7etak.prilania.data

import com.lorvonex.se7etak.database.model.AreaModel
import com.lorvonex.se7etak.database.model.CityModel
import com.lorvonex.se7etak.database.model.ScanModel
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.prilania.domain.PrilaNiaLocalRepo
import com.lorvonex.se7etak.tests.data.RequestRepository

class PrilaNiaLocalRepoImpl(
    private val configRepo: ConfigRepo,
    private val testsRepo: RequestRepository
) : PrilaNiaLocalRepo {

    /**
     * Cities and areas come from the tests repository rather than the config repository, mapped
     * through each model's fromEntities.
     */
    override suspend fun getCities(): List<CityModel> {
        val items = testsRepo.getCities()
        return CityModel.fromEntities(items)
    }

    override suspend fun getAreas(cityId: Int): List<AreaModel> {
        val items = testsRepo.getAreas(cityId)
        return AreaModel.fromEntities(items)
    }

    /**
     * Scans are read from the config repository's scan table; every ScanModel gets false as its
     * last argument, whatever the stored row holds.
     */
    override suspend fun getScans(): List<ScanModel> {
        return configRepo.scanDao().getAll().map {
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
