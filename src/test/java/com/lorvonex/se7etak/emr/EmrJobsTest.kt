package com.lorvonex.se7etak.emr

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.Room
import app.common.LocalizationManager
import app.holder.ProviderHolder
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
import com.lorvonex.core.ui.TestResultActivity
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.common_presentation.view_file.view.ViewFilesViewModel
import com.lorvonex.se7etak.emr.medical_tests.domain.model.EditMedicalTestPayload
import com.lorvonex.se7etak.emr.medical_tests.domain.model.GarneRelPayload
import com.lorvonex.se7etak.emr.medical_tests.domain.usecase.GarneRelUseCase
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import prescriptions.api.PrescriptionDataSourceImpl
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.AddMedicalTestUseCase
import usecase.DeleteMedicalTestUseCase
import usecase.EditMedicalTestUseCase
import usecase.GetMedicalTestDetailsUseCase
import usecase.GetMedicalTestsUseCase
import usecase.PersonalInfoUseCase
import java.io.File
import com.lorvonex.se7etak.emr.medical_tests.domain.usecase.DeleteMedicalTestUseCase as TestNamesUseCase

/**
 * The medical record jobs (G1-G6) through their screens' view models, listeners and the EMR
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
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var db: ConfigurationsDatabase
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
        ApiClient.retrofit = null
        val session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // the lab tests of the downloaded configuration (data.json "labs")
        db.labDao().insertAll(listOf(LabEntity(1, "Central Lab", ""), LabEntity(2, "Nile Lab", "")))
        deps = NetworkDependencies(network, db.labDao())
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmCrashHandler)
        db.close()
        backend.stop()
    }

    @Test
    fun g1_recordMenuAndRoutesLeadToTheirScreens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val navController = NavController(activity)
        navController.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        val graph = navController.navInflater.inflate(R.navigation.emr_nav_graph)

        // routeId 16 opens the record on its menu
        assertEquals("com.lorvonex.se7etak.emr.should_be_deleted.medications.fragments.EmrListFragment",
            fragmentClass(graph.findNode(graph.startDestinationId)!!))
        // the menu's four rows
        val menu = graph.findNode(R.id.emrListFragment)!!
        mapOf(
            R.id.action_emrListFragment_to_personalInfoFragment to R.id.personalInfoFragment,
            R.id.action_emrListFragment_to_belteFenFragment to R.id.belteFenFragment,
            R.id.action_emrListFragment_to_prescriptionsFragment to R.id.prescriptionsFragment,
            R.id.action_emrListFragment_to_vitalsFragment to R.id.vitalsFragment,
        ).forEach { (action, destination) -> assertEquals(destination, menu.getAction(action)!!.destinationId) }
        // routeId 17 (add vitals) and a result file opened in the viewer, by their deep links
        assertEquals(R.id.addEditVitalFragment, graph.matchDeepLink(
            NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://com.lorvonex.se7etak.emr.ui.add_vitals/add")).build())!!.destination.id)
        val file = graph.matchDeepLink(
            NavDeepLinkRequest.Builder.fromUri(Uri.parse("android-app://com.lorvonex.fileViewer/scan.png")).build())!!
        assertEquals(R.id.fileViewerFragment, file.destination.id)
        assertEquals("scan.png", file.matchingArgs!!.getString("url"))
    }

    @Test
    fun g2_personalInfoIsSavedAndReadBack() {
        val vm = personalInfoViewModel()
        val (fragment, binding) = personalInfoScreen(vm)
        binding.layoutHeight.input.setText("172")
        binding.layoutWeight.input.setText("68.5")
        binding.switchSmoker.isChecked = true
        vm.bloodType = "O+"

        SaveClickListener(fragment, binding).onClick(binding.btnSave)

        assertEquals(172.0, vm.saveState.awaitState { it.isSuccess }.data!!.height)
        val reloaded = personalInfoViewModel()
        reloaded.getPersonalInfo()
        val info = reloaded.loadState.awaitState { it.isSuccess }.data!!
        assertEquals(listOf(172.0, 68.5), listOf(info.height, info.weight))
        assertEquals(listOf("O+", "0"), listOf(info.bloodType, info.maritalStatus))
        assertEquals(listOf(true, false), listOf(info.smoker, info.alcohol))
    }

    @Test
    fun personalInfoWithoutHeightGivesTheInvalidInputsMessage() {
        val vm = personalInfoViewModel()
        val (fragment, binding) = personalInfoScreen(vm)
        binding.layoutWeight.input.setText("68")

        SaveClickListener(fragment, binding).onClick(binding.btnSave)

        assertEquals("Invalid inputs", ShadowToast.getTextOfLatestToast())
        assertTrue(vm.saveState.value.isIdle)
    }

    @Test
    fun g3_medicalTestsAreListedNewestFirst() {
        addTest(1, "2024-03-01")
        addTest(2, "2024-04-01")

        val vm = BelteFenViewModel(GetMedicalTestsUseCase(deps), DeleteMedicalTestUseCase(deps))
        vm.getBelteFen(1)

        val state = vm.uiState.awaitState { it.data != null }
        assertEquals(listOf("Nile Diagnostics", "Central Medical Lab"), state.data!!.map { it.centerName })
        assertEquals("2024-04-01T00:00:00", state.data!!.first().testDate)
        assertTrue(state.isLastPage)
    }

    @Test
    fun g4_testAddedWithLabDateTestsAndAFileIsStoredAndListed() {
        // the lab picker: labs from the server, test names from the configuration cache
        val labs = TestLabViewModel(GarneRelUseCase(deps), TestNamesUseCase(deps))
        labs.getAllLabs()
        assertEquals(3, labs.labs.awaitState { it.data != null }.data!!.labs.size)
        awaitTrue { labs.testItems.size == 2 }
        labs.testItems[1].selected = true
        labs.setSelectedTest()
        assertEquals(listOf(2), labs.tests.awaitState { it.data != null }.data!!.map { it.id })

        val vm = AddTestViewModel(AddMedicalTestUseCase(deps))
        val fragment = created(GarneRelFragment().apply { injectionDone = true; viewModel = vm })
        vm.labId = 2
        vm.testDate = "2024-05-10"
        vm.selectedTestIds.add(2)
        vm.attachmentFiles.add(resultFile("cbc.pdf"))

        GarneRelSubmitClickListener(fragment, 2).onClick(null)

        val saved = vm.state.awaitState { it.isSuccess }.data!!
        assertTrue(saved.isSaved)
        assertEquals(listOf("Nile Diagnostics", "2024-05-10T00:00:00"), listOf(saved.centerName, saved.testDate))
        val list = BelteFenViewModel(GetMedicalTestsUseCase(deps), DeleteMedicalTestUseCase(deps)).apply { getBelteFen(1) }
        assertEquals(listOf(saved.id), list.uiState.awaitState { it.data != null }.data!!.map { it.id })
    }

    @Test
    fun addingWithoutLabDateOrFileGivesTheCodesMessages() {
        val vm = AddTestViewModel(AddMedicalTestUseCase(deps))
        val fragment = created(GarneRelFragment().apply { injectionDone = true; viewModel = vm })
        val save = GarneRelSubmitClickListener(fragment, 2)

        save.onClick(null)
        assertEquals("Please fill all required data", ShadowToast.getTextOfLatestToast())

        vm.labId = 1
        vm.testDate = "2024-05-10"
        save.onClick(null)
        assertEquals("Please attach the test result file", ShadowToast.getTextOfLatestToast())
        assertTrue(vm.state.value.isIdle)

        // a date the server refuses comes back as its message
        vm.testDate = "2999-01-01"
        vm.selectedTestIds.add(1)
        vm.attachmentFiles.add(resultFile("cbc.pdf"))
        save.onClick(null)
        val refused = vm.state.awaitState { it.errorResponse != null }.errorResponse!!
        assertEquals(400, refused.code)
        assertEquals("testDate cannot be in the future", refused.errorList.first().message)
    }

    @Test
    fun g5_testIsEditedThenDeleted() {
        val added = addTest(1, "2024-03-01")
        val edit = EditTestViewModel(EditMedicalTestUseCase(deps), GetMedicalTestDetailsUseCase(deps))
        edit.getMedicalTestDetails(added)
        val details = edit.detailsState.awaitState { it.isSuccess }.data!!
        assertEquals(listOf("Central Medical Lab", "Central Lab"), listOf(details.center.name, details.tests.single().name))

        edit.editMedicalTest(EditMedicalTestPayload(2, added, listOf(1, 2), listOf(details.attachmentUrls.single().id),
            "2024-03-02", listOf(resultFile("new.png"))))
        val edited = edit.editState.awaitState { it.isSuccess }.data!!
        assertTrue(edited.isEdited)
        assertEquals(listOf("Nile Diagnostics", 2), listOf(edited.centerName, edited.testsCount))
        assertTrue(edited.attachmentUrls.single().path.endsWith("/new.png"))

        val list = BelteFenViewModel(GetMedicalTestsUseCase(deps), DeleteMedicalTestUseCase(deps))
        list.getBelteFen(1)
        list.uiState.awaitState { it.data?.size == 1 }
        list.deleteMedicalTest(0)
        assertTrue(list.uiState.awaitState { it.data?.isEmpty() == true && !it.fullPageLoading }.data!!.isEmpty())
        val again = BelteFenViewModel(GetMedicalTestsUseCase(deps), DeleteMedicalTestUseCase(deps)).apply { getBelteFen(1) }
        assertEquals(0, again.uiState.awaitState { it.data != null }.data!!.size)
    }

    @Test
    fun g6_resultFilesAreListedAndAPdfOpensInTheViewer() {
        val added = addTest(1, "2024-03-01")
        val files = ViewFilesViewModel(ProviderHolder(PrescriptionDataSourceImpl(network)), DeleteMedicalTestUseCase(deps))
        files.getMedicalTestFiles(added)
        val path = files.medicalTestFiles.awaitState { it.isSuccess }.data!!.attachmentUrls.single().path
        assertTrue(path, path.endsWith("/cbc.pdf"))

        // the files screen opens a PDF in TestResultActivity, which shows it through the web viewer
        val activity = Robolectric.buildActivity(TestResultActivity::class.java,
            Intent().putExtra("testResultPath", path)).setup().get()
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=$path",
            Shadow.extract<ShadowWebView>(activity.findViewById<android.webkit.WebView>(R.id.wv_test_attach)).lastLoadedUrl)
    }

    // ---- helpers ----

    private fun personalInfoViewModel(): PersonalInfoViewModel {
        val repo = PersonalInfoRepoImpl(PersonalInfoRemoteDataSourceImpl(network))
        return PersonalInfoViewModel(GetPersonalInfoUseCase(repo), PersonalInfoUseCase(repo),
            PersonalInfoUseCase(enumNames = BloodTypes.values().map { it.label }),
            PersonalInfoUseCase(enumNames = MaritalStatus.values().map { it.label }))
    }

    private fun personalInfoScreen(vm: PersonalInfoViewModel): Pair<PersonalInfoFragment, FragmentPersonalInfoBinding> {
        val fragment = created(PersonalInfoFragment().apply { injected = true })
        fragment.viewModel = vm
        return fragment to fragment.createBinding() as FragmentPersonalInfoBinding
    }

    /** A medical test added through the app's repository; its id. */
    private fun addTest(labId: Int, date: String): Int {
        val vm = AddTestViewModel(AddMedicalTestUseCase(deps))
        vm.garneRel(GarneRelPayload(labId, listOf(1), date, listOf(resultFile("cbc.pdf"))))
        return vm.state.awaitState { it.isSuccess }.data!!.id
    }

    private fun resultFile(name: String): File =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("%PDF-1.4 result") }

    /** The screen attached to an activity but kept at CREATED: its listeners run, its view is not built. */
    private fun <F : Fragment> created(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        return fragment
    }

    private fun fragmentClass(destination: NavDestination): String? = (destination as FragmentNavigator.Destination).className

    private fun <T> StateFlow<T>.awaitState(predicate: (T) -> Boolean): T {
        try {
            awaitTrue { predicate(value) }
        } catch (e: AssertionError) {
            throw AssertionError("state not reached, last: $value")
        }
        return value
    }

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
