/*
 * Drives the profile, settings, logout and complaint view models directly under Robolectric,
 * against a Backend started fresh for each test. The network manager, session and in-memory Room
 * database are wired by hand in setUp instead of through the app's graph. A typical test calls
 * signIn to fill the shared UserSession, builds one view model with its repository and prefRepo,
 * and triggers a single action. It then polls the view model's LiveData or state with awaitUntil,
 * which runs the main looper between checks. One test only inflates layouts, to check which
 * settings rows a guest sees and that the bindings find their child views.
 */
package com.lorvonex.se7etak.profile

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import addcomplaint.AddComplaintRequestUseCase
import app.area.AreaRepository
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.UserSession
import app.ui.binding2.InfoRowBinding
import app.ui.binding2.LinearLayoutBinding
import app.ui.binding2.PhotoUploadBinding
import app.ui.include.ActionBarBinding
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.profile.presentation.ProfileAction
import com.lorvonex.se7etak.profile.presentation.ProfileViewModel
import com.lorvonex.se7etak.repo.ProfileRepo
import com.lorvonex.se7etak.repo.SettingsRepo
import com.lorvonex.se7etak.send_complaint.data.remote.ComplaintRequestRemoteDataSourceImpl
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel
import com.lorvonex.se7etak.settings.SettingsViewModel
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel
import com.lorvonex.se7etak.util.DataStoreManager
import complaint.model.copy
import currentuser.CurrentUserUseCase
import kotlinx.coroutines.runBlocking
import logout.UserLogOutUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.util.Locale

