/*
 * Checks the prescription and vitals rules through their screens, view models and use cases
 * against a local Backend, signed in as one patient. App answers the getContext-fix question
 * Hilt's fragments put to the application. Host is the activity those fragments ask for a fragment
 * component, and it builds a ScreenComponent from the models map it holds at that moment.
 * ScreenComponent does nothing for every inject call and backs Hilt's view model factory with that
 * map, so a screen that asks Hilt for a view model gets the instance a test placed there. A test
 * therefore sets host.models, directly or through open, before the screen is shown; view models
 * scoped to the activity are put in the host's ViewModelStore first.
 */
package com.lorvonex.se7etak.emr

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.LocalizationManager
import app.holder.ProviderHolder
import app.network2.ApiClient
import app.prescription.ActivityInjector
import app.prescriptions.AddNewEmrPrescriptionFragmentInjector
import app.prescriptions.EditEmrPrescriptionFragmentInjector
import app.session.UserSession
import app.vitals.FragmentInjector
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.EditEmrPrescriptionFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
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
import emr.prescriptions.bridge.PrescriptionOperation
import emr.prescriptions.bridge.PrescriptionSourceHolder
import emr.prescriptions.bridge.PrescriptionStoreHolder
import emr.prescriptions.ui.PrescriptionsFragmentInjector
import kotlinx.coroutines.runBlocking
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
import prescriptions.api.PrescriptionDataSourceImpl
import provider.AppContextProvider
import providers.ProviderHolder as AnalysisUseCase
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.AddVitalUseCase
import vitals.VitalsRepository
import javax.inject.Provider
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment
import health.ui.HealthFragmentInjector
import app.vitals.chart.VitalsAnalysisInjector
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment

