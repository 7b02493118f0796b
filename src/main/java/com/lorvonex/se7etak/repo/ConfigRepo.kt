/*
 * Groups configuration data sources and fetches app versions and configurations. The owner must
 * assign the lateinit DAOs and preference stores before use. The two suspend calls issue GET
 * requests on Dispatchers.IO through networkManager. The flag setters persist booleans into
 * versionPref's preferences.
 */
package com.lorvonex.se7etak.repo

import app.database.dao.AreaDao
import app.database.dao.BundleDao
import app.database.dao.CityDao2
import app.database.dao.CountryDao
import app.database.dao.CovidDao
import app.database.dao.DoctorTitleDao
import app.database.dao.DoctorTypeDao
import app.database.dao.LabDao
import app.database.dao.RelationDao
import app.database.dao.ScanDao
import base.BaseRepo
import app.session.ConfigStore
import app.session.SettingsHolder
import app.session.UserSession
import com.lorvonex.core.database.model.response.ConfigurationsResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.model.response.VersionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigRepo : BaseRepo(4) {

    /**
     * Each lateinit field must be assigned by whoever creates this object, and reading one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var citiesDao: CityDao2
    lateinit var areaDao: AreaDao
    lateinit var countriesDao: CountryDao
    lateinit var scanDao: ScanDao
    lateinit var labDao: LabDao
    lateinit var bundleDao: BundleDao
    lateinit var covidDao: CovidDao


    lateinit var versionPref: ConfigStore
    lateinit var userPref: UserSession
    lateinit var complaintsPreferences: SettingsHolder
    lateinit var doctorTitleDao: DoctorTitleDao
    lateinit var doctorTypeDao: DoctorTypeDao
    lateinit var cacheDao: CityDao2
    lateinit var relationDao: RelationDao

     /**
      * The caller's thread is not blocked: the GET runs on Dispatchers.IO, and VersionResponse is
      * passed as the type that the result of the BaseResponse call holds.
      */
     suspend fun getVersions(): BaseResponse<VersionResponse> = withContext( Dispatchers.IO) {
         networkManager.getRequest("api/AppsVersions/PatientAppVersions", responseType = VersionResponse::class.java)
     }

    suspend fun getConfigurations()= withContext(Dispatchers.IO) {
        networkManager.getRequest("api/Configuration/GetConfigurations", responseType = ConfigurationsResponse::class.java)
    }

    /**
     * Both flag setters write into versionPref.preferences, so versionPref must be initialized
     * first, and anything reading these flags must use the same key strings.
     */
    fun setOrangeCashFlag(enabled: Boolean) = versionPref.preferences.putBoolean("ShowOcAndroid", enabled)

    fun setPaymobFlag(enabled: Boolean) = versionPref.preferences.putBoolean("ShowPaymobAndroid", enabled)
}
