/*
 * Drives the home, e-mail and staff-ID flows through HomeLcaViewModel and ValidateEmailViewModel
 * built by hand, plus one provider call made directly, against a backend started afresh for each
 * test. setUp wires one UserSession into a NetworkManager and a PrefRepo over an in-memory Room
 * database, and each test signs in through the real login request before it builds its view model.
 * Results arrive asynchronously, so tests poll state flows or collected error events with
 * awaitUntil, which keeps draining the Robolectric main looper. The backend's refuseNext and
 * answerNext shape only the next reply to one path, so they sit right before the call they affect.
 */
package com.lorvonex.se7etak.home

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.common.LocalizationManager
import app.network2.ApiClient
import app.services.network.ServicesRepositoryImpl
import app.session.ConfigStore
import app.session.UserSession
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.home.data.remote.getAllRecentlyJoinedProvider
import com.lorvonex.se7etak.home.domain.model.HomeServiceViewType
import com.lorvonex.se7etak.home.domain.use_case.GetLcaHomeServicesUseCase
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteDataSourceImpl
import com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model.EmailValidationState
import com.lorvonex.se7etak.util.DataStoreManager
import com.lorvonex.se7etak.validate_email.data.ValidateEmailRepoImpl
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailAction
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailViewModel
import currentuser.CurrentUserUseCase
import errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.provider.ProviderApiImpl
import offers.OffersRemoteDataSourceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider

