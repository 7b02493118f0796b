/*
 * Looks up countries and cities through two DAOs, moving each query onto Dispatchers.IO so the
 * caller's thread isn't blocked. Both DAOs are lateinit and must be assigned before any method
 * runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.lorvonex.host.repo

import com.lorvonex.database.dao.CitiesDao
import com.lorvonex.database.dao.CountriesDao
import com.lorvonex.database.data.model.City
import com.lorvonex.database.data.model.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AreaRepo {

    // Data sources for the country and city lookups below.
    lateinit var countriesDao: CountriesDao

    lateinit var citiesDao: CitiesDao

    suspend fun getCountries(): List<Country> {
        return withContext(Dispatchers.IO) {
            countriesDao.getAllCountries()
        }
    }

    /**
     * The Int id is turned into a String for the DAO, and the result is a list rather than a
     * single country.
     */
    suspend fun getCountry(countryId: Int): List<Country> {
        return withContext(Dispatchers.IO) {
            countriesDao.getCountryById(countryId.toString())
        }
    }

    suspend fun getCity(cityId: Int): List<City> {
        return withContext(Dispatchers.IO) {
            citiesDao.getCityById(cityId.toString())
        }
    }

    suspend fun getCitiesByCountryId(countryId: Int): List<City> {
        return withContext(Dispatchers.IO) {
            // Unlike the single-item lookups, this passes the Int id to the DAO unchanged.
            citiesDao.getCitiesByCountryId(countryId)
        }
    }

}
