package com.lorvonex.se7etak.psp

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.room.Room
import app.common.LocalizationManager
import app.navigation2.ConsentFormListener
import app.navigation2.ManagePspCallback
import app.navigation2.ProgramDetailsBinder
import app.navigation2.PspLandingListener
import app.navigation2.SubscribeToProgramInjector
import app.network2.ApiClient
import app.programs.state.ProgramListState
import app.session.ConfigStore
import app.session.SessionHolder
import app.session.UserSession
import app.ui.binding2.FragmentSubscribeToProgramBinding
import app.ui.binding2.ProgramDetailsFragmentBinding
import app.ui.binding2.ScrollListBinding2
import app.ui.binding2.TabbedListBinding
import com.facebook.FacebookSdk
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.RelationEntity
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.presentaion.HostActivity
import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import com.lorvonex.se7etak.psp.domain.repository.getAvailablePrograms
import com.lorvonex.se7etak.psp.domain.repository.isFirstAccess
import com.lorvonex.se7etak.psp.presentation.view.ConsentFormFragment
import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment
import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment
import com.lorvonex.se7etak.psp.presentation.viewmodel.ManagePspViewModel
import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel
import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel
import com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dialog2.CancelSubscriptionDialog
import dialog2.FirstAccessBannerDialog
import dialog2.SuccessDialog
import kotlinx.coroutines.runBlocking
import navigation.NavigationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import preference.PspBaseActivity
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import subscription.PspApiDelegate
import subscription.PspApiProvider
import usecase.SubscribeToProgramUseCase
import java.io.File
import javax.inject.Provider

