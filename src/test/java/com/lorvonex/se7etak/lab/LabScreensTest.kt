package com.lorvonex.se7etak.lab

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import analytics.LogEventManager
import app.common.LocalizationManager
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.UserSession
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.database.model.entity.LabEntity
import com.lorvonex.core.database.model.entity.ScanEntity
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.lab_test_request.data.LabTestRequestLocalRepoImpl
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestFragment
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel
import com.lorvonex.se7etak.prilania.data.PrilaNiaLocalRepoImpl
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.service.ui.maps.MapViewModel
import currentuser.CurrentUserUseCase
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import network.injection.NetworkManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.GetOrangeCashFlagUseCase
import usecase.GetPaymobZaltevexFlagUseCase

/**
 * The rules of the lab-test request's first screens on their layouts, with the flow's view models (the
 * graph's injection is skipped, the analytics are real): continue muted while no test is chosen,
 * the choices reaching the view model; a lab visit needs only the city, no address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LabScreensTest.App::class)
class LabScreensTest {
    /** An application that answers the one question Hilt's fragments ask it (keep the getContext fix). */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Hilt's fragments look up the getContext-fix entry point from the application; this
         * object answers with an empty flag set and needs no generated component.
         */
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /**
     * A fresh backend starts in each setUp and is stopped in tearDown.
     */
    private lateinit var backend: Backend
    private lateinit var hostActivity: AppCompatActivity
    /**
     * This is the same instance the screens get, since it lives in hostActivity's store.
     */
    private lateinit var lab: LabTestRequestViewModel

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        // The backend's client settings go into system properties before any network object is
        // built, so the NetworkManager made below can read them.
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        // FirebaseApp.initializeApp throws if a default app already exists, so it only runs when
        // none is registered yet.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // the screens' analytics reach the Facebook SDK, which the app starts with its id
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("lab-test")
            FacebookSdk.setClientToken("lab-test")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        // Cleared so this test's network setup does not start from a Retrofit instance left by an
        // earlier test.
        ApiClient.retrofit = null
        val session = UserSession()
        val network = NetworkManager().apply { userPref = session; remoteConfigManager = RemoteConfigManager() }
        // The login runs on the test thread. If the answer carries no data, the !! throws and
        // setup fails.
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        // Main-thread queries are allowed because the seeding below calls the DAOs directly on the
        // test thread.
        val db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        // Only one city is seeded, so single() in aLabVisitNeedsOnlyTheCity picks it.
        db.cityDao().insertCities(listOf(CityEntity(1, "Cairo", "القاهرة", 1)))
        db.areaDao().insertAreas(listOf(AreaEntity(1, 1, "Nasr City", "مدينة نصر"), AreaEntity(2, 1, "Maadi", "المعادي")))
        // These three lab rows are the three items the first screen's list shows.
        db.labDao().insertAll(listOf(LabEntity(1, "Central Lab", ""), LabEntity(2, "Nile Lab", ""), LabEntity(3, "City Lab", "")))
        db.scanDao().insertAll(listOf(ScanEntity(1, "Chest X-ray", "", "Plain X-ray of the chest", ""), ScanEntity(2, "Abdominal ultrasound", "", "Ultrasound of the abdomen", "")))
        val configRepo = ConfigRepo().apply {
            citiesDao = db.cityDao(); areaDao = db.areaDao(); labDao = db.labDao(); scanDao = db.scanDao(); versionPref = ConfigStore()
        }
        val prefs = PrefRepo(session, ConfigStore(), db.cityDao())
        val local = PrilaNiaLocalRepoImpl(configRepo)
        val remote = NetworkManagerHolder(network)
        hostActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the flow's view models, in the activity's store as the screens look them up
        val models = ViewModelProvider(hostActivity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                LabTestRequestViewModel::class.java -> LabTestRequestViewModel(CurrentUserUseCase(session), LabTestRequestLocalRepoImpl(configRepo),
                    local, local, remote, remote, GetPaymobZaltevexFlagUseCase(configRepo), GetOrangeCashFlagUseCase(configRepo), remote, context)
                else -> MapViewModel()
            }.apply { prefRepo = prefs } as T
        })
        lab = models[LabTestRequestViewModel::class.java]
        // The result is discarded; the call only creates the MapViewModel in the store before a
        // screen asks for it.
        models[MapViewModel::class.java]
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun labTestsAreChosenAndContinueIsMutedWithNone() {
        // The fragment is marked injected and given its LogEventManager by hand, because no Hilt
        // graph fills them.
        val screen = open(LabTestRequestFragment().apply { injected = true; logEventManager = LogEventManager(hostActivity) })
        val list = screen.binding.listScans
        assertEquals(3, list.adapter!!.itemCount)

        // Tapping positions 0 and 1 adds ids 1 and 2 in tap order. Tapping them again removes each
        // one, leaving an empty list and a disabled continue button.
        click(list, 0)
        click(list, 1)
        assertEquals(listOf(1, 2), lab.testIds)
        assertTrue(screen.binding.btnContinue.isEnabled)
        click(list, 0)
        click(list, 1)
        assertEquals(emptyList<Int>(), lab.testIds)
        assertFalse(screen.binding.btnContinue.isEnabled)
    }

    @Test
    fun aLabVisitNeedsOnlyTheCity() {
        // The chosen tests are put straight into the view model, as if the first screen had passed
        // them on.
        lab.testIds.addAll(listOf(1, 2))
        val details = open(LabTestRequestDetailsFragment().apply { injected = true; logEventManager = LogEventManager(hostActivity) })
        // The subtitle picks a visit at the lab: isVisitHome turns false and the address card is
        // hidden.
        details.binding.subtitleText.performClick()
        assertEquals(false, lab.isVisitHome)
        assertEquals(View.GONE, details.binding.cardPatientAddress.root.visibility)
        // The cities load asynchronously, so the test waits for the success state before using its
        // data.
        awaitUntil { lab.citiesState.value.isSuccess }
        // Calling the picker's callback with Cairo, the only city, stands in for tapping it in the
        // sheet.
        LabTestRequestDetailsFragment.CityPickerSheet(details).invoke(lab.citiesState.value.data!!.single())
        assertTrue(details.binding.saveButton.isEnabled)
    }

    private fun <F : Fragment> open(fragment: F): F {
        // commitNow attaches the fragment at once; idle() then runs the work it posted to the main
        // looper.
        hostActivity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun click(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // Measuring and laying out at 1080x4000 gives the list child views without a real window.
        // The tall height leaves room for every seeded row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // If the position has no laid-out view, a holder is created and bound by hand so its click
        // listener still exists.
        val holder = list.findViewHolderForAdapterPosition(position) ?: list.adapter!!.let { adapter ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }
        holder.itemView.performClick()
        idle()
    }

    /**
     * Robolectric's main looper is paused, so queued tasks only run when idle() drains them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 10 ms for up to 10 seconds, draining the main looper on each pass. Past the
     * deadline, check throws IllegalStateException("timed out").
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
