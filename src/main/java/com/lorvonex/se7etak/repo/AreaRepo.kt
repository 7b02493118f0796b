/*
 * Each extension on AreaRepository moves to Dispatchers.IO, calls one of its DAOs, and suspends
 * until the returned Flow emits, returning only that first emission as a snapshot rather than
 * observing later changes.
 */
package com.lorvonex.se7etak.repo

import app.area.AreaRepository
import app.common.LocalizationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Ids are passed as strings to the by-id queries, and area and city queries are filtered by
 * LocalizationManager's current language.
 */
suspend fun AreaRepository.getArea(areaId: Int) = withContext(Dispatchers.IO) {
    areaDao.getAreasById(areaId.toString(),LocalizationManager.instance.getLanguage()).first()
}

suspend fun AreaRepository.getAreasByCityId(id: Int) = withContext(Dispatchers.IO) {
    areaDao.getAreasByCityId(id,LocalizationManager.instance.getLanguage()).first()
}

suspend fun AreaRepository.getCitiesByCountryId(id: Int) = withContext(Dispatchers.IO) {
    citiesDao.getCitiesByCountryId(id,LocalizationManager.instance.getLanguage()).first()
}

suspend fun AreaRepository.getCity(cityId: Int) = withContext(Dispatchers.IO) {
    citiesDao.getCitiesById(cityId.toString(),LocalizationManager.instance.getLanguage()).first()
}

/**
 * Country queries take no language argument, unlike the area and city ones.
 */
suspend fun AreaRepository.getCountry(countryId: Int) = withContext(Dispatchers.IO) {
    countriesDao.searchById(countryId.toString()).first()
}

suspend fun AreaRepository.getCountries() = withContext(Dispatchers.IO) {
    countriesDao.getAll().first()
}