/**
 * The rules of the medical record's prescriptions and vitals on their screens and view
 * models against the backend stand-in, signed in as a patient: a medicine without a name is not
 * sent, vitals out of range or without readings are refused (the jobs themselves run from the
 * app's start in EmrStartJobsTest).
 * The graph's injection is stood in for by [Host] (the screens' injection sets nothing in
 * app/di3/FragmentComponentImpl2; their view models come from the map the tests hand it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EmrRecordJobsTest.App::class)
class EmrRecordJobsTest {
    /** An application that answers the one question Hilt's fragments ask it (keep the getContext fix). */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * The returned object must implement the fix's entry point, because Hilt casts the
         * application's component to it; the empty set leaves the flag at Hilt's default.
         */
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Keyed by view model class name, the same key Hilt's view model map uses; each value
         * makes the instance handed to the screen.
         */
        var models: Map<String, () -> ViewModel> = emptyMap()

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                // The component receives the map held at build time, so setting models afterwards
                // does not reach a component already built.
                override fun build(): FragmentComponent = ScreenComponent(models)
            }
        }
    }

    /** The fragment and activity component of the record's screens: injection sets nothing, view models from [models]. */
    class ScreenComponent(private val models: Map<String, () -> ViewModel>) : GeneratedComponent, FragmentComponent, ActivityComponent,
        DefaultViewModelFactories.FragmentEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, ViewModelComponentBuilder,
        ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, PrescriptionsFragmentInjector,
        AddNewEmrPrescriptionFragmentInjector, EditEmrPrescriptionFragmentInjector, FragmentInjector, ActivityInjector,
        HealthFragmentInjector, VitalsAnalysisInjector {
        override fun inject(prescriptionsFragment: PrescriptionsFragment) {}
        override fun injectFragment(fragment: AddNewEmrPrescriptionFragment) {}
        override fun injectFragment(fragment: EditEmrPrescriptionFragment) {}
        override fun inject(vitalsFragment: VitalsFragment) {}
        override fun inject(activity: PrescriptionActivity) {}
        override fun inject(fragment: HealthFragment) {}
        override fun injectVitalsAnalysisFragment(fragment: VitalsAnalysisFragment) {}
        /**
         * Hilt's internal factory serves only classes whose names are in models.keys, and reaches
         * the view model map through this object acting as the view model component builder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(models.keys, this)
        /**
         * The builder steps return this, so one object serves as builder and built component, and
         * build below hands itself back.
         */
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        /**
         * Each Provider runs the test's lambda when asked, so the same instance comes back only if
         * the lambda returns one it captured.
         */
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = models.mapValues { (_, make) -> Provider { make() } }
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }

    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    /**
     * A getter, so every use reads the current test application.
     */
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
            FacebookSdk.setApplicationId("emr-test")
            FacebookSdk.setClientToken("emr-test")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        // setUp ends by signing in, so every test starts with a session for this patient.
        signIn("01000000001")
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmCrashHandler)
        backend.stop()
    }

    @Test
    fun medicineWithoutANameIsNotSent() {
        // The list view model is placed in the host's ViewModelStore first, because the add screen
        // shares the activity-scoped one.
        val (host, _) = prescriptionsHost()
        val add = AddNewPrescriptionViewModel(operation(0))
        host.models = mapOf(AddNewPrescriptionViewModel::class.java.name to { add })
        // No model is passed, so open keeps the map set just above.
        val screen = open(host, AddNewEmrPrescriptionFragment(), null)
        // A name of spaces only, with notes filled, must still count as missing.
        screen.binding.medicationBlock.input.setText("   ")
        screen.binding.notesBlock.input.setText("notes only")

        screen.binding.saveButton.performClick()
        idle()

        assertEquals("Please add the medication name", ShadowToast.getTextOfLatestToast())
        // The add state staying idle shows the screen stopped the save before any request.
        assertTrue(add.state.value.addPrescriptionViewState.isIdle)
        // the server refuses one too
        val refused = runBlocking { operation(0).execute<Prescription?>(
            com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest(null, "", "x", false, null, null)) }
        // The add operation called directly skips the screen's check; the result must be an
        // ErrorResult holding an ApiError.Error, or the casts throw and fail the test.
        assertEquals("medicineName is required", (refused as app.result.Resource.ErrorResult).error.let { (it as errors.ApiError.Error).message })
    }

    @Test
    fun vitalsOutOfRangeOrWithoutReadingsAreRefusedByTheServer() {
        val vitals = VitalsRepository(network)
        // Each request goes out through a new use case on the same repository, and each cast fails
        // the test unless the server refused it.
        val tooFast = runBlocking { AddVitalUseCase(vitals).addVital(Vital(heartRate = "400")) } as app.result.Resource.ErrorResult
        assertEquals("heartRate must be between 20 and 250", (tooFast.error as errors.ApiError.Error).message)
        // The pressure is written with a hyphen instead of a slash, which the server refuses.
        val pressure = runBlocking { AddVitalUseCase(vitals).addVital(Vital(bloodPressure = "120-80")) } as app.result.Resource.ErrorResult
        assertEquals("bloodPressure must be systolic/diastolic, e.g. 120/80", (pressure.error as errors.ApiError.Error).message)
        // A vital with no reading at all is refused as well.
        val empty = runBlocking { AddVitalUseCase(vitals).addVital(Vital()) } as app.result.Resource.ErrorResult
        assertEquals("Enter at least one reading", (empty.error as errors.ApiError.Error).message)
    }

    // ---- helpers ----

    private fun signIn(phone: String) {
        // Retrofit is cleared again so the client is built for the current backend and session.
        ApiClient.retrofit = null
        val session = UserSession()
        // A new session and NetworkManager per sign-in, which repository() and the use cases then
        // use.
        network = NetworkManager().apply { userPref = session; remoteConfigManager = RemoteConfigManager() }
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    /**
     * Each call builds a new repository, so the operations and holders share no repository
     * instance.
     */
    private fun repository() = ProviderHolder(PrescriptionDataSourceImpl(network))

    /** 0 adds, 1 edits, 2 lists, as the graph builds them. */
    private fun operation(kind: Int) = PrescriptionOperation(repository(), kind)

    /**
     * The list view model gets the list operation together with two store holders and a source
     * holder, all on new repositories.
     */
    private fun listViewModel() = PrescriptionViewModel(operation(2), PrescriptionStoreHolder(repository(), 0),
        PrescriptionStoreHolder(repository(), 1), PrescriptionSourceHolder(repository(), 1))

    /** A [Host] whose activity-scoped prescriptions view model (the one the list and its screens share) is given. */
    private fun prescriptionsHost(): Pair<Host, PrescriptionViewModel> {
        val vm = listViewModel()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // A ViewModelProvider on the host stores the model under its class key, so a later lookup
        // of PrescriptionViewModel on this activity returns it without using the factory.
        ViewModelProvider(host, factory(vm))[PrescriptionViewModel::class.java]
        return host to vm
    }

    /**
     * The factory ignores the class it is asked for and returns the given model, so it is only
     * valid for a request of that model's own class.
     */
    private fun factory(model: ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
    }

    /** The screen shown in [host], whose graph hands it [model]. */
    private fun <F : Fragment> open(host: Host, fragment: F, model: ViewModel?, args: android.os.Bundle? = null): F {
        // A non-null model replaces the whole map with one entry keyed by its class name; null
        // leaves the map as the caller set it.
        if (model != null) host.models = mapOf(model::class.java.name to { model })
        fragment.arguments = args
        // commitNow shows the screen before returning, and idle then runs the work the screen
        // posted while starting.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Runs the main looper's due work, moving its clock on a little (the analysis shows its result after a 1 s delay). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
}
