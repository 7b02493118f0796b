/*
 * Builds the lab-test and radiology view models by hand and checks their rules against a backend
 * started afresh for each test. setUp signs in a walk-in user and fills an in-memory Room database
 * with cities, areas, labs and scans, which ConfigRepo serves to the local repositories; the same
 * ConfigRepo's versionPref holds the flags the payment use cases read. Tests set the view model's
 * fields the way the screen would, call getTestLabs or addLabTestRequest, then wait on a state
 * flow or on events collected from eventsFlow. Because every builder takes the shared session,
 * network and configRepo, anything a test writes there before building a view model is what that
 * view model sees.
 */
package com.lorvonex.se7etak.lab

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.UserSession
import com.google.firebase.FirebaseApp
import com.lorvonex.core.LcaRequestsResponse
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.LabEntity
import com.lorvonex.core.database.model.entity.ScanEntity
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.lab_test_request.data.LabTestRequestLocalRepoImpl
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.BaseServicesPaymentViewModel
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel
import com.lorvonex.se7etak.lca_request.data.repository.LcaRequestsRepoImpl
import com.lorvonex.se7etak.prilania.data.PrilaNiaLocalRepoImpl
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel
import com.lorvonex.se7etak.repo.ConfigRepo
import currentuser.CurrentUserUseCase
import errors.ApiError
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.injection.NetworkManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import radiology.api.RadiologyNetworkSource
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.GetOrangeCashFlagUseCase
import usecase.GetPaymobZaltevexFlagUseCase

