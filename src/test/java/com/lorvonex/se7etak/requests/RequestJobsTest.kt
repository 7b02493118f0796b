package com.lorvonex.se7etak.requests

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.room.Room
import app.base.core.LcaRequestsRepo
import app.common.LocalizationManager
import app.area.AreaHolder
import app.database.dao.CityDao2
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
import com.lorvonex.se7etak.lca_request.domain.LcaRequestsUseCase
import com.lorvonex.se7etak.lca_request.presentation.viewmodel.LcaRequestsViewModel
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel
import com.lorvonex.se7etak.service.repo.TestsRepo
import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailViewModel
import currentuser.CurrentUserUseCase
import areas.GetAreasUseCase
import datasource.HospitalRequestDataSource
import insurance.api.NetworkManagerHolder
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.lorvonex.core.utils.NetworkState
import com.lorvonex.se7etak.service.ui.maps.MapViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale
import logout.UserLogOutUseCase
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
import remote.UserRemoteDataSourceImpl
import repo.UserRepoImpl
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.AddHospitalRequestUseCase
import usecase.MedicineRequestUseCase
import java.io.File

/**
 * The service-request jobs through their view models against the backend stand-in: ordering
 * medicines with a prescription and an address, a hospital request with a document, both in the
 * requests history filtered by type, one request's details; and the rules they rest on (no
 * document, the delivery cities and areas of the configuration cache).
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
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        db.cityDao().insertCities(listOf(CityEntity(1, "Cairo", "القاهرة", 1), CityEntity(2, "Giza", "الجيزة", 1)))
        db.areaDao().insertAreas(listOf(AreaEntity(2, 1, "Maadi", "المعادي"), AreaEntity(1, 1, "Nasr City", "مدينة نصر"), AreaEntity(4, 2, "Dokki", "الدقي")))
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun medicinesAreOrderedWithAPrescriptionAndTheAddressPickedOnTheMap() {
        val vm = medicineViewModel()
        vm.photos = mutableListOf(file("prescription.jpg"))
        vm.cityId = 1
        vm.areaId = 2
        // the address the map screen hands back
        vm.address = "12 Road 9, Maadi, Cairo"
        vm.additionalMedicines = "Vitamin D"

        vm.addMedicineRequest()
        awaitUntil { vm.medicineRequestState.value.isSuccess }

        assertTrue(vm.medicineRequestState.value.data!!.flag)
        val item = history().requests.single()
        assertEquals(4, item.typeId)
        assertEquals("Medicines", item.typeName)
        assertEquals("Pending", item.statusName)
    }

    @Test
    fun medicineOrderWithoutAPrescriptionGivesTheBackendsMessage() {
        val vm = medicineViewModel()
        vm.address = "12 Road 9, Maadi, Cairo"

        vm.addMedicineRequest()
        awaitUntil { vm.medicineRequestState.value.error != null }

        assertEquals("Please upload a photo of your prescription", vm.medicineRequestState.value.error!!.message)
        assertTrue(history().requests.isEmpty())
    }

    @Test
    fun hospitalRequestWithoutADocumentGivesTheBackendsMessage() {
        val vm = hospitalViewModel()

        vm.addHospitalRequest("Knee operation", vm.prescriptionFiles)
        awaitUntil { vm.addRequestStateFlow.value.error != null }

        assertEquals("Please upload your prescription", vm.addRequestStateFlow.value.error!!.message)
    }

    @Test
    fun requestDetailsShowItsDocumentsAndNotes() {
        hospitalViewModel().apply {
            prescriptionFiles.addAll(listOf(file("referral.pdf"), file("report.jpg")))
            addHospitalRequest("Knee operation", prescriptionFiles)
            awaitUntil { addRequestStateFlow.value.isSuccess }
        }
        val id = history().requests.single().requestId!!

        val details = RequestDetailViewModel(TestsRepo().also { it.networkManager = network }).getRequestTpaDetails(id)
        awaitUntil { details.value != null }

        val request = details.value!!.data!!
        assertEquals(listOf("referral.pdf", "report.jpg"), request.rxPaths)
        assertEquals("Knee operation", request.additionalNotes)
        assertEquals("Hospitals and others", request.title)
    }

    @Test
    fun deliveryCitiesAndAreasComeFromTheConfigurationCacheByName() {
        val vm = medicineViewModel()

        vm.getCities()
        awaitUntil { vm.citiesState.value.isSuccess }
        vm.getAreas(1)
        awaitUntil { vm.areasState.value.isSuccess }

        assertEquals(listOf("Cairo", "Giza"), vm.citiesState.value.data!!.map { it.enName })
        assertEquals(listOf("Maadi", "Nasr City"), vm.areasState.value.data!!.map { it.enName })
    }

    @Test
    fun addressLookedUpWhereTheMapStopsComesBackAsTheMapScreensResult() {
        val vm = MapViewModel()
        val geocoder = Geocoder(RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.ENGLISH).apply { setAddressLine(0, "12 Road 9, Maadi, Cairo") }))
        val results = mutableListOf<String>()
        val collector = vm.viewModelScope.launch { vm.addressFlow.collect { results += it } }

        // the camera stopped over Maadi: no map draws here, the lookup runs all the same
        vm.showAddressWhenMoveCamera(geocoder, LatLng(29.96, 31.25))
        awaitUntil { vm.networkState.value != null }
        val state = vm.networkState.value!!
        assertEquals(NetworkState.Status.SUCCESS, state.status)
        val address = (state.error as List<*>).filterIsInstance<Address>().single().getAddressLine(0)

        // confirming hands it back; the empty start value means "no address yet"
        vm.setAddress(address)
        awaitUntil { results.size == 2 }
        assertEquals(listOf("", "12 Road 9, Maadi, Cairo"), results)
        collector.cancel()
    }

    private fun medicineViewModel(): MedicineRequestViewModel {
        val useCase = MedicineRequestUseCase(db.cityDao(), NetworkManagerHolder(network))
        return MedicineRequestViewModel(CurrentUserUseCase(session), useCase, GetAreasUseCase(db.areaDao()), useCase)
    }

    private fun hospitalViewModel() = HospitalRequestViewModel(
        CurrentUserUseCase(session),
        AddHospitalRequestUseCase(AddHospitalRequestUseCase.Repository(HospitalRequestDataSource(network)))
    )

    private fun requestsRepo(): LcaRequestsRepo = LcaRequestsRepoImpl(network)

    private fun history(): LcaRequestsResponse = runBlocking { requestsRepo().getLcaPatientRequestsHistory() }.data!!

    private fun file(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
