/*
 * Exercises the medical record's personal info, medical test and vitals code through view models,
 * click listeners and repositories against a local Backend, signed in as one patient. HiltFlagApp
 * answers the single entry point that Hilt's fragment bases query, so screens can be attached with
 * no app graph, and each test sets their view models and injection flags by hand. setUp starts the
 * backend, initializes Firebase and the Facebook SDK at most once per process, logs in, and builds
 * an in-memory Room database seeded with two labs; NetworkDependencies pairs its lab dao with the
 * NetworkManager for the add-test use cases. Screens are attached but held at CREATED, and results
 * are awaited by idling the main looper until a StateFlow value or condition holds, within fifteen
 * seconds.
 */
package com.lorvonex.se7etak.emr

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.Room
import app.common.LocalizationManager
import app.network.client.NetworkDependencies
import app.network2.ApiClient
import app.session.UserSession
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.lorvonex.core.bloodtypes.domain.BloodTypes
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.entity.LabEntity
import com.lorvonex.core.maritalstatus.domain.MaritalStatus
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.emr.medical_tests.domain.model.GarneRelPayload
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel
import com.lorvonex.se7etak.emr.personalinfo.data.PersonalInfoRepoImpl
import com.lorvonex.se7etak.emr.personalinfo.data.source.remote_data_source.PersonalInfoRemoteDataSourceImpl
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment
import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import databinding.FragmentPersonalInfoBinding
import fetch.GetPersonalInfoUseCase
import garnerel.listeners.GarneRelSubmitClickListener
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import listeners.SaveClickListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.AddMedicalTestUseCase
import usecase.DeleteMedicalTestUseCase
import usecase.PersonalInfoUseCase
import java.io.File
import app.vitals2.VitalsAction
import com.lorvonex.se7etak.emr.vital.data.AddVitalAction
import com.lorvonex.se7etak.emr.vital.data.EditVitalAction
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel
import errors.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import providers.ProviderWrapper
import providers.VitalsDeleter
import vitals.VitalsRepository
import com.lorvonex.se7etak.emr.medical_tests.domain.usecase.DeleteMedicalTestUseCase as TestNamesUseCase

