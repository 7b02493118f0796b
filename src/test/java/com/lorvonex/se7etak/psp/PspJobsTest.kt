/*
 * Drives the patient-support programs' view models and screens under Robolectric against a Backend
 * started fresh for each test. setUp signs the patient in through NetworkManager to fill
 * UserSession, seeds an in-memory Room database with relations and a city, and wires
 * PspBaseActivity and PrefRepo by hand; the helpers build SubscribeToProgramViewModel on top of
 * these. Screens open inside Host, whose component is a ScreenComponent: its injection does
 * nothing, and Hilt's view model factory draws only on the models map, keyed by class name.
 * Asynchronous results are awaited by awaitUntil, which pumps the main looper until a condition
 * holds or 15 seconds pass. tearDown puts the JVM crash handler back, closes the database and
 * stops the backend.
 */
package com.lorvonex.se7etak.psp

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.room.Room
import app.common.LocalizationManager
import app.navigation2.ConsentFormListener
import app.navigation2.ManagePspCallback
import app.navigation2.ProgramDetailsBinder
import app.navigation2.PspLandingListener
import app.navigation2.SubscribeToProgramInjector
import app.network2.ApiClient
import app.result.Resource
import app.session.ConfigStore
import app.session.SessionHolder
import app.session.UserSession
import app.ui.binding2.ProgramDetailsFragmentBinding
import com.facebook.FacebookSdk
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.FirebaseApp
import com.lorvonex.core.base.LoginFlag
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.RelationEntity
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.presentaion.HostActivity
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionPayload
import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import com.lorvonex.se7etak.psp.domain.repository.getAvailablePrograms
import com.lorvonex.se7etak.psp.presentation.view.ConsentFormFragment
import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment
import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment
import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel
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
import errors.ApiError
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
 * The patient-support programs' rules and branches on their screens and view models against the
 * backend stand-in, signed in as a patient (the jobs themselves run from the app's start in
 * [PspStartJobsTest]): an activated subscription's banner, the setup-account prompt, the consent
 * text, the form's validation, and the push route in. The graph's injection is stood in for by [Host].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PspJobsTest.App::class)
class PspJobsTest {
    /** An application that answers the one question Hilt's fragments ask it (keep the getContext fix). */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Hilt reads this set for the flag; leaving it empty supplies no value, so Hilt falls back
         * to its default.
         */
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /**
     * Stands in for the app's graph around the PSP screens: their injection sets nothing
     * (app/di3/FragmentComponentImpl2), their view models come from [models].
     */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Must hold the model before a screen attaches, because ScreenComponent captures the map
         * when it is built; while the map is empty, the factory knows no view model classes.
         */
        var models: Map<String, () -> ViewModel> = emptyMap()

        /**
         * Each call returns a new builder: fragment() ignores its argument, and build() wraps
         * whatever models holds at that moment.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = ScreenComponent(models)
            }
        }
    }

    /**
     * One object plays every role Hilt asks of the graph: fragment component, view model component
     * and its builder, factory entry points, and the injector of each of the five screens.
     */
    private class ScreenComponent(private val models: Map<String, () -> ViewModel>) : GeneratedComponent, FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, ViewModelComponentBuilder, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, PspLandingListener, ManagePspCallback, ProgramDetailsBinder,
        SubscribeToProgramInjector, ConsentFormListener {
        /**
         * The five inject methods are empty, so fields the screens mark for injection stay unset;
         * a test can only use paths that never read them.
         */
        override fun injectPspLandingPageFragment(fragment: PspLandingPageFragment) {}
        override fun injectManagePspFragment(fragment: ManagePspFragment) {}
        override fun injectProgramDetailsFragment(fragment: ProgramDetailsFragment) {}
        override fun injectSubscribeToProgramFragment(fragment: SubscribeToProgramFragment) {}
        override fun injectConsentFormFragment(fragment: ConsentFormFragment) {}
        /**
         * Passing models.keys as the set of Hilt view model names makes Hilt's factory handle
         * exactly the classes that open registered, building them through this component.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(models.keys, this)
        /**
         * The saved state handle and the lifecycle are dropped; each builder step returns the same
         * object.
         */
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        /**
         * Each Provider calls the lambda on every get; the lambda from open returns the same
         * instance, so the screen shares the test's view model.
         */
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = models.mapValues { (_, make) -> Provider { make() } }
        /**
         * No assisted view models are offered.
         */
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }

