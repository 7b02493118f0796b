package com.lorvonex.se7etak.profile

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import androidx.room.Room
import addcomplaint.AddComplaintRequestUseCase
import app.area.AreaRepository
import app.common.LocaleHelper
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.SettingsHolder
import app.session.UserSession
import app.ui.binding2.InfoRowBinding
import app.ui.binding2.LinearLayoutBinding
import app.ui.binding2.PhotoUploadBinding
import app.ui.include.ActionBarBinding
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.CountryEntity
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.notificationcenter.data.NotificationCenterRepoImpl
import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterViewModel
import com.lorvonex.se7etak.profile.presentation.ProfileAction
import com.lorvonex.se7etak.profile.presentation.ProfileViewModel
import com.lorvonex.se7etak.repo.NotificationsRepo
import com.lorvonex.se7etak.repo.ProfileRepo
import com.lorvonex.se7etak.repo.SettingsRepo
import com.lorvonex.se7etak.send_complaint.data.remote.ComplaintRequestRemoteDataSourceImpl
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsListViewModel
import com.lorvonex.se7etak.settings.SettingsViewModel
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel
import com.lorvonex.se7etak.util.DataStoreManager
import complaint.model.copy
import complaintreasons.ComplaintReasonsLocalDataSource
import complaintreasons.ComplaintReasonsRepository
import complaintreasons.ComplaintReasonsUseCase
import currentuser.CurrentUserUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logout.UserLogOutUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.AppContextProvider
import remote.UserRemoteDataSourceImpl
import repo.UserRepoImpl
import settings.ui.ChangeLanguageBottomSheet
import settings.ui.DeleteAccountBottomSheet
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import java.io.File
import java.util.Locale