/**
 * The profile, account, settings, notification and complaint jobs through their view models and
 * sheets against the backend stand-in (the screens themselves need the app's graph).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    /**
     * Started in each setUp and stopped in tearDown, so no server state carries over from one test
     * to the next.
     */
    private lateinit var backend: Backend
    private lateinit var session: UserSession
    private lateinit var network: NetworkManager
    private lateinit var db: ConfigurationsDatabase
    private lateinit var prefRepo: PrefRepo
    /**
     * Captured when the test instance is built, before any test code runs, so tearDown can undo
     * any locale change made during a test.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        // Each key/value pair the backend reports becomes a JVM system property before any network
        // object in this method is created.
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // FirebaseApp.initializeApp throws if the default app already exists, so it runs only when
        // no app is registered yet.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // Clears the cached Retrofit so a client built against an earlier test's backend is not
        // reused.
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            // The network manager reads the same UserSession that signIn later fills, so its
            // requests go out as the signed-in user.
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // The database lives only in memory and is dropped by db.close() in tearDown; main-thread
        // queries are allowed because the view models' DAO calls run on the Robolectric main
        // thread.
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // prefRepo shares this session, the network manager and the city DAO, and the same
        // instance is handed to every view model built below.
        prefRepo = PrefRepo(session, ConfigStore(), db.cityDao()).also { it.networkManager = network }
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        db.close()
        backend.stop()
    }

    // rule: the area must lie in the chosen city
    @Test
    fun anAreaOutsideTheChosenCityIsRefused() {
        signIn()
        val vm = setupAccount()
        vm.user.apply {
            // City 2 with area 1 is a pair the backend treats as mismatched, so the update is
            // refused with the message checked below.
            email = "mona@example.com"; gender = "Female"; birthDate = "02-04-1996"; countryId = 1; cityId = 2; areaId = 1
        }
        vm.updateProfile()
        awaitUntil { vm.errorLiveData.value != null }
        assertEquals("This area is not in the chosen city", vm.errorLiveData.value!!.message)
    }

    // rule: a guest's settings show only the language row; the forms bind their views
    @Test
    fun guestSettingsHideThePasswordAndDeleteRowsAndTheFormsBind() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // setUp does not sign anyone in, so these visibilities are the layout's defaults for a
        // guest.
        val settings = LinearLayoutBinding.inflate(inflater)
        assertEquals(View.VISIBLE, settings.layoutEditLanguage.contentCard.visibility)
        assertEquals(View.GONE, settings.layoutEditPassword.contentCard.visibility)
        assertEquals(View.GONE, settings.layoutDeleteAccount.contentCard.visibility)

        val setup = inflater.inflate(R.layout.fragment_setup_account, null)
        // No assertion follows: the check passes as long as each bind call returns without
        // throwing for the row found by id.
        for (row in listOf(R.id.layout_country, R.id.layout_city, R.id.layout_area, R.id.layout_birthday)) {
            InfoRowBinding.bind(setup.findViewById(row))
        }
        val complaint = inflater.inflate(R.layout.fragment_send_complaint_details, null)
        ActionBarBinding.bind(complaint.findViewById(R.id.layout_app_bar))
        PhotoUploadBinding.bind(complaint.findViewById(R.id.upload_medical_card_layout))
    }

    // changing the password, and its rule: a wrong current password gives the server's message
    @Test
    fun wrongCurrentPasswordGivesTheServersMessage() {
        signIn()
        val vm = settings()
        // Passed to changePassword so the success path can post into it; assertNull below shows
        // nothing was posted on failure.
        val result = MutableLiveData<BaseResponse<UserModel>>()
        vm.changePassword("not-mine", "Fresh#456", result)
        awaitUntil { vm.errorLiveData.value != null }

        // The message is read through toString() here, whereas the account test reads .message.
        assertEquals("The current password is incorrect", vm.errorLiveData.value.toString())
        assertNull(result.value)
    }

    // rule: only the reasons of the sender's own list are accepted
    @Test
    fun aReasonOfAnotherListIsRefused() {
        signIn()
        val form = ComplaintsDetailsViewModel(CurrentUserUseCase(session),
            AddComplaintRequestUseCase(ComplaintRequestRemoteDataSourceImpl(network))).also { it.prefRepo = prefRepo }
        // formState is replaced only after the user details have loaded.
        awaitUntil { form.userDetails.value.isSuccess }
        // reason 4 is for insured members only
        form.formState = form.formState.copy(complainId = 4, complainDetails = "Late approval")
        form.addComplaint()
        awaitUntil { form.errorLiveData.value != null }
        assertEquals("Choose one of the listed complaint reasons", form.errorLiveData.value.toString())
    }

    // rule: a logout the server refuses (its session already ended) ends the loading state
    @Test
    fun aRefusedLogoutEndsTheLoading() {
        signIn()
        val vm = ProfileViewModel(CurrentUserUseCase(session),
            UserLogOutUseCase(UserRepoImpl(UserRemoteDataSourceImpl(network))), RemoteConfigManager()).also { it.prefRepo = prefRepo }
        vm.executeAction(ProfileAction.Logout.INSTANCE)
        awaitUntil { vm.state.value.logoutRemoteViewState.isSuccess }
        // The first logout succeeded and ended the server session, so this second call is the one
        // the server refuses.
        vm.executeAction(ProfileAction.Logout.INSTANCE)
        // Waits until the state is neither loading nor success, which is the state a refused
        // logout must leave behind.
        awaitUntil { vm.state.value.logoutRemoteViewState.let { !it.isLoading && !it.isSuccess } }
    }

    /**
     * AreaRepository gets its city and country DAOs from the same in-memory database that prefRepo
     * uses.
     */
    private fun setupAccount() = SetupAccountViewModel(ProfileRepo().also { it.networkManager = network },
        AreaRepository(db.areaDao()).also { it.citiesDao = db.cityDao(); it.countriesDao = db.countryDao() })
        .also { it.prefRepo = prefRepo }

    /**
     * Defaults to a DataStoreManager on the Robolectric application, so callers can pass their own
     * instance instead.
     */
    private fun settings(dataStore: DataStoreManager = DataStoreManager(RuntimeEnvironment.getApplication())) =
        SettingsViewModel(SettingsRepo().also { it.networkManager = network }, dataStore).also { it.prefRepo = prefRepo }

    private fun signIn() {
        // Logs in synchronously with runBlocking and stores the returned user in the shared
        // session; data!! throws if the backend returns no data.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    /**
     * Runs every task already queued on the main looper, including pending LiveData posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done() every 10 ms for at most 10 s, running the main looper before each sleep; on
     * timeout check throws IllegalStateException with "timed out".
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
