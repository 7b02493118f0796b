/*
 * Drives the splash screen's startup checks. loadVersions fetches the server's version
 * information, then loadConfigurations compares it with the stored config version and the cached
 * complaint lists. When a refresh is needed, it downloads the full configuration and rewrites the
 * local database tables and preferences. Results reach the UI through versionLiveData,
 * configLoaded and the prominent disclosure StateFlow. versionResponse is the state shared between
 * the two loaders, so loadVersions must finish before loadConfigurations runs; otherwise the !!
 * dereference throws into ConfigurationsErrorHandler.
 */
package com.lorvonex.se7etak.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.CountryModel
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.BundleEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.CountryEntity
import com.lorvonex.core.database.model.entity.CovidEntity
import com.lorvonex.core.database.model.entity.DoctorTitleEntity
import com.lorvonex.core.database.model.entity.DoctorTypeEntity
import com.lorvonex.core.database.model.entity.LabEntity
import com.lorvonex.core.database.model.entity.RelationEntity
import com.lorvonex.core.database.model.entity.ScanEntity
import com.lorvonex.core.database.model.response.ConfigurationsResponse
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase
import com.lorvonex.se7etak.model.VersionModel
import com.lorvonex.se7etak.model.response.VersionResponse
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.prominent_disclosure.data.ProminentDisclosureFetch as GetProminentDisclosureUseCase
import disclosure.SetProminentDisclosureUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.google.gson.Gson
import settings.SettingsRepositoryImpl
import state.CommonViewState
import user.GetUserUseCase
import app.splash.util.CommonUtils

/**
 * Every public action launches in viewModelScope, so pending work is cancelled when the view model
 * is cleared.
 */
