package com.lorvonex.se7etak.links

import android.app.Application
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
import com.google.firebase.FirebaseApp
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.se7etak.dynamic_link.DynamicLinkActivity
import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel
import com.lorvonex.se7etak.home.presentaion.HostActivity
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.splash.SplashActivity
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
 * The rule shared links rest on (the jobs themselves run from the start in LinksStartJobsTest):
 * links open only for signed-in users, except the staff-ID link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinksJobsTest {
    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession
    private lateinit var db: ConfigurationsDatabase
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
    fun linksOpenOnlyForSignedInUsersExceptTheStaffIdLink() {
        // a guest's link starts the app from the splash
        assertEquals(SplashActivity::class.java.name, opened(view("se7etak://deeplink.example/doctor/42")).component!!.className)
        // the staff-ID check needs no account: the host's staff-ID route
        val staffId = opened(view("se7etak://deeplink.example/android-app://com.lorvonex.network_provider.ui.staff_id"))
        assertEquals(HostActivity::class.java.name, staffId.component!!.className)
        assertEquals(20, staffId.getIntExtra("routeId", -1))
    }

    // ---- helpers ----

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)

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

    /**
     * Stands in for the app's graph around the link screen: the screen's own injection sets nothing
     * (app/di3/ActivityComponentImpl), and its view model comes from the view-model map.
     */
    private class LinkScreenComponent(private val viewModel: () -> ViewModel) : GeneratedComponent, DynamicLinkActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, ViewModelComponentBuilder, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun injectActivity(activity: DynamicLinkActivity) {}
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