/**
 * The patient-support program jobs (M1-M4) on their screens and view models against the backend
 * stand-in, signed in as a patient: the open programs and the first-visit banner, joining as the
 * patient with a national-id file (finish stays off until every required field is in), the program
 * under my programs, its details and cancelling it; the form's rules; and the routes that lead in
 * (service tile, profile item, push). The graph's injection is stood in for by [Host].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PspJobsTest.App::class)
class PspJobsTest {
    /** An application that answers the one question Hilt's fragments ask it (keep the getContext fix). */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /**
     * Stands in for the app's graph around the PSP screens: their injection sets nothing
     * (app/di3/FragmentComponentImpl2), their view models come from [models].
     */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        var models: Map<String, () -> ViewModel> = emptyMap()

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = ScreenComponent(models)
            }
        }
    }

    private class ScreenComponent(private val models: Map<String, () -> ViewModel>) : GeneratedComponent, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ViewModelComponentBuilder, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, PspLandingListener, ManagePspCallback, ProgramDetailsBinder,
        SubscribeToProgramInjector, ConsentFormListener {
        override fun injectPspLandingPageFragment(fragment: PspLandingPageFragment) {}
        override fun injectManagePspFragment(fragment: ManagePspFragment) {}
        override fun injectProgramDetailsFragment(fragment: ProgramDetailsFragment) {}
        override fun injectSubscribeToProgramFragment(fragment: SubscribeToProgramFragment) {}
        override fun injectConsentFormFragment(fragment: ConsentFormFragment) {}
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(models.keys, this)
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = models.mapValues { (_, make) -> Provider { make() } }
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }

    /** Keeps the navigation a screen asks for, without showing the next screen. */
    @Navigator.Name("fragment")
    private class Recorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession
    private lateinit var db: ConfigurationsDatabase
    private lateinit var repo: PspBaseActivity
    private lateinit var prefs: PrefRepo
    private val context get() = RuntimeEnvironment.getApplication()
    /** The analytics SDKs put their own crash handler in; the JVM's is put back after each test. */
    private val jvmCrashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // the screens' analytics reach the Facebook SDK, which the app starts with its id
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("psp-test")
            FacebookSdk.setClientToken("psp-test")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply { userPref = session; remoteConfigManager = RemoteConfigManager() }
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        // the relations the splash saved from the configuration (data.json "relations")
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        db.relationDao().insertAll(listOf(RelationEntity(1, "Spouse", ""), RelationEntity(2, "Son", ""), RelationEntity(3, "Daughter", "")))
        // and the signed-in patient's city, whose name the screens' analytics carry
        db.cityDao().insertCities(listOf(CityEntity(1, "Cairo", "القاهرة", 1)))
        // as the graph builds them (see the report's wiring)
        repo = PspBaseActivity().apply { networkManager = network; pspPref = SessionHolder(); relationDao = db.relationDao() }
        prefs = PrefRepo(session, ConfigStore(), db.cityDao())
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmCrashHandler)
        db.close()
        backend.stop()
    }

    @Test
    fun m1_signedInUserSeesTheOpenProgramsAndTheBannerOnlyOnTheFirstVisit() {
        val vm = landing()
        val screen = open(PspLandingPageFragment(), vm)
        awaitUntil { vm.availablePrograms.value != null }
        idle()
        // the expired program (data.json "pspPrograms" 3) is not offered
        assertEquals(listOf("Diabetes Care Program", "Heart Health Program"), vm.availablePrograms.value!!.data!!.programs.map { it.name })
        val binding = screen.binding as ScrollListBinding2
        assertEquals(2, binding.firstList.adapter!!.itemCount)
        // nothing joined yet: no current programs
        assertEquals(View.GONE, binding.rightContainer.visibility)

        val banner = ShadowDialog.getLatestDialog() as FirstAccessBannerDialog
        banner.findViewById<View>(R.id.btn_check_available_programs).performClick()
        idle()
        assertFalse(banner.isShowing)
        assertEquals(false, runBlocking { repo.isFirstAccess() })
    }

    @Test
    fun m4_patientJoinsWithANationalIdFileOnceEveryRequiredFieldIsIn() {
        val program = program(1)
        val vm = subscribeViewModel()
        val screen = open(SubscribeToProgramFragment(), vm, bundleOf("pspSubscriptionTypeId" to 1, "programModel" to program))
        val nav = navigation(screen, "android-app://com.lorvonex.psp.ui.program_details/1")
        val form = screen.binding as FragmentSubscribeToProgramBinding
        assertFalse(form.btnFinish.isEnabled)

        form.layoutNationalId.editText.setText("29001011234567")
        form.layoutHospitalName.editText.setText("Cairo Heart Hospital")
        form.layoutDoctorName.editText.setText("Ahmed Samir")
        screen.onFileSelected!!(file("rx.pdf"), screen.defaultRequestCode)
        assertFalse("no national-id file yet", form.btnFinish.isEnabled)
        screen.onFilesSelected!!(listOf(file("national-id.pdf")), screen.nationalIdRequestCode)
        assertTrue(form.btnFinish.isEnabled)
        form.layoutHospitalName.editText.setText("")
        assertFalse("the hospital is required", form.btnFinish.isEnabled)
        form.layoutHospitalName.editText.setText("Cairo Heart Hospital")

        form.btnFinish.performClick()
        awaitUntil { vm.uiStateFlow.value.isSuccess }
        idle()
        assertTrue(vm.uiStateFlow.value.data!!.flag)
        val mine = myPrograms().single()
        assertEquals(listOf(1, 1, 1), listOf(mine.programId, mine.subscription.typeId, mine.subscription.statusId))
        // the success card's second button leads to my programs, on the patient tab
        (ShadowDialog.getLatestDialog() as SuccessDialog).findViewById<View>(R.id.btn_view_psp).performClick()
        assertEquals(R.id.managePspFragment, nav.currentDestination!!.id)
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getInt("userTypeId"))
    }

    @Test
    fun m2_joinedProgramIsUnderMyProgramsAsPendingAndLeavesTheOpenList() {
        join(1)
        val vm = ManagePspViewModel(repo).apply { prefRepo = prefs }
        awaitUntil { vm.state.value is ProgramListState.Loaded }
        val loaded = vm.state.value as ProgramListState.Loaded
        // the pending list (statusId 1) holds it; nothing active or previous yet
        assertEquals(listOf(1), loaded.programs.map { it.programId })
        assertTrue(loaded.filteredPrograms.isEmpty() && loaded.archivedPrograms.isEmpty())
        // the screen (profile's "manage my programs") lists it under pending
        val screen = open(ManagePspFragment(), ManagePspViewModel(repo).apply { prefRepo = prefs }, bundleOf("userTypeId" to 1))
        awaitUntil { (screen.binding as TabbedListBinding).secondList.adapter != null }
        val pending = (screen.binding as TabbedListBinding).secondList
        assertEquals(1, pending.adapter!!.itemCount)
        pending.measure(0, 0)
        pending.layout(0, 0, 1080, 2000)
        assertEquals("Diabetes Care Program", pending.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_title).text.toString())

        val landing = landing().apply { hasSubscription = true; loadPspLandingPage() }
        awaitUntil { landing.programList.value != null && landing.availablePrograms.value != null }
        assertEquals(listOf(1), landing.programList.value!!.data!!.programs.map { it.programId })
        assertEquals(listOf(2), landing.availablePrograms.value!!.data!!.programs.map { it.programId })
    }

    @Test
    fun m3_programOpenedFromItsIdIsCancelledThroughTheDialog() {
        join(1)
        val vm = ProgramDetaisViewModel(repo).apply { prefRepo = prefs }
        val screen = open(ProgramDetailsFragment(), vm, bundleOf("programId" to 1))
        // where the push's deep link leads
        val nav = navigation(screen, "android-app://com.lorvonex.psp.ui.program_details/1")
        awaitUntil { vm.program.value != null }
        idle()
        val details = screen.binding as ProgramDetailsFragmentBinding
        assertEquals("Diabetes Care Program", details.tvProgramName.text.toString())
        assertEquals(View.VISIBLE, details.cvPendingBanner.visibility)
        val cancel = details.layoutAppBar.toolbar.menu.findItem(R.id.item_cancel)
        assertTrue(cancel.isVisible)

        details.layoutAppBar.toolbar.menu.performIdentifierAction(R.id.item_cancel, 0)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as CancelSubscriptionDialog
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        awaitUntil { nav.currentDestination!!.id == R.id.pspLandingPageFragment }
        assertEquals(3, myPrograms().single().subscription.statusId)
    }

    @Test
    fun activatedSubscriptionShowsItsBannerUntilSeen() {
        join(1)
        assertTrue(backend.activatePspSubscription(myPrograms().single().subscription.subscriptionId))
        val vm = ProgramDetaisViewModel(repo).apply { prefRepo = prefs; programId = 1 }
        vm.getSingleProgram()
        awaitUntil { vm.program.value != null }
        assertEquals(listOf(2, false), vm.program.value!!.subscription.let { listOf(it.statusId, it.isSeenActivation) })

        val seen = vm.isSeen()
        awaitUntil { seen.value != null }
        assertEquals(true, myPrograms().single().subscription.isSeenActivation)
    }

    @Test
    fun m4_openProgramIsJoinedFromItsDetailsAfterTheConsentAsThePatient() {
        val program = program(2)
        val screen = open(ProgramDetailsFragment(), ProgramDetaisViewModel(repo).apply { prefRepo = prefs }, bundleOf("program" to program))
        val nav = navigation(screen, "android-app://com.lorvonex.psp.ui.program_details/2")
        val details = screen.binding as ProgramDetailsFragmentBinding
        // the consent text opens on its own screen
        details.tvAgreeToConsent.performClick()
        assertEquals(R.id.consentFormFragment, nav.currentDestination!!.id)
        assertEquals(program.consents, nav.currentBackStackEntry!!.arguments!!.getString("consentForm"))
        nav.popBackStack()
        assertFalse("consent not given yet", details.btnSubscribeToProgram.isEnabled)
        details.cbAgree.performClick()
        assertTrue(details.btnSubscribeToProgram.isEnabled)

        details.btnSubscribeToProgram.performClick()
        idle()
        val options = screen.childFragmentManager.fragments.single() as app.navigation2.SubscribeBottomSheet
        options.requireView().findViewById<View>(R.id.mcv_patient).performClick()
        idle()
        assertEquals(R.id.subscribeToProgramFragment, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(1, args.getInt("pspSubscriptionTypeId"))
        assertEquals(2, (args.getParcelable<ProgramModel>("programModel"))!!.programId)
    }

    @Test
    fun incompleteProfileIsAskedToSetUpTheAccountBeforeJoining() {
        session.userModel = session.userModel!!.copy(areaId = null)
        val screen = open(ProgramDetailsFragment(), ProgramDetaisViewModel(repo).apply { prefRepo = prefs }, bundleOf("program" to program(2)))
        val details = screen.binding as ProgramDetailsFragmentBinding
        details.cbAgree.performClick()
        details.btnSubscribeToProgram.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is dialog2.SetupAccountDialog)
        assertTrue(screen.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun consentTextOfTheProgramIsShown() {
        val consent = program(1).consents
        val screen = open(ConsentFormFragment(), null, bundleOf("consentForm" to consent))
        assertEquals(consent, screen.requireView().findViewById<MaterialTextView>(R.id.text_consent_form).text.toString())
    }

    // ---- the form's rules (validateInputs answers true while the form is not complete) ----

    @Test
    fun patientFormNeedsFourteenDigitsOrAPassportThePrescriptionAnIdFileAndTheHospital() {
        val vm = completePatientForm()
        assertFalse(vm.validateInputs())

        vm.nationalId = "2900101123456"
        assertTrue("13 digits", vm.validateInputs())
        vm.nationalId = null
        vm.passportId = "A1234567"
        assertFalse("a passport instead", vm.validateInputs())

        vm.files.clear()
        assertTrue("no national-id file", vm.validateInputs())
        vm.files.add(file("id.png"))
        vm.document = null
        assertTrue("no prescription", vm.validateInputs())
        vm.document = file("rx.png")
        vm.relationCode = "AB"
        assertTrue("a two-letter hospital", vm.validateInputs())
        vm.relationCode = "Cairo Heart Hospital"
        vm.name = "Dr 7"
        assertTrue("a doctor's name with a digit", vm.validateInputs())
        assertTrue(vm.validationErrorsState.value!!)
    }

    @Test
    fun relativeFormAlsoNeedsTheRelationTheBirthDateAndAFullName() {
        val vm = completePatientForm().apply { subscriptionType = 2 }
        assertTrue(vm.validateInputs())

        val relations = MutableLiveData<ArrayList<selection.SelectModel>>()
        vm.getRelations(relations)
        awaitUntil { relations.value != null }
        assertEquals(listOf("Spouse", "Son", "Daughter"), relations.value!!.map { it.displayName })
        vm.relationId = relations.value!![1].id
        vm.guardianId = "05-20-2015"
        vm.guardianName = "Omar"
        assertTrue("a one-word name", vm.validateInputs())
        vm.guardianName = "Omar Adel"
        assertFalse(vm.validateInputs())
    }

    // ---- the routes in ----

    @Test
    fun serviceTileProfileItemAndPushLeadToTheProgramScreens() {
        val nav = NavController(context).apply { navigatorProvider.addNavigator(Recorder()) }
        val graph = nav.navInflater.inflate(R.navigation.host_nav_graph)
        nav.graph = graph
        // the diseases_management tile (services tab, home) opens the programs' graph on its landing
        nav.navigate(R.id.action_servicesFragment_to_dm)
        assertEquals(R.id.pspLandingPageFragment, nav.currentDestination!!.id)
        nav.navigate(R.id.action_homeFragment_to_psp)
        assertEquals(R.id.pspLandingPageFragment, nav.currentDestination!!.id)
        // the profile's manage item
        assertEquals(R.id.managePspFragment, graph.matchDeepLink(NavDeepLinkRequest.Builder
            .fromUri(Uri.parse("android-app://com.lorvonex.se7etak.emr.psp.presentation.view.manage_psp")).build())!!.destination.id)
        // a push for program 2: the host's route 10 with the id, which opens the details' deep link
        val push = NavigationHelper.createIntent(context, "program_details/2", 10, 0)
        assertEquals(HostActivity::class.java.name, push.component!!.className)
        assertEquals(listOf(10, 2), listOf(push.getIntExtra("routeId", -1), push.getIntExtra("extraRouteId", -1)))
        val details = graph.matchDeepLink(NavDeepLinkRequest.Builder
            .fromUri(Uri.parse("android-app://com.lorvonex.psp.ui.program_details/2")).build())!!
        assertEquals(R.id.programDetailsFragment, details.destination.id)
        assertEquals(2, details.matchingArgs!!.getInt("programId"))
        assertNull(details.matchingArgs!!.get("program"))
    }

    // ---- helpers ----

    private fun landing() = PspLandingPageViewModel(repo).apply { prefRepo = prefs }

    private fun subscribeViewModel() = SubscribeToProgramViewModel(repo, SubscribeToProgramUseCase(PspApiDelegate(PspApiProvider(network))))
        .apply { prefRepo = prefs }

    /** A patient's form with every required field in. */
    private fun completePatientForm() = subscribeViewModel().apply {
        subscriptionType = 1
        nationalId = "29001011234567"
        relationCode = "Cairo Heart Hospital"
        name = "Ahmed Samir"
        document = file("rx.png")
        files.add(file("id.png"))
    }

    private fun program(id: Int): ProgramModel =
        runBlocking { repo.getAvailablePrograms() }.data!!.programs.single { it.programId == id }

    /** Joins the program as the patient through the app's use case. */
    private fun join(id: Int) {
        val vm = completePatientForm().apply { program = program(id) }
        vm.subscribeToPsp()
        awaitUntil { vm.uiStateFlow.value.isSuccess }
    }

    private fun myPrograms(): List<ProgramModel> = runBlocking {
        network.getRequest("api/PspPrograms/GetMyPspSubscriptions/", hashMapOf("patientSubscriptionTypeIds" to "[1,2]"),
            com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse::class.java)
    }.data!!.programs

    /** The screen shown in a [Host] whose graph hands it [model]. */
    private fun <F : Fragment> open(fragment: F, model: ViewModel?, args: android.os.Bundle? = null): F {
        val controller = Robolectric.buildActivity(Host::class.java)
        val activity = controller.get()
        if (model != null) activity.models = mapOf(model::class.java.name to { model })
        controller.setup()
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** A navigation controller on the screen's view, standing where [deepLink] leads in the host graph. */
    private fun navigation(screen: Fragment, deepLink: String): NavController {
        val nav = NavController(context).apply { navigatorProvider.addNavigator(Recorder()) }
        nav.graph = nav.navInflater.inflate(R.navigation.host_nav_graph)
        nav.navigate(Uri.parse(deepLink))
        Navigation.setViewNavController(screen.requireView(), nav)
        return nav
    }

    private fun file(name: String) = File(context.cacheDir, name).apply { writeText("scan of $name") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
