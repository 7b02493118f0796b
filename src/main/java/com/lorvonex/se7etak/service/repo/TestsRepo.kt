package com.lorvonex.se7etak.service.repo

import app.common.LocalizationManager
import app.database.dao.AreaDao
import app.database.dao.BundleDao
import app.database.dao.CityDao2
import app.database.dao.CovidDao
import app.database.dao.LabDao
import base.BaseRepo
import kotlinx.coroutines.flow.first

/**
 * The service requests' repository: its calls (labs and prices, a lab's branches, a TPA request's
 * details) are the extension functions of this package, through the shared NetworkManager.
 */
class TestsRepo : BaseRepo(4) {

    /**
     * The configuration tables the tests screens read (set by the graph, like ConfigRepo's).
     */
    lateinit var citiesDao: CityDao2
    lateinit var areaDao: AreaDao
    lateinit var labDao: LabDao
    lateinit var bundleDao: BundleDao
    lateinit var covidDao: CovidDao

    suspend fun getCities() = citiesDao.getAllCities(LocalizationManager.instance.language).first()

    suspend fun getAreas(cityId: Int) = areaDao.getAreasByCityId(cityId, LocalizationManager.instance.language).first()
}