    /** Stands for the fragment navigator, so that the host graph inflates without a host. */
    @Navigator.Name("fragment")
    private class Recorder : Navigator<NavDestination>() {
        /**
         * Registered under the name "fragment", this navigator lets the inflater resolve the
         * graph's fragment destinations as plain NavDestinations.
         */
        override fun createDestination() = NavDestination(this)
    }

    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession
    private lateinit var db: ConfigurationsDatabase
    private lateinit var repo: PspBaseActivity
    private lateinit var prefs: PrefRepo
    /**
     * Read on every access, so it always names the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /** The analytics SDKs put their own crash handler in; the JVM's is put back after each test. */
    private val jvmCrashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * The order matters: the key store provider and the backend's client settings as system
     * properties come first, then SDKs, then the network stack and the login that needs it.
     */
    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        // FirebaseApp survives between tests in one process, so it is initialised only when no app
        // exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // the screens' analytics reach the Facebook SDK, which the app starts with its id
        if (!FacebookSdk.isInitialized()) {
            // The id and client token are set before sdkInitialize; the isInitialized guard makes
            // this run once per process.
            FacebookSdk.setApplicationId("psp-test")
            FacebookSdk.setClientToken("psp-test")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
        // A new LocalizationManager is installed on each run, bound to this application.
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // The static Retrofit is cleared before the first request of each test, which starts its
        // own backend.
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply { userPref = session; remoteConfigManager = RemoteConfigManager() }
        // The same credentials as PspStartJobsTest; if the login fails, data is null and the !!
        // ends setUp with an exception.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        // the relations the splash saved from the configuration (data.json "relations")
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // Inserted as ids 1, 2, 3 in this order; the relative-form test expects these names in
        // this order and picks the entry at index 1.
        db.relationDao().insertAll(listOf(RelationEntity(1, "Spouse", ""), RelationEntity(2, "Son", ""), RelationEntity(3, "Daughter", "")))
        // and the signed-in patient's city, whose name the screens' analytics carry
        db.cityDao().insertCities(listOf(CityEntity(1, "Cairo", "القاهرة", 1)))
        // as the graph builds them (see the report's wiring)
        repo = PspBaseActivity().apply { networkManager = network; pspPref = SessionHolder(); relationDao = db.relationDao() }
        // The prefs read the signed-in session and look cities up through the same database.
        prefs = PrefRepo(session, ConfigStore(), db.cityDao())
    }

    @After
    fun tearDown() {
        // Restored first, so a failure in closing the database or stopping the backend cannot
        // leave the SDK's handler in place.
        Thread.setDefaultUncaughtExceptionHandler(jvmCrashHandler)
        db.close()
        backend.stop()
    }

    @Test
    fun activatedSubscriptionShowsItsBannerUntilSeen() {
        // Joining first creates the one subscription that myPrograms().single() then requires.
        join(1)
        assertTrue(backend.activatePspSubscription(myPrograms().single().subscription.subscriptionId))
        // programId 1 matches the program joined above.
        val vm = ProgramDetaisViewModel(repo).apply { prefRepo = prefs; programId = 1 }
        vm.getSingleProgram()
        awaitUntil { vm.program.value != null }
        // Expects status 2, with the activation not yet seen.
        assertEquals(listOf(2, false), vm.program.value!!.subscription.let { listOf(it.statusId, it.isSeenActivation) })

        // isSeen returns an observable whose value arrives once the backend answers; the backend
        // is then checked for the stored flag.
        val seen = vm.isSeen()
        awaitUntil { seen.value != null }
        assertEquals(true, myPrograms().single().subscription.isSeenActivation)
    }