/**
 * The home and services jobs through their view models against the backend stand-in: the LCA,
 * walk-in and guest home (tiles by patient type, recently joined providers, the staff-ID check),
 * the TPA home (its tiles, offers and providers, the e-mail check before a request), the services
 * tab, the latest offers (the walk-in subscription offer sheet runs from the start in HomeStartJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so every test gets its own backend and its own
     * data.
     */
    private lateinit var backend: Backend
    /**
     * One session object is shared by the network manager, PrefRepo and every view-model slot that
     * takes it, so signIn changes the user that all of them read.
     */
    private lateinit var session: UserSession
    private lateinit var network: NetworkManager
    private lateinit var db: ConfigurationsDatabase
    private lateinit var prefRepo: PrefRepo

    /**
     * Order matters: the keystore provider goes in first, the backend must be running before its
     * settings are copied into system properties, and those properties are set before any network
     * object is created.
     */
    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        // Copies each client setting the started backend reports into JVM system properties, where
        // code that runs later can read them.
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // FirebaseApp.initializeApp throws if the default app already exists, hence the check.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // The retrofit field is static and outlives a test, while the backend is new each time;
        // clearing it keeps a client from an earlier test out of this one.
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // In-memory, so nothing survives db.close in tearDown; main-thread queries are allowed
        // because the tests reach the database from the test thread.
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // networkManager is assigned after construction, so PrefRepo is complete only once this
        // also block has run.
        prefRepo = PrefRepo(session, ConfigStore(), db.cityDao()).also { it.networkManager = network }
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    @Test
    fun lcaHomeShowsTheTilesOfItsTypeAndTheProvidersThatJoinedLast() {
        signIn("01000000003") // LCA member
        val vm = homeLca()
        // The view model loads the two flows independently, so the test waits for both before it
        // reads either.
        awaitUntil { vm.homeServicesStateFlow.value.isSuccess && vm.recentProviderStateFlow.value.isSuccess }

        val tiles = vm.homeServicesStateFlow.value.data!!
        // Route names are compared in order, so a reordered, missing or extra tile fails the test.
        assertEquals(listOf("book_appointment", "lab_tests", "radiology_request", "medicine_request", "hospital_others", "diseases_management"),
            tiles.map { it.routeName })
        // every third and fourth tile of four is a wide one
        assertEquals(listOf(HomeServiceViewType.Single, HomeServiceViewType.Single, HomeServiceViewType.Double, HomeServiceViewType.Double),
            tiles.take(4).map { it.viewType })

        // Compared name by name in order, so the order the backend sends is part of what is
        // checked.
        val providers = vm.recentProviderStateFlow.value.data!!.providers
        assertEquals(listOf("Green Pharmacy", "Delta Scan", "Nile Hospital", "Central Lab"), providers.map { it.name })
        // several branches: no area, the branch count; one branch: its area and id
        assertNull(providers[0].area)
        assertEquals("3", providers[0].numberOfBranches)
        assertEquals("Nasr City", providers[2].area)
        // providers[2] is the single-branch case, and 111 is the branch id that comes with it.
        assertEquals(111, providers[2].branchId)
    }

    @Test
    fun tpaRequestChecksTheEmailFirst() {
        signIn("01000000004")
        // Filled by the collector that validateEmail starts; the list takes ApiError?, so a null
        // event would be kept as well.
        val events = mutableListOf<ApiError?>()
        val vm = validateEmail(events)

        // a validated address lets the request through
        vm.executeAction(ValidateEmailAction.Initial)
        // Initial on a user whose address is already validated ends in ValidEmail without any
        // address being entered.
        awaitUntil { vm.state.value.approvalRequestState == EmailValidationState.ValidEmail }

        // another account's address is refused; a new one becomes the user's, validated
        vm.executeAction(ValidateEmailAction.ValidateEmail("mona@example.com"))
        // The refusal arrives only as an event, not in state, so the test waits on the collected
        // list.
        awaitUntil { events.isNotEmpty() }
        assertTrue(events[0] is ApiError.Error)
        vm.executeAction(ValidateEmailAction.ValidateEmail("hany.samir@example.com"))
        awaitUntil { vm.state.value.validateEmailModel.isSuccess }
        // The accepted address is written back into the shared session's user model, and
        // isValidEmail is set there too.
        assertEquals("hany.samir@example.com", session.userModel!!.email)
        assertTrue(session.userModel!!.isValidEmail)
    }

    @Test
    fun staffIdSheetOpensTheNetworkOnlyForAKnownId() {
        signIn("01000000001") // walk-in user
        val vm = homeLca()
        vm.validateStaffId("LCA ID:100200")
        awaitUntil { vm.staffIdValidationStateFlow.value.isSuccess }
        // A known ID still ends in a success state; the answer is carried in flag, true here and
        // false for the unknown ID below.
        assertTrue(vm.staffIdValidationStateFlow.value.data!!.flag)

        vm.validateStaffId("LCA ID:999")
        awaitUntil { vm.staffIdValidationStateFlow.value.isSuccess }
        assertFalse(vm.staffIdValidationStateFlow.value.data!!.flag)
    }

    @Test
    fun recentProvidersRefusedWithABadRequestGiveTheServersMessage() {
        signIn("01000000003")
        // Only the next call to this path is refused, with status 400 and this message; the path
        // is spelled exactly as the client sends it.
        backend.refuseNext("api/TorvaDex/GetRecenltyJoinedProviders", "The providers cannot be listed now")
        // Called without a view model, so runBlocking returns the result itself and its error can
        // be compared whole.
        val result = runBlocking { getAllRecentlyJoinedProvider(ProviderApiImpl(network)) }
        // Both the server's message and the 400 status land in ApiError.Error.
        assertEquals(ApiError.Error("The providers cannot be listed now", 400), result.error)
    }

    @Test
    fun anEmailTheServerDoesNotTakeIsReportedAndNotSaved() {
        signIn("01000000004")
        val events = mutableListOf<ApiError?>()
        val vm = validateEmail(events)
        // Read before the attempt, so the address can be checked as unchanged afterwards.
        val email = session.userModel!!.email

        // The next reply to ValidateEmail carries a message and flag false in place of the usual
        // answer.
        backend.answerNext("api/Patients/ValidateEmail", "E-mail not validated", """{"flag": false}""")
        vm.executeAction(ValidateEmailAction.ValidateEmail("hany.samir@example.com"))
        awaitUntil { events.isNotEmpty() }
        // single() fails if more than one event came; the error has code 200 and no message, even
        // though the reply carried one.
        assertEquals(ApiError.Error(null, 200), events.single())
        assertEquals(email, session.userModel!!.email)
    }

    /** The e-mail check as the TPA home holds it: the loaded user checked, its events collected into [events]. */
    private fun validateEmail(events: MutableList<ApiError?>): ValidateEmailViewModel {
        val vm = ValidateEmailViewModel(CurrentUserUseCase(session), session, ValidateEmailRepoImpl(network))
            .also { it.prefRepo = prefRepo }
        // Unconfined starts the collector at once on this thread, so it is already listening
        // before the first action runs.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventsFlow.collect { events.add(it) } }
        // checkedUser takes the loaded user, whose data stays null until userState succeeds.
        awaitUntil { vm.state.value.userState.isSuccess }
        vm.checkedUser = vm.state.value.userState.data // as the TPA home does with the loaded user
        return vm
    }

    private fun homeLca(): HomeLcaViewModel {
        // One DataStoreManager fills both store parameters below.
        val dataStore = DataStoreManager(RuntimeEnvironment.getApplication())
        // The session fills several parameters and ProviderApiImpl is built twice; every slot that
        // takes the session shares the user set by signIn.
        return HomeLcaViewModel(
            prefRepo, GetLcaHomeServicesUseCase(ServicesRepositoryImpl(network)), ProviderApiImpl(network),
            session, session, OffersRemoteDataSourceImpl(network), StaffIdRemoteDataSourceImpl(network), session,
            ProviderApiImpl(network), session, RemoteConfigManager(), session, dataStore, dataStore, network
        ).also { it.prefRepo = prefRepo }
    }

    /**
     * Logs in through the real login request and keeps the returned user in the session; data!!
     * stops a test whose login failed right here with a NullPointerException.
     */
    private fun signIn(phone: String) {
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    /**
     * Runs every task already queued on the Robolectric main looper, where work posted to the main
     * thread waits.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done for up to ten seconds: each round checks the clock, idles the main looper, then
     * sleeps 10 ms so background work can move on. A condition that is already true returns at
     * once without idling; one still false after 10_000 ms fails through check with an
     * IllegalStateException saying timed out.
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
