/*
 * Loads the startup data for the splash screen: it fetches version records, then checks whether
 * the stored configuration is out of date and, if it is, downloads and saves it. loadVersions must
 * finish first, because loadConfigurations reads the versionResponse it leaves behind.
 * Configuration data is split into countries, cities, areas and other lists, which are saved
 * through ConfigRepo, while text values and the stored config version go to its preferences store.
 * Results reach the UI through configLoaded and latestVersion, and each loader sends its failures
 * to its own handler, which calls handleError.
 */
package com.lorvonex.se7etak.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase
import com.lorvonex.se7etak.database.model.Area
import com.lorvonex.se7etak.database.model.CityModel
import com.lorvonex.se7etak.database.model.response.ConfigurationsResponse
import com.lorvonex.se7etak.model.VersionModel
import com.lorvonex.se7etak.model.response.Identifiers
import com.lorvonex.se7etak.model.response.VersionResponse
import com.lorvonex.se7etak.repo.ConfigRepo
import kotlinx.coroutines.launch

class SplashViewModel(private val configRepo: ConfigRepo, private val firebaseAnonymousLoginUseCase: FirebaseAnonymousLoginUseCase) :
    BaseViewModel() {

    /**
     * Stays null until loading finishes and becomes true both when the stored version already
     * matches and after a fresh download; nothing here sets it to false.
     */
    private val _configLoaded: MutableLiveData<Boolean?> = MutableLiveData(null)
    val configLoaded: LiveData<Boolean?> get() = _configLoaded
    val latestVersion = MutableLiveData<VersionModel?>()


    /**
     * Set by loadVersions; it stays null if the response carried no data.
     */
    var versionResponse: VersionResponse? = null

    private suspend fun saveConfig(configurationsResponse: ConfigurationsResponse?) {
        if (configurationsResponse == null) return

        val cities = ArrayList<CityModel>()
        val areas = ArrayList<Area>()
        // Flattens the cities of every country into one list, dropping null entries, and then
        // gathers the areas of those cities; for example, two countries with 3 and 4 cities give 7
        // cities.
        configurationsResponse.countries.map { cities.addAll(it.cities.filterNotNull()) }
        cities.map { items -> areas.addAll(items.areas) }

        configRepo.saveCountries(configurationsResponse.countries)
        configRepo.saveCities(cities)
        configRepo.saveAreas(areas)
        // Each test category is saved only when both the tests block and that list are present.
        configurationsResponse.tests?.labs?.let { configRepo.saveLabs(it) }
        configurationsResponse.tests?.scans?.let { configRepo.saveScans(it) }
        configurationsResponse.tests?.covids?.let { configRepo.saveCovids(it) }
        configurationsResponse.tests?.bundles?.let { configRepo.saveBundles(it) }
        configRepo.saveDoctorTitles(configurationsResponse.doctorTitles)
        configRepo.saveDoctorTypes(configurationsResponse.doctorTypes)
        configRepo.saveRelations(configurationsResponse.relations)
        configRepo.preferences().store.putString("appointment_notes_en", configurationsResponse.appointmentNotes.english ?: "")
        configRepo.preferences().store.putString("appointment_notes_ar", configurationsResponse.appointmentNotes.arabic ?: "")
    }

    fun firebaseSignInAnonymously() {
        viewModelScope.launch {
            firebaseAnonymousLoginUseCase.execute()
        }
    }

    fun loadConfigurations() {
        viewModelScope.launch(ConfigurationsErrorHandler(this@SplashViewModel)) {
            // Throws if loadVersions has not stored a response yet, and the exception goes to
            // ConfigurationsErrorHandler.
            val response = versionResponse!!
            val latestConfigVersion = response.versions.lastOrNull { it.identifier == Identifiers.CONFIGURATION_VERSION.value } ?: response.versions[5]

            // The stored configuration is still current, nothing to download
            if (configRepo.preferences().store.getString("config_version") == latestConfigVersion.version) {
                _configLoaded.value = true
            } else {

                val configurationsResponse = configRepo.getConfigurations()

                saveConfig(configurationsResponse.data)

                // The version is recorded only when data arrived, so a null payload keeps the old
                // version and the next launch compares again.
                if (configurationsResponse.data != null) {
                    configRepo.preferences().store.putString(
                        "config_version",
                        latestConfigVersion.version
                    )
                }

                configRepo.preferences().store.putString(
                    "config_PrivacyPolicy_ar", configurationsResponse.data?.PrivacyPolicy?.arabic ?: ""
                )

                configRepo.preferences().store.putString(
                    "config_PrivacyPolicy_en", configurationsResponse.data?.PrivacyPolicy?.english ?: ""
                )

                configRepo.preferences().store.putString(
                    "config_TermsAndConditions_ar", configurationsResponse.data?.TermsAndConditions?.arabic ?: ""
                )

                configRepo.preferences().store.putString(
                    "config_TermsAndConditions_en", configurationsResponse.data?.TermsAndConditions?.english ?: ""
                )
                _configLoaded.value = true
            }
        }

    }

    fun loadVersions() {
        viewModelScope.launch(VersionsErrorHandler(this@SplashViewModel)) {
            val appVersionResponse = configRepo.getVersions()

            versionResponse = appVersionResponse.data
            var latestVersion: VersionModel? = null
            versionResponse?.let { card ->
                var latestUpdatedVersionModel = card.versions[0]
                card.versions.map {
                    if (it.identifier == Identifiers.ANDROID_APP_VERSION.value)
                        latestUpdatedVersionModel = it
                }
                latestVersion = latestUpdatedVersionModel
            }
            // postValue delivers null when the response had no data.
            this@SplashViewModel.latestVersion.postValue(latestVersion)
        }
    }
}
