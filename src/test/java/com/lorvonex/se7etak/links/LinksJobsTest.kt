package com.lorvonex.se7etak.links

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.common.LocalizationManager
import app.database.dao.CityDao2
import app.network2.ApiClient
import app.session.ConfigStore
import app.session.UserSession
import com.facebook.FacebookSdk
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.dynamic_link.DynamicLinkActivity
import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel
import com.lorvonex.se7etak.home.presentaion.HostActivity
import com.lorvonex.se7etak.push_notification.FCMService
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.splash.SplashActivity
import com.lorvonex.se7etak.util.DataStoreManager
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponent
import dynamiclink.hilt.DynamicLinkActivityInjector
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import navigation.NavigationHelper
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Opening the app from outside: a shared link (the app's own se7etak:// links and Firebase dynamic
 * links) after the version check against the backend stand-in (P1), and a push notification whose
 * tap opens the screen of its route (P2); with the rules they rest on (signed-in users only, except
 * the staff-ID link; route id 4 opens the emergency waiting screen's own link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinksJobsTest {
    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession
    private lateinit var db: ConfigurationsDatabase
    private val dataStore by lazy { DataStoreManager(context) }
    // Mixpanel (one of the trackers the link screen logs to) puts in a handler that ends the process
    // on any uncaught exception; the tests after these keep the JVM's own
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // the event trackers the screen logs to (the application starts them in the app)
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("links-test")
            FacebookSdk.setClientToken("links-test")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        db = Room.inMemoryDatabaseBuilder(context, ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
        db.close()
        backend.stop()
    }

    @Test
    fun p1_aSharedLinkOpensItsScreenForASignedInUser() {
        signIn()
        // the app's own link to a doctor: the booking host on the doctor's details
        val doctor = opened(view("se7etak://deeplink.example/doctor/42"))
        assertEquals(NavigationHelper.BOOKING_HOST, doctor.component!!.className)
        assertEquals("doctor", doctor.getStringExtra("routeName"))
        assertEquals(42, doctor.getIntExtra("routeId", -1))
        // the app was up to date (2.27.1), so the link went on and the configuration's version was kept
        assertEquals("1.0.4", ConfigStore().configVersion)

        // a dynamic link as Play services hands it over, here the Orange Cash wallet's way back after
        // paying: home, which checks the payment's status
        val payment = opened(dynamicLink("https://links.deeplink.example/host?source=orangeCash"))
        assertEquals(HostActivity::class.java.name, payment.component!!.className)
        assertEquals(HostActivity.DEFAULT_ROUTE_ID, payment.getIntExtra("routeId", -1))

        // a speciality's doctors, through a dynamic link
        val speciality = opened(dynamicLink("https://links.deeplink.example/speciality/7"))
        assertEquals("speciality", speciality.getStringExtra("routeName"))
        assertEquals(7, speciality.getIntExtra("routeId", -1))
    }

    @Test
    fun linksOpenOnlyForSignedInUsersExceptTheStaffIdLink() {
        // a guest's link starts the app from the splash
        assertEquals(SplashActivity::class.java.name, opened(view("se7etak://deeplink.example/doctor/42")).component!!.className)
        // the staff-ID check needs no account: the host's staff-ID route
        val staffId = opened(view("se7etak://deeplink.example/android-app://com.lorvonex.network_provider.ui.staff_id"))
        assertEquals(HostActivity::class.java.name, staffId.component!!.className)
        assertEquals(20, staffId.getIntExtra("routeId", -1))
    }

    @Test
    fun p2_aPushOpensTheScreenOfItsRoute() {
        // the emergency call is ready (4): the waiting screen's own link, with the route
        val emergency = pushed(4, "emergency")
        assertEquals(Intent.ACTION_VIEW, emergency.action)
        assertEquals(
            context.getString(R.string.emergency_call_waiting_activity_scheme) + "://" +
                context.getString(R.string.emergency_call_waiting_activity_host) +
                context.getString(R.string.emergency_call_waiting_activity_path_prefix) + "routeId=4&routeName=emergency",
            emergency.dataString
        )
        // any other route through the app's routes: my requests (2) on the host, a doctor on the booking host
        val requests = pushed(2, "host")
        assertEquals(HostActivity::class.java.name, requests.component!!.className)
        assertEquals(2, requests.getIntExtra("routeId", -1))
        val doctor = pushed(42, "doctor")
        assertEquals(NavigationHelper.BOOKING_HOST, doctor.component!!.className)
        assertEquals(42, doctor.getIntExtra("routeId", -1))
    }

    // ---- helpers ----

    private fun signIn() {
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)

    /** A dynamic link as Play services delivers it: the link's data rides on the intent. */
    private fun dynamicLink(deepLink: String) = view(deepLink).also {
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData("https://links.deeplink.example/abc", deepLink, 0, System.currentTimeMillis(), null, null),
            it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
    }

    /** Sends the link to the app (the manifest picks the screen) and returns the screen it opens. */
    private fun opened(intent: Intent): Intent {
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(DynamicLinkActivity::class.java.name, target)
        val controller = Robolectric.buildActivity(DynamicLinkActivity::class.java, intent)
        val activity = controller.get()
        activity.componentManager = object : ActivityComponentManager(activity) {
            override fun createComponent(): Any = LinkScreenComponent { linkViewModel() }
        }
        controller.setup()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing) {
            check(System.currentTimeMillis() < end) { "the link opened nothing" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return shadowOf(activity).nextStartedActivity
    }

    /** The link screen's view model as the app's graph (app/di3) makes it. */
    private fun linkViewModel() = DynamicLinkViewModel(ConfigRepo().apply {
        networkManager = network
        versionPref = ConfigStore()
    }).apply { prefRepo = PrefRepo(session, ConfigStore(), db.cityDao() as CityDao2) }

    /** Delivers a push to the messaging service and returns the intent of the notification it posts. */
    private fun pushed(routeId: Int, routeName: String): Intent {
        val service = Robolectric.buildService(FCMService::class.java).get()
        // as the graph's injection does (app/di3/ServiceComponentImpl)
        service.injected = true
        service.handlePaymentCallbackUseCase = payment.HandlePaymentCallbackUseCase(dataStore)
        service.updateRefreshUserUseCase = user.UpdateRefreshUserUseCase(dataStore)
        service.remoteConfigManager = RemoteConfigManager()
        service.onMessageReceived(
            RemoteMessage.Builder("patient").addData("title", "Se7etak").addData("body", "Tap to open")
                .addData("routeName", routeName).addData("routeId", routeId.toString()).build()
        )
        val manager = context.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).getNotification(100)
        assertEquals("111", posted.channelId)
        assertEquals("Tap to open", posted.extras.getCharSequence("android.text").toString())
        return shadowOf(posted.contentIntent).savedIntent
    }

    /**
     * Stands in for the app's graph around the link screen: the screen's own injection sets nothing
     * (app/di3/ActivityComponentImpl), and its view model comes from the view-model map.
     */
    private class LinkScreenComponent(private val viewModel: () -> ViewModel) : GeneratedComponent, DynamicLinkActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, ViewModelComponentBuilder, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun injectActivity(arg0: DynamicLinkActivity) {}
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(setOf(DynamicLinkViewModel::class.java.name), this)
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build() = this
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            mapOf(DynamicLinkViewModel::class.java.name to Provider { viewModel() })
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }
}
