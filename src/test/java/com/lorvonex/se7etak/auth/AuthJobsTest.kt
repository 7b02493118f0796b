/*
 * Drives the app's sign-in jobs through AuthHostViewModel against a Backend started for each test,
 * with the object graph wired by hand in setUp. The Backend's client settings are copied into
 * system properties before the NetworkManager is built, and that one NetworkManager and
 * UserSession are shared by AuthRepo and ConfigRepo. Each test sends an action or a register call,
 * then reads the outcome from errorLiveData or from lists filled by collectors of the view model's
 * flows. The collectors run on the main looper, so results appear only while awaitUntil idles it,
 * and tearDown cancels them before the database and Backend close.
 */
package com.lorvonex.se7etak.auth

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.auth.AuthAction
import app.auth.UserAuthenticationViewState
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.UserSession
import auth.state.AuthState
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserPayload
import com.lorvonex.se7etak.auth.data.repository.AuthRepo
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel
import com.lorvonex.se7etak.repo.ConfigRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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

/**
 * The sign-in jobs through their view models and repository against the backend stand-in, built
 * as the app's graph builds them: log in (account-status check first), forgotten password,
 * register and verify the phone by code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthJobsTest {
    private lateinit var backend: Backend
    private lateinit var db: ConfigurationsDatabase
    private lateinit var session: UserSession
    private lateinit var authRepo: AuthRepo
    private lateinit var prefRepo: PrefRepo
    private lateinit var configRepo: ConfigRepo
    /**
     * Main.immediate puts the collectors on Robolectric's main looper, so they advance only when
     * that looper is idled; tearDown cancels this scope so no collector outlives its test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() {
        // Installed first, so anything set up after it that asks for an Android keystore under
        // Robolectric finds one.
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        // Every setting the Backend reports becomes a JVM system property, before any network
        // object below is created.
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // Guarded so initializeApp runs only when no Firebase app exists yet in this context.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        // In-memory, so nothing survives close(); main-thread queries are allowed because the test
        // itself runs on the main thread.
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        session = UserSession()
        // This single NetworkManager is shared by authRepo and configRepo, and both use the same
        // session.
        val network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        authRepo = AuthRepo().apply {
            networkManager = network
            userPref = session
        }
        prefRepo = PrefRepo(session, ConfigStore(), db.cityDao())
        configRepo = ConfigRepo().apply {
            networkManager = network
            versionPref = ConfigStore()
            userPref = session
        }
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so collectors stop before the database and Backend go
        // away.
        scope.cancel()
        db.close()
        backend.stop()
    }

    /** As the graph builds it; the app version is the one AuthHostActivity sets. */
    private fun authHostViewModel() =
        AuthHostViewModel(authRepo, FirebaseAnonymousLoginUseCase(prefRepo), configRepo).also {
            it.prefRepo = prefRepo
            it.currentAppVersion = "2.27.1"
        }

    /** Runs the main looper (view-model coroutines, posted values) until the condition holds. */
    private fun awaitUntil(condition: () -> Boolean) {
        // The deadline is 15 seconds; check throws IllegalStateException("timed out") once it has
        // passed.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs all work queued on the main looper, and the 20 ms sleep lets Backend
            // replies arrive; a reply taking 300 ms needs about 15 passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The collector is launched at once and appends each emitted state, in order, for as long as
     * the looper is idled.
     */
    private fun states(vm: AuthHostViewModel) = mutableListOf<UserAuthenticationViewState>().also { list ->
        scope.launch { vm.uiStateFlow.collect { list += it } }
    }

    private fun events(vm: AuthHostViewModel) = mutableListOf<AuthState>().also { list ->
        scope.launch { vm.eventsFlow2.collect { list += it } }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val vm = authHostViewModel()
        val states = states(vm)

        vm.onAction(AuthAction.Login(UserPayload(password = "not-it", phone = "01000000001")))

        // Only the error is awaited; the last collected state is read afterwards.
        awaitUntil { vm.errorLiveData.value != null }
        assertEquals("Wrong phone number, e-mail or password", vm.errorLiveData.value!!.toString())
        // the loading state is cleared
        assertFalse(states.last().isLoading)
    }

    @Test
    fun accountWithoutPasswordIsOfferedTheResetInsteadOfSigningIn() {
        val vm = authHostViewModel()
        val events = events(vm)
        val states = states(vm)

        // The test expects exactly one Success event, while no collected state reports success, so
        // the login itself is not completed.
        vm.onAction(AuthAction.Login(UserPayload(password = "whatever1", phone = "01000000002")))

        awaitUntil { events.isNotEmpty() }
        assertEquals(AuthState.Success.INSTANCE, events.single())
        assertTrue(states.none { it.isSuccess })
    }

    @Test
    fun registeringATakenPhoneShowsTheServersMessage() {
        val vm = authHostViewModel()

        // A fresh MutableLiveData is passed as the second argument; nothing in this test observes
        // it.
        vm.register(UserPayload(fullName = "Omar Hany", password = "Secret#456", phone = "01000000001"), MutableLiveData())

        awaitUntil { vm.errorLiveData.value != null }
        assertEquals("An account with this phone number already exists", vm.errorLiveData.value!!.toString())
    }
}