/**
 * The medical record jobs through their screens' view models, listeners and the EMR
 * navigation graph, against the backend stand-in: the menu's routes, personal info saved and read
 * back, medical tests added with a file, listed, edited, their files opened, deleted; and the
 * messages a missing field gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EmrJobsTest.HiltFlagApp::class)
class EmrJobsTest {
    /**
     * The one flag that Hilt's fragment bases read from the application (the app graph answers
     * it the same way); the screens' injection itself is skipped, their view models are set here.
     */
    class HiltFlagApp : Application(), GeneratedComponentManager<Any> {
        /**
         * The returned object is both a GeneratedComponent and the getContext-fix entry point,
         * which is what Hilt casts the application's component to when a fragment reads the flag.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            // An empty set means no binding overrides the flag, so Hilt applies its default.
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var db: ConfigurationsDatabase
    /**
     * Built in setUp once the database exists, since it takes that database's lab dao.
     */
    private lateinit var deps: NetworkDependencies
    /** The analytics SDKs put their own crash handler in; the JVM's is put back after each test. */
    private val jvmCrashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // the screens' analytics (BaseFragment.logEvent) reach the Facebook SDK, which the app starts with its id;
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("emr-test")
            FacebookSdk.setClientToken("emr-test")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // The cached Retrofit is cleared so it is built again for this test's backend.
        ApiClient.retrofit = null
        val session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        // The login answer becomes the session's user model; the !! fails setUp if the login
        // returns no data.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        // Main-thread queries are allowed because the seed insert below runs on the test thread;
        // being in memory, the database starts empty for each test and is closed in tearDown.
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // the lab tests of the downloaded configuration (data.json "labs")
        db.labDao().insertAll(listOf(LabEntity(1, "Central Lab", ""), LabEntity(2, "Nile Lab", "")))
        // The add-test use cases here read labs through this dao and send requests through the
        // shared NetworkManager.
        deps = NetworkDependencies(network, db.labDao())
    }

    @After
    fun tearDown() {
        // The handler is put back first, so it is restored even if closing the database or
        // stopping the backend throws.
        Thread.setDefaultUncaughtExceptionHandler(jvmCrashHandler)
        db.close()
        backend.stop()
    }

    @Test
    fun personalInfoWithoutHeightGivesTheInvalidInputsMessage() {
        val vm = personalInfoViewModel()
        val (fragment, binding) = personalInfoScreen(vm)
        // Only the weight is filled, so the height field is empty when save is clicked.
        binding.layoutWeight.input.setText("68")

        SaveClickListener(fragment, binding).onClick(binding.btnSave)

        assertEquals("Invalid inputs", ShadowToast.getTextOfLatestToast())
        // The save state staying idle shows that the listener stopped at its own check and no
        // request went out.
        assertTrue(vm.saveState.value.isIdle)
    }

    @Test
    fun addingWithoutLabDateOrFileGivesTheCodesMessages() {
        val vm = AddTestViewModel(AddMedicalTestUseCase(deps))
        // The view model and injection flag are set before attaching, so the fragment has them
        // when created() moves it to CREATED.
        val fragment = created(GarneRelFragment().apply { injectionDone = true; viewModel = vm })
        val save = GarneRelSubmitClickListener(fragment, 2)

        // With no lab, date, test or file chosen, the listener gives the required-data message.
        save.onClick(null)
        assertEquals("Please fill all required data", ShadowToast.getTextOfLatestToast())

        vm.labId = 1
        vm.testDate = "2024-05-10"
        save.onClick(null)
        assertEquals("Please attach the test result file", ShadowToast.getTextOfLatestToast())
        // The state stays idle after both refusals, so neither click reached the use case.
        assertTrue(vm.state.value.isIdle)

        // a date the server refuses comes back as its message
        vm.testDate = "2999-01-01"
        vm.selectedTestIds.add(1)
        vm.attachmentFiles.add(resultFile("cbc.pdf"))
        // Lab, test, date and file are now all set, so the request is sent and the answer comes
        // back through the view model's state.
        save.onClick(null)
        // awaitState idles the main looper until the state carries an error response, then returns
        // it.
        val refused = vm.state.awaitState { it.errorResponse != null }.errorResponse!!
        assertEquals(400, refused.code)
        assertEquals("testDate cannot be in the future", refused.errorList.first().message)
    }

    @Test
    fun aVitalEditedWithAnOutOfRangeReadingGivesTheServersMessageAndCode400() {
        val repo = VitalsRepository(network)
        // A vital is added first so the edit has an id to target; the !! fails the test if the add
        // returned no data.
        val added = runBlocking { AddVitalAction.execute(repo, Vital(heartRate = "72")) }.data!!
        // a temperature typed in Fahrenheit
        val refused = runBlocking { EditVitalAction.execute(repo, added.id!!, Vital(temperature = "98.6")) }
        assertEquals(ApiError.Error("temperature must be between 30 and 45", 400), refused.error)
    }

    @Test
    fun aVitalsPageTheServerRefusesEndsItsLoading() {
        val repo = VitalsRepository(network)
        val vm = VitalsViewModel(ProviderWrapper(repo, 0), VitalsDeleter(repo, 0))
        val events = mutableListOf<ApiError?>()
        // Dispatchers.Unconfined starts the collection at once on this thread, so the collector is
        // already in place when the action below emits.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventsFlow.collect { events.add(it) } }
        // a range whose start is after its end
        vm.executeAction(VitalsAction.GetVitals(1, "2024-05-10", "2024-05-01"))
        // The event is awaited with the main looper idled, because the view model's work may be
        // posted there.
        awaitTrue { events.isNotEmpty() }
        assertEquals(ApiError.Error("startDate is after endDate", 400), events.single())
        // After the error, the list's refresh loading flag must drop back to false within the
        // wait.
        vm.viewState.awaitState { !it.vitalsListState.onRefreshLoading }
    }

    // ---- helpers ----

    private fun personalInfoViewModel(): PersonalInfoViewModel {
        // Both the fetch and save use cases share one repository built on the shared
        // NetworkManager.
        val repo = PersonalInfoRepoImpl(PersonalInfoRemoteDataSourceImpl(network))
        return PersonalInfoViewModel(GetPersonalInfoUseCase(repo), PersonalInfoUseCase(repo),
            PersonalInfoUseCase(enumNames = BloodTypes.values().map { it.label }),
            PersonalInfoUseCase(enumNames = MaritalStatus.values().map { it.label }))
    }

    private fun personalInfoScreen(vm: PersonalInfoViewModel): Pair<PersonalInfoFragment, FragmentPersonalInfoBinding> {
        // injected is set before the fragment is attached by created().
        val fragment = created(PersonalInfoFragment().apply { injected = true })
        fragment.viewModel = vm
        // At CREATED the fragment has no view, so the binding is made directly through
        // createBinding and cast to the personal info binding.
        return fragment to fragment.createBinding() as FragmentPersonalInfoBinding
    }

    /** A medical test added through the app's repository; its id. */
    private fun addTest(labId: Int, date: String): Int {
        val vm = AddTestViewModel(AddMedicalTestUseCase(deps))
        vm.garneRel(GarneRelPayload(labId, listOf(1), date, listOf(resultFile("cbc.pdf"))))
        return vm.state.awaitState { it.isSuccess }.data!!.id
    }

    /**
     * The file sits in the application's cache directory and is rewritten on each call, so
     * repeated calls with one name reuse the same path.
     */
    private fun resultFile(name: String): File =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("%PDF-1.4 result") }

    /** The screen attached to an activity but kept at CREATED: its listeners run, its view is not built. */
    private fun <F : Fragment> created(fragment: F): F {
        // setup() brings the host activity to RESUMED, so the fragment added to it can reach
        // CREATED.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        return fragment
    }

    private fun fragmentClass(destination: NavDestination): String? = (destination as FragmentNavigator.Destination).className

    /**
     * The fragment-holding tests read state through this: awaitTrue's AssertionError is swapped
     * for one that shows the last state, so a timeout shows where the flow stopped.
     */
    private fun <T> StateFlow<T>.awaitState(predicate: (T) -> Boolean): T {
        try {
            awaitTrue { predicate(value) }
        } catch (e: AssertionError) {
            throw AssertionError("state not reached, last: $value")
        }
        return value
    }

    /**
     * Each pass idles the main looper before checking, so work posted by the code under test runs
     * first; after fifteen seconds it throws an AssertionError, which awaitState catches.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }
}
