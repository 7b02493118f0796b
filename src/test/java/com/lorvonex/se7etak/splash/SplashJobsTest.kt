package com.lorvonex.se7etak.splash

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.SettingsHolder
import app.session.UserSession
import app.state3.AppStateHolder
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.se7etak.prominent_disclosure.data.ProminentDisclosureFetch
import com.lorvonex.se7etak.repo.ConfigRepo
import disclosure.SetProminentDisclosureUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import settings.SettingsRepositoryImpl
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import user.GetUserUseCase

/**
 * The start-up's view model against the backend stand-in, built as the app's graph builds it:
 * the version check's input, the configuration saved to Room and preferences, and the
 * prominent-disclosure answer that lets the start go on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashJobsTest {
    private lateinit var backend: Backend
    private lateinit var db: ConfigurationsDatabase
    private lateinit var configRepo: ConfigRepo
    private lateinit var viewModel: SplashViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        val session = UserSession()
        configRepo = ConfigRepo().apply {
            networkManager = NetworkManager().apply {
                userPref = session
                remoteConfigManager = RemoteConfigManager()
            }
            citiesDao = db.cityDao()
            cacheDao = db.cityDao()
            areaDao = db.areaDao()
            countriesDao = db.countryDao()
            scanDao = db.scanDao()
            labDao = db.labDao()
            bundleDao = db.bundleDao()
            covidDao = db.covidDao()
            doctorTitleDao = db.doctorTitleDao()
            doctorTypeDao = db.doctorTypeDao()
            relationDao = db.relationDao()
            versionPref = ConfigStore()
            userPref = session
            complaintsPreferences = SettingsHolder()
        }
        val prefRepo = PrefRepo(session, ConfigStore(), db.cityDao())
        val settings = AppStateHolder().state
        viewModel = SplashViewModel(
            configRepo,
            FirebaseAnonymousLoginUseCase(prefRepo),
            SetProminentDisclosureUseCase(GetUserUseCase(SettingsRepositoryImpl(settings))),
            ProminentDisclosureFetch(AppStateHolder()),
            GetUserUseCase(SettingsRepositoryImpl(settings))
        ).also { it.prefRepo = prefRepo }
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun versionsThenConfigurationAreDownloadedAndSaved() = runBlocking {
        viewModel.loadVersions()
        awaitUntil { viewModel.versionLiveData.value != null }
        // the patient app's Android version is what the update check compares
        assertEquals("2.27.1", viewModel.versionLiveData.value!!.version)

        viewModel.loadConfigurations()
        awaitUntil { viewModel.configLoadedData.value == true }

        assertTrue(db.countryDao().getAll().first().isNotEmpty())
        assertTrue(db.relationDao().getAll().first().isNotEmpty())
        // the configuration's version is kept, so the next start does not download it again
        assertEquals("1.0.4", configRepo.versionPref.getConfigVersion())
        assertFalse(configRepo.versionPref.preferences.getString("config_PrivacyPolicy_en", "").isNullOrEmpty())
        assertFalse(configRepo.complaintsPreferences.preferences.getString("guest_complains_lists", "").isNullOrEmpty())
    }

    @Test
    fun acceptedDisclosureIsRememberedForTheNextStart() {
        viewModel.getProminentDisclosure()
        awaitUntil { !viewModel.prominentDisclosure.value.isLoading }
        assertEquals(false, viewModel.prominentDisclosure.value.data)

        viewModel.setProminentDisclosure(true)
        awaitUntil { AppStateHolder().state.getBoolean("prominent_disclosure", false) }
        viewModel.getProminentDisclosure()
        awaitUntil { viewModel.prominentDisclosure.value.data == true }
    }
}