/**
 * The rules the lab-test and radiology requests rest on, through their view models against
 * the backend stand-in: a home visit's labs and prices, payment options, an insured member's
 * request, no test chosen. The jobs themselves run from the app's start in LabStartJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LabJobsTest {
    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession
    private lateinit var db: ConfigurationsDatabase
    /**
     * Holds the DAOs and the flag store that both view-model builders read through.
     */
    private lateinit var configRepo: ConfigRepo

    @Before
    fun setUp() {
        // The keystore provider goes in first, then the backend starts, and its settings become
        // system properties before any network object is made.
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // initializeApp throws if the default app already exists, hence the check.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // The static retrofit outlives a test while each backend is new, so it is cleared here.
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // The default user is a walk-in; a test that needs another account signs in again, which
        // replaces session.userModel.
        signIn("01000000001")
        // the configuration the splash saved: cities, areas, lab tests and scans (data.json)
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // These rows exist only in this in-memory database; getCities in the home-visit test reads
        // them back.
        db.cityDao().insertCities(listOf(CityEntity(1, "Cairo", "القاهرة", 1), CityEntity(2, "Giza", "الجيزة", 1)))
        db.areaDao().insertAreas(listOf(AreaEntity(1, 1, "Nasr City", "مدينة نصر"), AreaEntity(2, 1, "Maadi", "المعادي"), AreaEntity(4, 2, "Dokki", "الدقي")))
        db.labDao().insertAll(listOf(LabEntity(1, "Central Lab", ""), LabEntity(2, "Nile Lab", ""), LabEntity(3, "City Lab", "")))
        db.scanDao().insertAll(listOf(ScanEntity(1, "Chest X-ray", "", "Plain X-ray of the chest", ""), ScanEntity(2, "Abdominal ultrasound", "", "Ultrasound of the abdomen", "")))
        // versionPref is a fresh ConfigStore, so neither payment flag is set unless a test writes
        // it.
        configRepo = ConfigRepo().apply {
            citiesDao = db.cityDao()
            areaDao = db.areaDao()
            labDao = db.labDao()
            scanDao = db.scanDao()
            versionPref = ConfigStore()
        }
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun aHomeVisitListsTheLabsVisitingTheAreaWithTheVisitFeeInTheTotal() {
        val vm = labViewModel()
        // Two tests are chosen, so the lab that answers must cover both.
        vm.testIds.addAll(listOf(1, 3))
        vm.isVisitHome = true
        // The city comes from the view model's own getCities, so it is the same model the screen
        // would hand back, here the row with id 1.
        vm.city = cities(vm).first { it.id == 1 }
        vm.area = AreaModel("Maadi", "المعادي", 2, 1, true)

        // The lookup goes out with the tests, home-visit flag, city and area set above.
        vm.getTestLabs()
        awaitUntil { vm.testLabsState.value.isSuccess }

        // only Horus Labs visits Maadi and does test 3: 120 + 150 + the 50 visit fee
        val lab = vm.testLabsState.value.data!!.labs.single()
        assertEquals("Horus Labs", lab.name)
        assertEquals(320.0, lab.totalPrice!!, 0.0)
        assertEquals(50.0, lab.homeVisitFees!!, 0.0)
    }

    @Test
    fun noTestChosenGivesTheMessageTheScreenShowsAndSendsNothing() {
        val vm = labViewModel()
        val events = mutableListOf<ApiError?>()
        // Errors arrive only as events; the collector runs in viewModelScope, and idle lets it
        // start before any request is made.
        vm.viewModelScope.launch { vm.eventsFlow.collect { events += it } }
        idle()
        // Lab, branch and a visit away from home are all set, so the only thing missing is a test.
        vm.labId = 21
        vm.isVisitHome = false
        vm.branchId = 211

        vm.addLabTestRequest()
        awaitUntil { events.isNotEmpty() }

        // the backend's 400 reaches the screen as a message error (collectErrorEvents shows it)
        assertEquals("Please choose at least one test", (events.single() as ApiError.Error).message)
        // The history fetched afterwards holds no requests, so the refused request created nothing
        // on the backend.
        assertTrue(history().requests.isEmpty())
    }

    @Test
    fun theBackendsRefusalsReachTheScreenWithTheirCode() {
        val vm = labViewModel()
        val events = mutableListOf<ApiError?>()
        vm.viewModelScope.launch { vm.eventsFlow.collect { events += it } }
        idle()
        // a home visit with no area: the labs lookup is refused
        vm.testIds.add(1)
        vm.isVisitHome = true
        // A home visit with a test but no city or area set.
        vm.getTestLabs()
        // Counts the events rather than checking for any, since both refusals land in the same
        // list in order.
        awaitUntil { events.size == 1 }
        assertEquals(ApiError.Error("Please choose your area", 400), events[0])

        // a request with no test: refused as well
        vm.testIds.clear()
        vm.labId = 21
        vm.isVisitHome = false
        vm.branchId = 211
        vm.addLabTestRequest()
        awaitUntil { events.size == 2 }
        assertEquals(ApiError.Error("Please choose at least one test", 400), events[1])
    }

    @Test
    fun paymentOptionsFollowTheWalletAndCardFlags() {
        // neither flag: the payment SDK alone
        assertEquals(listOf(1), labViewModel().apply { addPaymentOptions() }.paymentOptions.map { it.id })

        // both flags: the wallet first, then the card page instead of the SDK; asking again adds nothing
        configRepo.versionPref.preferences.putBoolean("ShowOcAndroid", true)
        configRepo.versionPref.preferences.putBoolean("ShowPaymobAndroid", true)
        // addPaymentOptions is called through BaseServicesPaymentViewModel, the type the radiology
        // view model is used as here.
        val vm: BaseServicesPaymentViewModel = radiologyViewModel()
        vm.addPaymentOptions()
        // A second call checks that repeating adds no duplicates: the result is ids 2 and 3 only,
        // with 1 gone.
        vm.addPaymentOptions()
        assertEquals(listOf(2, 3), vm.paymentOptions.map { it.id })
    }

    @Test
    fun anInsuredMembersRequestGoesToTheInsuranceWithNothingToPay() {
        // Replaces the walk-in user from setUp with an insured member.
        signIn("01000000004")
        val vm = labViewModel()
        // isTypeTwoInsurance reads the loaded user, so the test waits until userState succeeds.
        awaitUntil { vm.userState.value.isSuccess }
        assertTrue(vm.isTypeTwoInsurance())
        vm.testIds.add(2)
        vm.labId = 22
        vm.isVisitHome = false
        vm.branchId = 222
        // A method chosen before sending; the assertion below checks that the request replaced it.
        vm.paymentMethod = 3

        vm.addLabTestRequest()
        awaitUntil { vm.bookServiceState.value.isSuccess }

        // For this member the request sets the payment method to 5, whatever was chosen before.
        assertEquals(5, vm.paymentMethod)
        // Nothing to pay: total fees of 0 and no payment URL to open.
        assertEquals(0.0, vm.bookServiceState.value.data!!.totalFees!!, 0.0)
        assertNull(vm.bookServiceState.value.data!!.paymentUrl)
    }

    /**
     * Real login against the backend; data!! stops the test here if the login fails.
     */
    private fun signIn(phone: String) {
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    /**
     * The local repo and the network holder each fill several parameters, so those slots share one
     * instance.
     */
    private fun labViewModel(): LabTestRequestViewModel {
        val local = PrilaNiaLocalRepoImpl(configRepo)
        val remote = NetworkManagerHolder(network)
        return LabTestRequestViewModel(CurrentUserUseCase(session), LabTestRequestLocalRepoImpl(configRepo), local, local,
            remote, remote, GetPaymobZaltevexFlagUseCase(configRepo), GetOrangeCashFlagUseCase(configRepo), remote,
            RuntimeEnvironment.getApplication())
    }

    /**
     * Built on the same configRepo and network, so flags written before this call are in effect.
     */
    private fun radiologyViewModel() = PrilaNiaViewModel(CurrentUserUseCase(session), PrilaNiaLocalRepoImpl(configRepo),
        RadiologyNetworkSource(network), NetworkManagerHolder(network), GetPaymobZaltevexFlagUseCase(configRepo),
        GetOrangeCashFlagUseCase(configRepo), RuntimeEnvironment.getApplication())

    /**
     * Loads the cities through the view model and waits for them; the result holds the city rows
     * inserted in setUp, as models.
     */
    private fun cities(vm: LabTestRequestViewModel): List<CityModel> {
        vm.getCities()
        awaitUntil { vm.citiesState.value.isSuccess }
        return vm.citiesState.value.data!!
    }

    /**
     * Fetches the signed-in user's request history straight from the backend; data!! fails the
     * test if that fetch fails.
     */
    private fun history(): LcaRequestsResponse = runBlocking { LcaRequestsRepoImpl(network).getLcaPatientRequestsHistory() }.data!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done for up to ten seconds, idling the main looper and sleeping 10 ms each round; a
     * condition already true returns at once, and one still false at the deadline fails through
     * check with timed out.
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
