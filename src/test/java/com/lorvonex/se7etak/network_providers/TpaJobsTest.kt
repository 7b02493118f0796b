/*
 * Checks the insurance rules by building the app's network stack by hand and driving its view
 * models directly, with no screens involved. Each test gets a newly started Backend, and its
 * client settings become system properties. A UserSession feeds a NetworkManager, and an in-memory
 * Room database and a PrefRepo are shared by every view model built here. A test signs in through
 * the login endpoint, calls one view-model action, and then polls with awaitUntil. Each pass of
 * that loop runs the main looper, so that results posted there reach the LiveData, flows and state
 * the assertions read.
 */
package com.lorvonex.se7etak.network_providers

import android.app.Application
import android.os.Looper
import app.result.Resource
import androidx.room.Room
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.UserSession
import app.torvadex.ui.FilterRequestParams
import app.tpa.data.TpaEhrRepository
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.TPADigitalMedicalCardRepoImpl
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.source.remote.TPADigitalMedicalCardRemoteDataSourceImpl
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation.TPAInsuranceDetailsViewModel
import com.lorvonex.se7etak.network_providers.provider_filter.data.remote.ProviderFilterCriteriaRemoteDataSourceImpl
import com.lorvonex.se7etak.network_providers.staff_id.data.StaffIdRemoteDataSourceImpl
import com.lorvonex.se7etak.network_providers.staff_id.data.validateStaffID
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexViewModel
import com.lorvonex.se7etak.repo.TorvaDexRepo
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalRequestEvent
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel
import errors.ApiError
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import location.lookup.LocationLookupRepository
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
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.GetInsuranceDetailsUseCase
import usecase.SubmitApprovalRequestUseCase