    @Test
    fun incompleteProfileIsAskedToSetUpTheAccountBeforeJoining() {
        // Clearing areaId leaves the profile incomplete.
        session.userModel = session.userModel!!.copy(areaId = null)
        // The program travels as the "program" argument, and the view model reaches the screen
        // through Host.
        val screen = open(ProgramDetailsFragment(), ProgramDetaisViewModel(repo).apply { prefRepo = prefs }, bundleOf("program" to program(2)))
        val details = screen.binding as ProgramDetailsFragmentBinding
        // Ticking the agreement first gets the subscribe click past the consent requirement.
        details.cbAgree.performClick()
        details.btnSubscribeToProgram.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is dialog2.SetupAccountDialog)
        // Besides the dialog, nothing is added to the screen's child fragment manager.
        assertTrue(screen.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun guestTappingSubscribeIsSentToTheLoginToSubscribeAfterwards() {
        // A null userModel makes the user a guest.
        session.userModel = null
        val vm = ProgramDetaisViewModel(repo).apply { prefRepo = prefs }
        val screen = open(ProgramDetailsFragment(), vm, bundleOf("program" to program(2)))
        val details = screen.binding as ProgramDetailsFragmentBinding
        details.cbAgree.performClick()
        details.btnSubscribeToProgram.performClick()
        idle()
        val login = shadowOf(screen.requireActivity()).nextStartedActivity
        // The started intent must target HostActivity and carry routeId 14; -1 shows up if the
        // extra is missing.
        assertEquals(listOf(HostActivity::class.java.name, 14), listOf(login?.component?.className, login?.getIntExtra("routeId", -1)))
        // The flag stays on the view model for use after login.
        assertEquals(LoginFlag.Subscribe_Program_in_PSP_Program_Details_Page, vm.loginFlag)
    }

    @Test
    fun consentTextOfTheProgramIsShown() {
        // The consent text comes from the backend's program list.
        val consent = program(1).consents
        // The consent screen is opened with no view model registered.
        val screen = open(ConsentFormFragment(), null, bundleOf("consentForm" to consent))
        assertEquals(consent, screen.requireView().findViewById<MaterialTextView>(R.id.text_consent_form).text.toString())
    }

    // ---- the form's rules (validateInputs answers true while the form is not complete) ----

    @Test
    fun patientFormNeedsFourteenDigitsOrAPassportThePrescriptionAnIdFileAndTheHospital() {
        // A complete form returns false.
        val vm = completePatientForm()
        assertFalse(vm.validateInputs())

        // Thirteen digits are one short of the fourteen required.
        vm.nationalId = "2900101123456"
        assertTrue("13 digits", vm.validateInputs())
        vm.nationalId = null
        // With no national id, a passport number makes the form complete again.
        vm.passportId = "A1234567"
        assertFalse("a passport instead", vm.validateInputs())

        // Each step below breaks one field after restoring the one broken before, so each
        // assertion isolates a single rule.
        vm.files.clear()
        assertTrue("no national-id file", vm.validateInputs())
        vm.files.add(file("id.png"))
        vm.document = null
        assertTrue("no prescription", vm.validateInputs())
        vm.document = file("rx.png")
        // relationCode carries the hospital name on this form; two letters are refused.
        vm.relationCode = "AB"
        assertTrue("a two-letter hospital", vm.validateInputs())
        vm.relationCode = "Cairo Heart Hospital"
        vm.name = "Dr 7"
        assertTrue("a doctor's name with a digit", vm.validateInputs())
        // A refusal also sets validationErrorsState to true.
        assertTrue(vm.validationErrorsState.value!!)
    }

    @Test
    fun relativeFormAlsoNeedsTheRelationTheBirthDateAndAFullName() {
        // Type 2 is the relative's form, which the patient's fields alone leave incomplete.
        val vm = completePatientForm().apply { subscriptionType = 2 }
        assertTrue(vm.validateInputs())

        val relations = MutableLiveData<ArrayList<selection.SelectModel>>()
        // getRelations fills the LiveData from the relation table seeded in setUp.
        vm.getRelations(relations)
        awaitUntil { relations.value != null }
        assertEquals(listOf("Spouse", "Son", "Daughter"), relations.value!!.map { it.displayName })
        // Index 1 is "Son", id 2.
        vm.relationId = relations.value!![1].id
        // guardianId carries the birth date.
        vm.guardianId = "05-20-2015"
        vm.guardianName = "Omar"
        // A one-word name is refused; two words complete the form.
        assertTrue("a one-word name", vm.validateInputs())
        vm.guardianName = "Omar Adel"
        assertFalse(vm.validateInputs())
    }

    @Test
    fun aRefusedSubscriptionEndsTheLoading() {
        // The program is fetched before the first join.
        val diabetes = program(1)
        join(1)
        val vm = completePatientForm().apply { program = diabetes }
        // Program 1 is already joined, so the backend refuses this second subscription.
        vm.subscribeToPsp()
        // Loading is set at once, before the request has answered.
        assertTrue(vm.uiStateFlow.value.isLoading)
        awaitUntil { !vm.uiStateFlow.value.isLoading }
        assertFalse(vm.uiStateFlow.value.isSuccess)
    }

    @Test
    fun joiningAProgramAgainIsRefusedWithTheServersReasonAndCode400() {
        join(1)
        // The payload is positional: program 1, type 1, a 14-digit national id, no passport,
        // doctor, hospital, prescription and one national-id file.
        val payload = PSPSubscriptionPayload(1, 1, "29001011234567", null, "Ahmed Samir", "Cairo Heart Hospital",
            file("rx.png"), listOf(file("id.png")), emptyList(), null, null, null)
        // Calls the use case directly, without a view model, so the raw Resource comes back.
        val again = runBlocking { SubscribeToProgramUseCase(PspApiDelegate(PspApiProvider(network)))(payload) }
        // The cast throws if the result is not an error.
        assertEquals(ApiError.Error("You are already subscribed to this program", 400), (again as Resource.ErrorResult).exception)
    }

    // ---- the push route in ----

    @Test
    fun pushForAProgramOpensItsDetails() {
        // Without the Recorder, inflating the graph's fragment destinations would fail for want of
        // a navigator.
        val nav = NavController(context).apply { navigatorProvider.addNavigator(Recorder()) }
        val graph = nav.navInflater.inflate(R.navigation.host_nav_graph)
        // a push for program 2: the host's route 10 with the id, which opens the details' deep link
        val push = NavigationHelper.createIntent(context, "program_details/2", 10, 0)
        assertEquals(HostActivity::class.java.name, push.component!!.className)
        assertEquals(listOf(10, 2), listOf(push.getIntExtra("routeId", -1), push.getIntExtra("extraRouteId", -1)))
        // Matched against the inflated graph without navigating.
        val details = graph.matchDeepLink(NavDeepLinkRequest.Builder
            .fromUri(Uri.parse("android-app://com.lorvonex.psp.ui.program_details/2")).build())!!
        assertEquals(R.id.programDetailsFragment, details.destination.id)
        assertEquals(2, details.matchingArgs!!.getInt("programId"))
        // Only the id arrives, so the details screen gets no "program" argument.
        assertNull(details.matchingArgs!!.get("program"))
    }

    // ---- helpers ----

    private fun subscribeViewModel() = SubscribeToProgramViewModel(repo, SubscribeToProgramUseCase(PspApiDelegate(PspApiProvider(network))))
        .apply { prefRepo = prefs }

    /** A patient's form with every required field in. */
    private fun completePatientForm() = subscribeViewModel().apply {
        // Type 1 is the patient's own form; relationCode holds the hospital name, as the
        // validation test shows.
        subscriptionType = 1
        nationalId = "29001011234567"
        relationCode = "Cairo Heart Hospital"
        name = "Ahmed Samir"
        document = file("rx.png")
        files.add(file("id.png"))
    }

    /**
     * Fetches the available programs on every call; single throws unless exactly one has this id.
     */
    private fun program(id: Int): ProgramModel =
        runBlocking { repo.getAvailablePrograms() }.data!!.programs.single { it.programId == id }

    /** Joins the program as the patient through the app's use case. */
    private fun join(id: Int) {
        val vm = completePatientForm().apply { program = program(id) }
        vm.subscribeToPsp()
        // Throws "timed out" after 15 seconds if the subscription never succeeds.
        awaitUntil { vm.uiStateFlow.value.isSuccess }
    }

    /**
     * Asks for subscriptions of types 1 and 2 together.
     */
    private fun myPrograms(): List<ProgramModel> = runBlocking {
        network.getRequest("api/PspPrograms/GetMyPspSubscriptions/", hashMapOf("patientSubscriptionTypeIds" to "[1,2]"),
            com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse::class.java)
    }.data!!.programs

    /** The screen shown in a [Host] whose graph hands it [model]. */
    private fun <F : Fragment> open(fragment: F, model: ViewModel?, args: android.os.Bundle? = null): F {
        // The activity is built but not yet created, so models can be set before anything asks for
        // a component.
        val controller = Robolectric.buildActivity(Host::class.java)
        val activity = controller.get()
        // The key is the model's runtime class name, which Hilt's factory looks up.
        if (model != null) activity.models = mapOf(model::class.java.name to { model })
        controller.setup()
        fragment.arguments = args
        // commitNow attaches the fragment synchronously, and idle() then runs the work it posted.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Writes a small text file in the cache directory, replacing any earlier file of that name.
     */
    private fun file(name: String) = File(context.cacheDir, name).apply { writeText("scan of $name") }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 10 ms and pumps the main looper each time, so posted LiveData and main-thread
     * work runs; after 15 seconds, check fails with "timed out".
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