/**
 * The profile, account, settings, notification and complaint jobs through their view models and
 * sheets against the backend stand-in (the screens themselves need the app's graph).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    private lateinit var backend: Backend
    private lateinit var session: UserSession
    private lateinit var network: NetworkManager
    private lateinit var db: ConfigurationsDatabase
    private lateinit var prefRepo: PrefRepo
    private val defaultLocale = Locale.getDefault()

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
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        prefRepo = PrefRepo(session, ConfigStore(), db.cityDao()).also { it.networkManager = network }
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        db.close()
        backend.stop()
    }

    // N1
    @Test
    fun profileHubShowsTheSignedInUserAndNobodyForAGuest() {
        signIn()
        val vm = profile()
        awaitUntil { vm.state.value.getUserViewState.isSuccess }
        assertEquals("Mona Adel", vm.state.value.getUserViewState.data!!.fullName)

        session.clearSession()
        val guest = profile()
        awaitUntil { guest.state.value.getUserViewState.isSuccess }
        assertNull(guest.state.value.getUserViewState.data)
    }

    // N2
    @Test
    fun accountIsCompletedWithPlacesFromRoomAndAnUploadedPhoto() {
        signIn()
        db.countryDao().insert(listOf(CountryEntity(1, "Egypt", "مصر")))
        db.cityDao().insertCities(listOf(CityEntity(1, "Cairo", "القاهرة", 1), CityEntity(2, "Giza", "الجيزة", 1)))
        db.areaDao().insertAreas(listOf(AreaEntity(1, 1, "Nasr City", "مدينة نصر"), AreaEntity(4, 2, "Dokki", "الدقي")))
        val vm = setupAccount()

        val cities = vm.getCitiesByCountry(1)
        val areas = vm.getAreasByCity(2)
        awaitUntil { cities.value != null && areas.value != null }
        assertEquals(listOf("Cairo", "Giza"), cities.value!!.map { it.enName })
        assertEquals(listOf("Dokki"), areas.value!!.map { it.enName })

        val upload = vm.uploadFile(photo("me.png"))
        awaitUntil { upload.value != null }
        val path = upload.value!!.data!!.path
        assertTrue(path.endsWith("/me.png"))

        vm.user.apply {
            fullName = "Mona A. Adel"; email = "mona@example.com"; gender = "Female"; birthDate = "02-04-1996"
            countryId = 1; cityId = 2; areaId = 4; imagePath = path
        }
        val saved = vm.updateProfile()
        awaitUntil { saved.value != null }
        val user = saved.value!!.data!!
        assertEquals("Mona A. Adel", user.fullName)
        assertEquals("1996-02-04T00:00:00", user.birthDate)
        assertEquals(4, user.areaId)
        assertEquals(path, user.imagePath)
        assertEquals(true, user.isAccountSetup)
        // the session's tokens come back with it, so saving it keeps the user signed in
        assertEquals(session.accessToken, user.accessToken)
    }

    // rule of N2: the area must lie in the chosen city
    @Test
    fun anAreaOutsideTheChosenCityIsRefused() {
        signIn()
        val vm = setupAccount()
        vm.user.apply {
            email = "mona@example.com"; gender = "Female"; birthDate = "02-04-1996"; countryId = 1; cityId = 2; areaId = 1
        }
        vm.updateProfile()
        awaitUntil { vm.errorLiveData.value != null }
        assertEquals("This area is not in the chosen city", vm.errorLiveData.value!!.message)
    }

    // N3
    @Test
    fun chosenLanguageIsSavedSentAndTheScreensTextFollows() {
        signIn()
        val context = RuntimeEnvironment.getApplication()
        val dataStore = DataStoreManager(context)
        val vm = settings(dataStore)
        var chosen = 0
        val sheet = ChangeLanguageBottomSheet {
            chosen++
            vm.changeLanguage(LocaleHelper.getLanguageCode(context))
            LocaleHelper.applySavedLocale(context)
        }
        showSheet(sheet)
        sheet.requireView().findViewById<TextView>(R.id.tv_arabic).performClick()
        idle()

        assertEquals(1, chosen)
        assertFalse(sheet.isAdded)
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", null))
        assertEquals("تغيير اللغة", LocalizationManager.instance.getString(R.string.change_language))
        awaitUntil { runBlocking { dataStore.shouldRefreshUserFlow.first() } == true }
        assertEquals("ar", login("Secret#123").get("language").asString)
    }

    // rule of N3-N5: a guest's settings show only the language row; the forms bind their views
    @Test
    fun guestSettingsHideThePasswordAndDeleteRowsAndTheFormsBind() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val settings = LinearLayoutBinding.inflate(inflater)
        assertEquals(View.VISIBLE, settings.layoutEditLanguage.contentCard.visibility)
        assertEquals(View.GONE, settings.layoutEditPassword.contentCard.visibility)
        assertEquals(View.GONE, settings.layoutDeleteAccount.contentCard.visibility)

        val setup = inflater.inflate(R.layout.fragment_setup_account, null)
        for (row in listOf(R.id.layout_country, R.id.layout_city, R.id.layout_area, R.id.layout_birthday)) {
            InfoRowBinding.bind(setup.findViewById(row))
        }
        val complaint = inflater.inflate(R.layout.fragment_send_complaint_details, null)
        ActionBarBinding.bind(complaint.findViewById(R.id.layout_app_bar))
        PhotoUploadBinding.bind(complaint.findViewById(R.id.upload_medical_card_layout))
    }

    // N4, and its rule: a wrong current password gives the server's message
    @Test
    fun wrongCurrentPasswordGivesTheServersMessage() {
        signIn()
        val vm = settings()
        val result = MutableLiveData<BaseResponse<UserModel>>()
        vm.changePassword("not-mine", "Fresh#456", result)
        awaitUntil { vm.errorLiveData.value != null }

        assertEquals("The current password is incorrect", vm.errorLiveData.value.toString())
        assertNull(result.value)
    }

    @Test
    fun changedPasswordIsTheOneThatLogsIn() {
        signIn()
        val vm = settings()
        val result = MutableLiveData<BaseResponse<UserModel>>()
        vm.changePassword("Secret#123", "Fresh#456", result)
        awaitUntil { result.value != null }

        assertEquals(session.accessToken, result.value!!.data!!.accessToken)
        assertEquals("Wrong phone number, e-mail or password", assertThrows(ErrorResponse::class.java) { login("Secret#123") }.message)
        assertEquals("Mona Adel", login("Fresh#456").get("fullName").asString)
    }

    // N5
    @Test
    fun deletedAccountCannotLogInAgain() {
        signIn()
        val vm = settings()
        val result = MutableLiveData<BaseResponse<SuccessResponse>>()
        val sheet = DeleteAccountBottomSheet { vm.deleteAccount(result) }
        showSheet(sheet)
        sheet.requireView().findViewById<TextView>(R.id.btn_delete_account).performClick()
        awaitUntil { result.value != null }

        assertThrows(ErrorResponse::class.java) { login("Secret#123") }
    }

    // N6
    @Test
    fun logoutEndsTheSessionOnTheServerAndOnThePhone() {
        signIn()
        val signedIn = session.userModel!!
        val vm = profile()
        vm.executeAction(ProfileAction.Logout.INSTANCE)
        awaitUntil { vm.state.value.logoutRemoteViewState.isSuccess }
        vm.executeAction(ProfileAction.LoadTerms.INSTANCE)
        awaitUntil { !session.hasUserModel() }

        // the old token no longer opens the account
        session.userModel = signedIn
        val error = assertThrows(ErrorResponse::class.java) {
            runBlocking { network.getRequest("api/PatientsNotifications/GetAllNotifications", responseType = JsonObject::class.java) }
        }
        assertEquals(401, error.code)
    }

    // N8
    @Test
    fun notificationsComeNewestFirstAndAnOpenedOneIsSeen() {
        signIn()
        val vm = notifications()
        vm.getNotifications()
        awaitUntil { vm.notifications.value != null }
        val list = vm.notifications.value!!.notifications
        assertEquals(listOf("Your lab results are ready", "Welcome to Limitless Care"), list.map { it.title })
        assertEquals("lab_tests", list[0].route.routeName)
        assertTrue(login("Secret#123").get("hasNewNotification").asBoolean)

        vm.updateSeenNotification(list[0].id)
        awaitUntil { vm.state.value.isSuccess }
        val second = notifications().also { it.updateSeenNotification(list[1].id) }
        awaitUntil { second.state.value.isSuccess }
        val again = notifications().also { it.getNotifications() }
        awaitUntil { again.notifications.value != null }
        assertTrue(again.notifications.value!!.notifications.all { it.isSeen })
        assertFalse(login("Secret#123").get("hasNewNotification").asBoolean)
    }

    // O1
    @Test
    fun complaintWithAPhotoIsSentWithAReasonTheSplashSaved() {
        saveComplaintReasons()
        signIn()
        val reasons = ComplaintsListViewModel(CurrentUserUseCase(session), complaintReasons()).also { it.prefRepo = prefRepo }
        awaitUntil { reasons.complainList.value.isSuccess }
        // a walk-in user chooses from the walk-in list
        assertEquals(listOf("Technical problem in the app", "Doctor was late"), reasons.complainList.value.data!!.map { it.name })

        val form = ComplaintsDetailsViewModel(CurrentUserUseCase(session),
            AddComplaintRequestUseCase(ComplaintRequestRemoteDataSourceImpl(network))).also { it.prefRepo = prefRepo }
        awaitUntil { form.userDetails.value.isSuccess }
        assertEquals("01000000001", form.formState.phone)
        form.formState = form.formState.copy(complainId = 2, complainDetails = "The doctor joined 40 minutes late",
            filesList = mutableListOf(photo("screen.png")))
        form.addComplaint()
        awaitUntil { form.addComplaintResult.value.isSuccess }
        assertTrue(form.addComplaintResult.value.data!!.flag)

        val vm = notifications().also { it.getNotifications() }
        awaitUntil { vm.notifications.value != null }
        assertEquals("Complaint received", vm.notifications.value!!.notifications[0].title)
    }

    // rule of O1: only the reasons of the sender's own list are accepted
    @Test
    fun aReasonOfAnotherListIsRefused() {
        signIn()
        val form = ComplaintsDetailsViewModel(CurrentUserUseCase(session),
            AddComplaintRequestUseCase(ComplaintRequestRemoteDataSourceImpl(network))).also { it.prefRepo = prefRepo }
        awaitUntil { form.userDetails.value.isSuccess }
        // reason 4 is for insured members only
        form.formState = form.formState.copy(complainId = 4, complainDetails = "Late approval")
        form.addComplaint()
        awaitUntil { form.errorLiveData.value != null }
        assertEquals("Choose one of the listed complaint reasons", form.errorLiveData.value.toString())
    }

    private fun profile() = ProfileViewModel(CurrentUserUseCase(session),
        UserLogOutUseCase(UserRepoImpl(UserRemoteDataSourceImpl(network))), RemoteConfigManager()).also { it.prefRepo = prefRepo }

    private fun setupAccount() = SetupAccountViewModel(ProfileRepo().also { it.networkManager = network },
        AreaRepository(db.areaDao()).also { it.citiesDao = db.cityDao(); it.countriesDao = db.countryDao() })
        .also { it.prefRepo = prefRepo }

    private fun settings(dataStore: DataStoreManager = DataStoreManager(RuntimeEnvironment.getApplication())) =
        SettingsViewModel(SettingsRepo().also { it.networkManager = network }, dataStore).also { it.prefRepo = prefRepo }

    private fun notifications() = NotificationCenterViewModel(NotificationsRepo().also { it.networkManager = network },
        NotificationCenterRepoImpl(network)).also { it.prefRepo = prefRepo }

    private fun complaintReasons() = ComplaintReasonsUseCase(ComplaintReasonsRepository(
        ComplaintReasonsLocalDataSource(SettingsHolder().preferences)))

    /** The reason lists as the splash saves them from the configuration. */
    private fun saveComplaintReasons() {
        SettingsHolder().preferences.apply {
            putString("walk_in_complains_lists", """[{"id":1,"name":"Technical problem in the app","arName":"مشكلة تقنية في التطبيق"},{"id":2,"name":"Doctor was late","arName":"تأخر الطبيب"}]""")
            putString("insured_complains_lists", """[{"id":4,"name":"Insurance approval delay","arName":"تأخر موافقة التأمين"}]""")
            putString("guest_complains_lists", """[{"id":1,"name":"Technical problem in the app","arName":"مشكلة تقنية في التطبيق"}]""")
        }
    }

    private fun showSheet(sheet: androidx.fragment.app.DialogFragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        sheet.show(activity.supportFragmentManager, sheet.tag)
        idle()
    }

    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        writeBytes(ByteArray(2048) { it.toByte() })
    }

    private fun signIn() {
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    /** A fresh login of the walk-in patient, as the raw UserModel JSON. */
    private fun login(password: String): JsonObject = runBlocking {
        NetworkManager().apply { userPref = UserSession(); remoteConfigManager = RemoteConfigManager() }
            .postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to password), JsonObject::class.java)
    }.data!!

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
