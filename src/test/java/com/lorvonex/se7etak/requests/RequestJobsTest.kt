/*
 * Tests the medicine and hospital request view models and the delivery city and area lookups
 * against a Backend started for each test. setUp signs the patient in through NetworkManager the
 * same way as the PSP tests and seeds an in-memory Room database with two cities and three areas.
 * The view models are built by hand from their use cases over that network and database, with no
 * Hilt. Results come through state flows, polled by awaitUntil for up to 10 seconds while the main
 * looper is pumped.
 */
package com.lorvonex.se7etak.requests

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.base.core.LcaRequestsRepo
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.UserSession
import com.google.firebase.FirebaseApp
import com.lorvonex.core.LcaRequestsResponse
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel
import com.lorvonex.se7etak.lca_request.data.repository.LcaRequestsRepoImpl
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel
import currentuser.CurrentUserUseCase
import areas.GetAreasUseCase
import datasource.HospitalRequestDataSource
import insurance.api.NetworkManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.AddHospitalRequestUseCase
import usecase.MedicineRequestUseCase

/**
 * The rules the service-request jobs rest on, through their view models against the backend
 * stand-in: no document, the delivery cities and areas of the configuration cache. The jobs
 * themselves run from the app's start in RequestStartJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestJobsTest {
    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession
    private lateinit var db: ConfigurationsDatabase

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        // Started before the system properties are read, so the network stack picks up this
        // backend's client settings.
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // Cleared before the first request, so each test's backend is used.
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // If the login fails, data is null and the !! stops setUp.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // Both cities belong to the same parent id 1.
        db.cityDao().insertCities(listOf(CityEntity(1, "Cairo", "القاهرة", 1), CityEntity(2, "Giza", "الجيزة", 1)))
        // Maadi has id 2 and Nasr City id 1, so the expected "Maadi, Nasr City" order is not id
        // order; Dokki belongs to city 2 and must be left out for city 1.
        db.areaDao().insertAreas(listOf(AreaEntity(2, 1, "Maadi", "المعادي"), AreaEntity(1, 1, "Nasr City", "مدينة نصر"), AreaEntity(4, 2, "Dokki", "الدقي")))
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun medicineOrderWithoutAPrescriptionGivesTheBackendsMessage() {
        val vm = medicineViewModel()
        // An address is set, but no prescription photo.
        vm.address = "12 Road 9, Maadi, Cairo"

        vm.addMedicineRequest()
        awaitUntil { vm.medicineRequestState.value.error != null }

        assertEquals("Please upload a photo of your prescription", vm.medicineRequestState.value.error!!.message)
        // The refused order must leave the request history empty.
        assertTrue(history().requests.isEmpty())
    }

    @Test
    fun hospitalRequestWithoutADocumentGivesTheBackendsMessage() {
        val vm = hospitalViewModel()

        // The view model's own prescription list is passed, and it is still empty.
        vm.addHospitalRequest("Knee operation", vm.prescriptionFiles)
        awaitUntil { vm.addRequestStateFlow.value.error != null }

        assertEquals("Please upload your prescription", vm.addRequestStateFlow.value.error!!.message)
    }

    @Test
    fun deliveryCitiesAndAreasComeFromTheConfigurationCacheByName() {
        val vm = medicineViewModel()

        vm.getCities()
        awaitUntil { vm.citiesState.value.isSuccess }
        // City 1's areas should come back without Giza's.
        vm.getAreas(1)
        awaitUntil { vm.areasState.value.isSuccess }

        assertEquals(listOf("Cairo", "Giza"), vm.citiesState.value.data!!.map { it.enName })
        assertEquals(listOf("Maadi", "Nasr City"), vm.areasState.value.data!!.map { it.enName })
    }

    private fun medicineViewModel(): MedicineRequestViewModel {
        // One use case is passed twice, filling two of the view model's roles.
        val useCase = MedicineRequestUseCase(db.cityDao(), NetworkManagerHolder(network))
        return MedicineRequestViewModel(CurrentUserUseCase(session), useCase, GetAreasUseCase(db.areaDao()), useCase)
    }

    private fun hospitalViewModel() = HospitalRequestViewModel(
        CurrentUserUseCase(session),
        AddHospitalRequestUseCase(AddHospitalRequestUseCase.Repository(HospitalRequestDataSource(network)))
    )

    private fun requestsRepo(): LcaRequestsRepo = LcaRequestsRepoImpl(network)

    /**
     * Fetches the history through the repository; the !! throws if it returns no data.
     */
    private fun history(): LcaRequestsResponse = runBlocking { requestsRepo().getLcaPatientRequestsHistory() }.data!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 10 ms while pumping the main looper; check fails with "timed out" after 10
     * seconds.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