/**
 * The insurance rules through their view models against the backend stand-in (the jobs themselves
 * run from the app's start in [TpaStartJobsTest]): the map's range filter, the coverage details
 * refused to a non-TPA member, and a reimbursement complete only with its receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TpaJobsTest {
    /**
     * Started anew in each setUp and stopped in tearDown, so no test sees data left by another.
     */
    private lateinit var backend: Backend
    /**
     * Holds the signed-in UserModel that signIn stores; the same object is handed to the
     * NetworkManager and to the PrefRepo.
     */
    private lateinit var session: UserSession
    private lateinit var network: NetworkManager
    /**
     * In-memory, so it is empty at the start of each test; it is closed in tearDown.
     */
    private lateinit var db: ConfigurationsDatabase
    /**
     * Assigned to every view model built here through its prefRepo property.
     */
    private lateinit var prefRepo: PrefRepo

    /**
     * The order matters: the Backend and its settings come before any network object is built, and
     * the network object comes before the PrefRepo that uses it.
     */
    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        // Every client setting the Backend reports becomes a JVM system property before the
        // NetworkManager below is created.
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // FirebaseApp.initializeApp throws if the default app already exists, so it runs only when
        // none is registered for this application.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // Replaces the shared LocalizationManager with one bound to this test's application.
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // The static Retrofit client is cleared on every test, because each test starts its own
        // Backend.
        ApiClient.retrofit = null
        session = UserSession()
        // Given the same session that signIn fills, along with a new RemoteConfigManager.
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // Room refuses queries on the main thread by default, and that is the thread Robolectric
        // runs the test on.
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // Combines the session, a new ConfigStore and the in-memory city DAO, and then attaches
        // the network manager.
        prefRepo = PrefRepo(session, ConfigStore(), db.cityDao()).also { it.networkManager = network }
    }

    /**
     * Closes the database before stopping the Backend; setUp creates both again for the next test.
     */
    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    /**
     * The TPA member from TpaStartJobsTest places the map at Dokki, then passes filter params
     * built with 5 and otherwise empty collections.
     */
    @Test
    fun mapShowsTheBranchesWithinTheRangeNearestFirst() {
        signIn("01000000004")
        val vm = torvaDex()
        vm.location = LatLng(30.0384, 31.2118) // Dokki
        vm.updateFilterRequestParams(FilterRequestParams(false, 5, LinkedHashSet(), ArrayList(), ArrayList(), ArrayList()))
        vm.getTorvaDexBranches()
        // Polls until the first branches result is posted, whatever it contains.
        awaitUntil { vm.branchesLiveData.value != null }
        // The ids are compared as an ordered list, so both a missing branch and a change in order
        // fail the test.
        assertEquals(listOf(121, 142, 141), vm.branchesLiveData.value!!.branches.map { it.branchId })
        assertEquals(5, vm.branchesLiveData.value!!.branches[0].type.id)
    }

    /**
     * This number is the LCA account in TpaStartJobsTest.
     */
    @Test
    fun coverageDetailsAreRefusedToAnLcaMember() {
        signIn("01000000003")
        // No load method is called here, so the error awaited below comes from what the view model
        // does once it is built and given prefRepo.
        val details = TPAInsuranceDetailsViewModel(GetInsuranceDetailsUseCase(TPADigitalMedicalCardRepoImpl(
            TPADigitalMedicalCardRemoteDataSourceImpl(network)))).also { it.prefRepo = prefRepo }
        // The collector is started before waiting, so an event emitted during the idle passes is
        // recorded.
        val events = events(details)
        awaitUntil { events.isNotEmpty() }
        // Only the first event is checked, and it must be an ApiError.Error.
        assertTrue(events[0] is ApiError.Error)
        assertFalse(details.state.value.insuranceDetails.isSuccess)
    }

    /**
     * The first submission carries the card and one prescription photo but no receipt.
     */
    @Test
    fun reimbursementIsCompleteOnlyWithTheReceipt() {
        signIn("01000000004")
        val vm = ApprovalsOrReimbursementRequestViewModel(SubmitApprovalRequestUseCase(TpaEhrRepository(network)))
            .also { it.prefRepo = prefRepo }
        vm.formState.apply {
            requestTypeId = 2
            requestSubject = "Pharmacy bill"
            medicalCardImage = photo("card.jpg")
            rxImages.add(photo("rx.jpg"))
        }
        // The Retry event is the action that sends the form for validation.
        vm.executeAction(ApprovalRequestEvent.Retry.INSTANCE)
        // The first wait ends when validation succeeds, whatever its answer; that answer must then
        // be false.
        awaitUntil { vm.state.value.approvalValidateViewState.isSuccess }
        assertEquals(false, vm.state.value.approvalValidateViewState.data)
        vm.formState.receiptImage = photo("receipt.jpg")
        vm.executeAction(ApprovalRequestEvent.Retry.INSTANCE)
        // The second wait ends only once validation answers true, now that a receipt image is set.
        awaitUntil { vm.state.value.approvalValidateViewState.data == true }
    }

    /**
     * This test needs no sign-in and calls the remote source directly, without a view model.
     */
    @Test
    fun staffIdCheckRefusedWith400KeepsTheServersMessageAndCode() {
        // no staff ID: the backend answers 400 with its message in the body
        val result = runBlocking { StaffIdRemoteDataSourceImpl(network).validateStaffID(emptyMap()) }
        // The equality check needs both the server's message and the 400 code to match.
        assertEquals(ApiError.Error("staffId is required", 400), (result as Resource.ErrorResult).exception)
    }

    /**
     * The repository, the filter source and the location lookup all share this test's network
     * manager and in-memory database.
     */
    private fun torvaDex() = TorvaDexViewModel(
        TorvaDexRepo().also { it.networkManager = network },
        ProviderFilterCriteriaRemoteDataSourceImpl().also { it.networkManager = network },
        LocationLookupRepository().also {
            it.citiesDao = db.cityDao()
            it.areaDao = db.areaDao()
        }
    ).also { it.prefRepo = prefRepo }

    /**
     * Uses an Unconfined dispatcher, so each event is appended on the thread that emits it, as
     * soon as it is emitted; the list is returned while the collection keeps running.
     */
    private fun events(vm: com.lorvonex.core.base.BaseViewModel): MutableList<ApiError?> {
        val events = mutableListOf<ApiError?>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventsFlow.collect { events.add(it) } }
        return events
    }

    /**
     * Writes 512 bytes into the cache directory, replacing any file of the same name from an
     * earlier call.
     */
    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(512) { it.toByte() }) }

    /**
     * Every account uses the same password; data!! throws if the login returns no user, so a
     * failed sign-in stops the test here.
     */
    private fun signIn(phone: String) {
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    /**
     * Runs the tasks queued on the main looper, which is where LiveData.postValue and main-thread
     * work land under Robolectric.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks done, then idles the looper and sleeps 10 ms, and repeats. After 10 seconds, check
     * throws IllegalStateException("timed out").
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
