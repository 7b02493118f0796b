package com.lorvonex.se7etak.emr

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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.common.LocalizationManager
import app.holder.ProviderHolder
import app.network2.ApiClient
import app.prescription.ActivityInjector
import app.prescriptions.AddNewEmrPrescriptionFragmentInjector
import app.prescriptions.EditEmrPrescriptionFragmentInjector
import app.session.UserSession
import app.ui.binding2.AddPrescriptionBinding
import app.ui.binding2.FragmentVitalsBinding
import app.vitals.FragmentInjector
import app.vitals2.VitalsAction
import binding.DetailScreenBinding
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.PrescriptionModel
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.AddNewEmrPrescriptionFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view.EditEmrPrescriptionFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.EditPrescriptionViewModel
import com.lorvonex.se7etak.emr.prescriptions.presentation.details.PrescriptionTextDetailsFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.view.PrescriptionsFragment
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import com.lorvonex.se7etak.emr.should_be_deleted.medications.medication.MedicationsRepo
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsFragment
import com.lorvonex.se7etak.emr.vital.presentation.vitals.VitalsViewModel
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
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import emr.prescriptions.bridge.PrescriptionOperation
import emr.prescriptions.bridge.PrescriptionSourceHolder
import emr.prescriptions.bridge.PrescriptionStoreHolder
import emr.prescriptions.ui.DeleteMedicationDialog
import emr.prescriptions.ui.PrescriptionsFragmentInjector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import prescriptions.PrescriptionViewState
import prescriptions.api.PrescriptionDataSourceImpl
import provider.AppContextProvider
import providers.ProviderHolder as AnalysisUseCase
import providers.VitalsDeleter
import providers.ProviderWrapper
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.AddVitalUseCase
import usecase.EditVitalUseCase
import vitals.VitalsRepository
import javax.inject.Provider
import base.fixed.FixedFourBase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.RecordedFitnessData
import com.google.android.gms.fitness.data.DataType
import com.lorvonex.se7etak.emr.health.domain.model.FitnessModel
import com.lorvonex.se7etak.emr.health.domain.model.HealthModel
import com.lorvonex.se7etak.emr.health.presentation.FitnessDataTodayLoader
import com.lorvonex.se7etak.emr.health.presentation.HealthViewModel
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment
import health.ui.HealthFragmentInjector
import app.vitals.chart.VitalsAnalysisInjector
import com.github.mikephil.charting.data.LineDataSet
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisFragment
import com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis.VitalsAnalysisViewModel
import java.util.concurrent.TimeUnit