class SplashViewModel(
    private val configRepo: ConfigRepo,
    private val firebaseAnonymousLoginUseCase: FirebaseAnonymousLoginUseCase,
    private val setProminentDisclosureUseCase: SetProminentDisclosureUseCase,
    private val getProminentDisclosureUseCase: GetProminentDisclosureUseCase,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel() {

    /**
     * Receives the primary version from loadVersions through postValue, and receives null when the
     * versions response carried no data.
     */
    val versionLiveData = MutableLiveData<VersionModel>()
    /**
     * Filled by loadVersions and read with !! by loadConfigurations and updateConfig; it stays
     * null until a versions call succeeds.
     */
    private var versionResponse: VersionResponse? = null
    /**
     * Starts as null so observers can tell "not decided yet" from a result. loadConfigurations
     * sets it to true only when every needed update finished without throwing; on failure it keeps
     * its old value.
     */
    val configLoaded = MutableLiveData<Boolean>(null)
    val configLoadedData: LiveData<Boolean> = configLoaded
    /**
     * Starts in a loading state with no data; getProminentDisclosure replaces it with a
     * non-loading state that carries the fetched value.
     */
    private val _prominentDisclosure = MutableStateFlow(CommonViewState<Boolean>(isLoading = true))
    val prominentDisclosure = _prominentDisclosure
    private val _accepted = MutableStateFlow(false)
    val accepted = _accepted

    /**
     * Fetches the full configuration, persists it through saveConfig, records the secondary
     * version, then stores the privacy and terms texts. Any exception from the network call or the
     * DAOs propagates to the calling coroutine and so to ConfigurationsErrorHandler.
     */
    private suspend fun updateConfig() {
        //get configuration
        val secondaryVersion = versionResponse!!.secondaryVersion
        val configResponse = configRepo.getConfigurations()
        val configurationsResponse = configResponse.data
        // saveConfig does nothing for a null payload, so a response without data leaves every
        // table as it was.
        saveConfig(configurationsResponse)
        // The version is recorded only after saveConfig returns, and only when data came. A save
        // that throws or a null payload leaves the old version, so the next launch fetches again.
        if (configurationsResponse != null) configRepo.versionPref.setConfigVersion(secondaryVersion.version)
        //set privacy and terms
        configRepo.versionPref.preferences.putString(
            "config_PrivacyPolicy_ar",
            configurationsResponse?.privacyPolicy?.arabic ?: ""
        )
        // These four text keys are written even when the payload is null, in which case each one
        // becomes an empty string and the earlier text is replaced.
        configRepo.versionPref.preferences.putString(
            "config_PrivacyPolicy_en",
            configurationsResponse?.privacyPolicy?.english ?: ""
        )
        configRepo.versionPref.preferences.putString(
            "config_TermsAndConditions_ar",
            configurationsResponse?.termsAndConditions?.arabic ?: ""
        )
        configRepo.versionPref.preferences.putString(
            "config_TermsAndConditions_en",
            configurationsResponse?.termsAndConditions?.english ?: ""
        )
    }

    /**
     * Replaces the cached reference data with the server copy. Tables are written one after
     * another, each cleared by deleteAll before its insert, so an exception partway stops at that
     * table.
     */
    private suspend fun saveConfig(configurationsResponse: ConfigurationsResponse?) {
        if (configurationsResponse != null) {
            val cities = ArrayList<CityModel>()
            val areas = ArrayList<AreaModel>()
            // Cities are flattened from every country first, then areas from those cities; two
            // countries with two cities of three areas each give 4 cities and 12 areas.
            for (country: CountryModel in configurationsResponse.countries) cities.addAll(
                country.cities.toList()
            )
            for (city: CityModel in cities) areas.addAll(city.areas)
            val complainsLists =
                configurationsResponse.complaintReasons
            //complains
            val complaintsPreferences = configRepo.complaintsPreferences
            // Each reason list is stored as the string Gson().toJson returns. An empty value under any
            // of these three keys makes loadConfigurations call updateConfig.
            val walkInList = Gson().toJson(complainsLists.walkInReasons)
            val insuredList = Gson().toJson(complainsLists.lcaTpaReasons)
            val guestList = Gson().toJson(complainsLists.guestReasons)
            complaintsPreferences.preferences.putString("walk_in_complains_lists", walkInList)
            complaintsPreferences.preferences.putString("insured_complains_lists", insuredList)
            complaintsPreferences.preferences.putString("guest_complains_lists", guestList)
            //countries
            configRepo.countriesDao.deleteAll()
            // A missing Arabic name is stored as an empty string rather than null.
            configRepo.countriesDao.insert(configurationsResponse.countries.map {
                CountryEntity(it.countryId, it.enName, it.arName ?: "")
            })
            //cities
            configRepo.citiesDao.deleteAll()
            // Each city row keeps its countryId and each area row its cityId, which links the
            // three tables built from the same nested response.
            configRepo.citiesDao.insertCities(cities.map {
                CityEntity(
                    it.id,
                    it.enName,
                    it.name, it.countryId
                )
            })
            //areas
            configRepo.areaDao.deleteAll()
            configRepo.areaDao.insertAreas(areas.map {
                AreaEntity(
                    it.id,
                    it.cityId,
                    it.enName,
                    it.name
                )
            })
            // A test category is replaced only when its list is present. A null tests block or a
            // null category keeps the previously stored rows, while an empty list clears them.
            configurationsResponse.tests?.let { tests ->
                tests.labs?.let { labs ->
                    configRepo.labDao.deleteAll()
                    configRepo.labDao.insertAll(labs.map { LabEntity(it.id, it.name, it.arName ?: "") })
                }
                tests.scans?.let { scans ->
                    configRepo.scanDao.deleteAll()
                    configRepo.scanDao.insertAll(scans.map { ScanEntity(it.id, it.name, it.arName, it.shortDescription ?: "", it.arShortDescription ?: "") })
                }
                tests.covids?.let { covids ->
                    configRepo.covidDao.deleteAll()
                    configRepo.covidDao.insert(covids.map { CovidEntity(it.covidId, it.name, it.arName ?: "") })
                }
                tests.bundles?.let { bundles ->
                    configRepo.bundleDao.deleteAll()
                    configRepo.bundleDao.insertBundles(bundles.map { BundleEntity(it.id, it.name, it.arName) })
                }
            }
            // Unlike the test categories, these three lists are always cleared and rewritten, so
            // an empty list from the server empties the table.
            configRepo.doctorTitleDao.deleteAll()
            configRepo.doctorTitleDao.insert(configurationsResponse.doctorTitles.map { DoctorTitleEntity(it.id, it.arTitle, it.enTitle) })
            configRepo.doctorTypeDao.deleteAll()
            configRepo.doctorTypeDao.insert(configurationsResponse.doctorTypes.map { DoctorTypeEntity(it.id, it.type) })
            configRepo.relationDao.deleteAll()
            configRepo.relationDao.insertAll(configurationsResponse.relations.map { RelationEntity(it.relationId, it.enName, it.arName ?: "") })
            //save appointment notes
            configRepo.versionPref.preferences.putString(
                "appointment_notes_en",
                configurationsResponse.appointmentNotes.enNote ?: ""
            )
            configRepo.versionPref.preferences.putString(
                "appointment_notes_ar",
                configurationsResponse.appointmentNotes.arNote ?: ""
            )
            //set in app configurations
            configurationsResponse.appConfigurations?.let { configurations ->
                for (c in configurations) {
                    // Only these two keys are acted on and any other key is ignored. A flag
                    // becomes true only for the exact string "true", so "True" or "1" sets it
                    // false, and an absent key leaves the flag unchanged.
                    when (c.key) {
                        "ShowOcAndroid" -> configRepo.setOrangeCashFlag(c.value == "true")
                        "ShowPaymobAndroid" -> configRepo.setPaymobFlag(c.value == "true")
                    }
                }
            }
        }
    }

    /**
     * Runs the anonymous login in viewModelScope; this view model exposes no result from it.
     */
    fun firebaseSignInAnonymously() {
        viewModelScope.launch {
            firebaseAnonymousLoginUseCase.invoke()
        }
    }

    /**
     * Emits one state with isLoading false and the fetched value; until then collectors see the
     * initial loading state.
     */
    fun getProminentDisclosure() {
        viewModelScope.launch {
            _prominentDisclosure.emit(CommonViewState(isLoading = false, data = getProminentDisclosureUseCase()))
        }
    }

    /**
     * The write runs in a launched coroutine, so it completes after this call returns; the
     * accepted flow is not updated here.
     */
    fun setProminentDisclosure(accepted: Boolean) {
        viewModelScope.launch {
            // stores the user's choice in the settings preferences
            ((setProminentDisclosureUseCase.repository as GetUserUseCase).settingsRepository as SettingsRepositoryImpl)
                .preferences.putBoolean("prominent_disclosure", accepted)
        }
    }

    /**
     * Decides whether the cached configuration needs a refresh, runs the refresh if so, then sets
     * configLoaded to true.
     */
    fun loadConfigurations() {
        viewModelScope.launch(ConfigurationsErrorHandler(this)) {
            //check local versions
            val secondaryVersion = versionResponse!!.secondaryVersion
            val primaryVersion = versionResponse!!.primaryVersion
            // Read once, before the complaints check, so an updateConfig run in that check does
            // not change the version comparison below.
            val sharedVersion = configRepo.versionPref.getConfigVersion()
            val complaintsPreferences = configRepo.complaintsPreferences
            //check complains
            if (complaintsPreferences.preferences.getString("walk_in_complains_lists", "").isNullOrEmpty() ||
                complaintsPreferences.preferences.getString("insured_complains_lists", "").isNullOrEmpty() ||
                complaintsPreferences.preferences.getString("guest_complains_lists", "").isNullOrEmpty()
            ) {
                // Missing complaint lists force a download even when the stored version already
                // matches the server's.
                updateConfig()
            }
            val currentVersion = "2.27.1"
            //check config versions
            if (sharedVersion == null ||
                sharedVersion != secondaryVersion.version
            ) {
                // This is null when no version is stored, true when the stored version compares
                // below the server's minimumVersion, and false otherwise.
                val application_Can_be_updated = sharedVersion?.let {
                    sharedVersion.compareTo(
                        secondaryVersion.minimumVersion
                    ) < 0
                }
                // updateConfig runs when isVersionCurrent holds or the flag above is not true. For
                // example, with no stored version the flag is null, so the download runs; with a
                // stored version below minimumVersion the flag is true, so the download runs only
                // if isVersionCurrent returns true.
                if (CommonUtils.isVersionCurrent(
                        currentVersion,
                        primaryVersion.version
                    ) || application_Can_be_updated != true
                ) updateConfig()
            }
            // Reached only if nothing above threw; it is assigned directly because viewModelScope
            // launches on the main thread.
            configLoaded.value = true
        }
    }

    /**
     * Fetches the version information and publishes the primary version; it must complete before
     * loadConfigurations is called.
     */
    fun loadVersions() {
        viewModelScope.launch(VersionsErrorHandler(this)) {
            val versionsResponse = configRepo.getVersions()
            // A response with null data clears any earlier versionResponse, and versionLiveData
            // then receives null.
            versionResponse = versionsResponse.data
            val primary = versionResponse?.primaryVersion
            // postValue delivers on the main thread later, so observers may see only the last of
            // several quick updates.
            versionLiveData.postValue(primary)
        }
    }
}