/**
 * The medical record's prescriptions and vitals (G7-G11) on their screens and view models against
 * the backend stand-in, signed in as a patient: prescriptions listed with their sections, a
 * doctor's prescription read (also through its deep link), a medicine added, edited and deleted,
 * an older medication prescription of a past session, vitals logged, listed, edited and deleted.
 * The graph's injection is stood in for by [Host] (the screens' injection sets nothing in
 * app/di3/FragmentComponentImpl2; their view models come from the map the tests hand it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EmrRecordJobsTest.App::class)
class EmrRecordJobsTest {
    /** An application that answers the one question Hilt's fragments ask it (keep the getContext fix). */
    class App : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        var models: Map<String, () -> ViewModel> = emptyMap()

        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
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
        signIn("01000000001")
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmCrashHandler)
        backend.stop()
    }

    @Test
    fun medicineWithoutANameIsNotSent() {
        val (host, _) = prescriptionsHost()
        val add = AddNewPrescriptionViewModel(operation(0))
        host.models = mapOf(AddNewPrescriptionViewModel::class.java.name to { add })
        val screen = open(host, AddNewEmrPrescriptionFragment(), null)
        screen.binding.medicationBlock.input.setText("   ")
        screen.binding.notesBlock.input.setText("notes only")

        screen.binding.saveButton.performClick()
        idle()

        assertEquals("Please add the medication name", ShadowToast.getTextOfLatestToast())
        assertTrue(add.state.value.addPrescriptionViewState.isIdle)
        // the server refuses one too
        val refused = runBlocking { operation(0).execute<Prescription?>(
            com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest(null, "", "x", false, null, null)) }
        assertEquals("medicineName is required", (refused as app.result.Resource.ErrorResult).error.let { (it as errors.ApiError.Error).message })
    }

    @Test
    @Config(application = Application::class)
    fun g10_medicationPrescriptionOfAPastSessionIsShown() {
        // the session a doctor package holds in the past (data.json "doctorSubscriptions" of 01000000011)
        signIn("01000000011")
        val appointment = runBlocking {
            network.getRequest("api/Appointments/PatientAppointmentsByStatus", mapOf("appointmentStatusIds" to "[2]"), com.google.gson.JsonObject::class.java)
        }
        val appointmentId = appointment.data!!.getAsJsonArray("appointments").first().asJsonObject.get("id").asInt
        // as the previous-appointments screens open it
        val intent = android.content.Intent(context, PrescriptionActivity::class.java)
            .putExtra("prescription", PrescriptionModel(appointmentId, "2024-05-01T10:00:00", null, 0))
        val repo = MedicationsRepo().apply { networkManager = network }
        val model = com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel(repo)
        val controller = Robolectric.buildActivity(PrescriptionActivity::class.java, intent)
        val component = ScreenComponent(mapOf(model::class.java.name to { model }))
        controller.get().componentManager = object : ActivityComponentManager(controller.get()) {
            override fun createComponent(): Any = component
        }
        val activity = controller.setup().get()
        val binding = activity.binding as databinding.ActivityPrescriptionBinding
        awaitUntil { binding.rvRx.adapter != null }
        assertEquals("Tension headache", binding.layoutDiagnosis.input.text.toString())
        assertEquals("Rania Mahmoud", binding.layoutSpeciality.noteDesc.text.toString())
        assertEquals(1, binding.rvRx.adapter!!.itemCount)
        assertEquals(View.GONE, binding.testContainer.visibility)
    }

    @Test
    fun g11_vitalsAreLoggedListedEditedAndDeleted() {
        val vitals = VitalsRepository(network)
        val first = addVital(vitals, Vital(heartRate = "72", bloodPressure = "118/76", temperature = "36.8"))
        val second = addVital(vitals, Vital(heartRate = "88", weight = "71.5", height = "172"))
        assertEquals(listOf(5, 5), listOf(first.channel, second.channel))

        // the list: newest first, the doctor's record (data.json "ehrVitals") last
        val list = VitalsViewModel(ProviderWrapper(vitals, 0), VitalsDeleter(vitals, 0))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ViewModelProvider(host, factory(list))[VitalsViewModel::class.java]
        host.models = emptyMap()
        val screen = open(host, VitalsFragment(), null)
        val items = list.state.awaitState { it.vitalsListState.data?.size == 3 }.vitalsListState.data!!
        assertEquals(listOf(second.id, first.id), items.take(2).map { it.id })
        assertEquals("Ahmed Samir", items[2].doctorName)
        idle()
        assertEquals(3, (screen.binding as FragmentVitalsBinding).recyclerView.adapter!!.itemCount)

        // edit the first one, then delete the second one
        val edited = runBlocking { EditVitalUseCase(vitals).editVital(first.id!!, first.copy(heartRate = "75")) }
        assertEquals("75", (edited as app.result.Resource.SuccessResult).value.heartRate)
        list.executeAction(VitalsAction.DeleteVital(second.id!!))
        val left = list.state.awaitState { s -> s.vitalsListState.data?.none { it.id == second.id } == true }.vitalsListState.data!!
        assertEquals(listOf(first.id, items[2].id), left.map { it.id })
        val reloaded = VitalsViewModel(ProviderWrapper(vitals, 0), VitalsDeleter(vitals, 0))
        reloaded.executeAction(VitalsAction.GetVitals(1, null, null))
        val fromServer = reloaded.state.awaitState { it.vitalsListState.data != null }.vitalsListState.data!!
        assertEquals(listOf("75", "78"), fromServer.map { it.heartRate })
    }

    @Test
    fun vitalsOutOfRangeOrWithoutReadingsAreRefusedByTheServer() {
        val vitals = VitalsRepository(network)
        val tooFast = runBlocking { AddVitalUseCase(vitals).addVital(Vital(heartRate = "400")) } as app.result.Resource.ErrorResult
        assertEquals("heartRate must be between 20 and 250", (tooFast.error as errors.ApiError.Error).message)
        val pressure = runBlocking { AddVitalUseCase(vitals).addVital(Vital(bloodPressure = "120-80")) } as app.result.Resource.ErrorResult
        assertEquals("bloodPressure must be systolic/diastolic, e.g. 120/80", (pressure.error as errors.ApiError.Error).message)
        val empty = runBlocking { AddVitalUseCase(vitals).addVital(Vital()) } as app.result.Resource.ErrorResult
        assertEquals("Enter at least one reading", (empty.error as errors.ApiError.Error).message)
    }

    // ---- helpers ----

    private fun signIn(phone: String) {
        ApiClient.retrofit = null
        val session = UserSession()
        network = NetworkManager().apply { userPref = session; remoteConfigManager = RemoteConfigManager() }
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    private fun repository() = ProviderHolder(PrescriptionDataSourceImpl(network))

    /** 0 adds, 1 edits, 2 lists, as the graph builds them. */
    private fun operation(kind: Int) = PrescriptionOperation(repository(), kind)

    private fun listViewModel() = PrescriptionViewModel(operation(2), PrescriptionStoreHolder(repository(), 0),
        PrescriptionStoreHolder(repository(), 1), PrescriptionSourceHolder(repository(), 1))

    /** A [Host] whose activity-scoped prescriptions view model (the one the list and its screens share) is given. */
    private fun prescriptionsHost(): Pair<Host, PrescriptionViewModel> {
        val vm = listViewModel()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ViewModelProvider(host, factory(vm))[PrescriptionViewModel::class.java]
        return host to vm
    }

    private fun factory(model: ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
    }

    private fun addVital(vitals: VitalsRepository, vital: Vital): Vital =
        (runBlocking { AddVitalUseCase(vitals).addVital(vital) } as app.result.Resource.SuccessResult).value

    /** The screen shown in [host], whose graph hands it [model]. */
    private fun <F : Fragment> open(host: Host, fragment: F, model: ViewModel?, args: android.os.Bundle? = null): F {
        if (model != null) host.models = mapOf(model::class.java.name to { model })
        fragment.arguments = args
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** A navigation controller on the screen's view, standing at [destination] of the record's graph (from its list). */
    private fun navigation(screen: Fragment, destination: Int): NavController {
        val nav = NavController(context).apply { navigatorProvider.addNavigator(Recorder()) }
        nav.graph = nav.navInflater.inflate(R.navigation.emr_nav_graph)
        nav.navigate(R.id.prescriptionsFragment)
        nav.navigate(destination, screen.arguments)
        Navigation.setViewNavController(screen.requireView(), nav)
        return nav
    }

    /** Runs the main looper's due work, moving its clock on a little (the analysis shows its result after a 1 s delay). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    private fun <T> StateFlow<T>.awaitState(predicate: (T) -> Boolean): T {
        try {
            awaitUntil { predicate(value) }
        } catch (e: IllegalStateException) {
            throw AssertionError("state not reached, last: $value")
        }
        return value
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
