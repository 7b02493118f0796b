package com.lorvonex.se7etak.pay

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.LocalizationManager
import app.di6.NetworkManagerProvider
import app.network2.ApiClient
import app.prefs2.SecurePreferences
import app.referral.ReferralCodeApi
import app.session.ConfigStore
import app.session.UserSession
import com.google.android.material.button.MaterialButton
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.ApplicationClass
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodFragment
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment
import com.lorvonex.se7etak.util.DataStoreManager
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.ui.BaseActivity
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import currentuser.CurrentUserUseCase
import eligibility.CheckEligibilityUseCase
import eligibility.PayWithWalletUseCase
import kotlinx.coroutines.runBlocking
import lca.LcaDataSourceImpl
import lca.LcaRepositoryImpl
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.ApplyLcaSubscriptionUseCase
import usecase.GetOrangeCashFlagUseCase
import usecase.GetPaymobZaltevexFlagUseCase

/**
 * The payment-method screen (job L3): the methods the configuration offers, the wallet opening
 * with the plan's price, the card page of an unpaid request, and the payment SDK opening with the
 * plan's amount. Waits, with ZaltevexPaymentLauncher, for the app's ApplicationClass (the graph).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationClass::class)
class PaymentMethodJobsTest {
    private lateinit var backend: Backend

    class Host : AppCompatActivity() {
        lateinit var factory: ViewModelProvider.Factory
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = factory

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FragmentContainerView(this).apply { id = R.id.frame_layout_container })
        }
    }

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val app = RuntimeEnvironment.getApplication() as ApplicationClass
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(app) }
        ApiClient.retrofit = null
        // the screen logs the payment method chosen
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("pay-test")
            FacebookSdk.setClientToken("pay-test")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        }
        app.remoteConfigManager = RemoteConfigManager()
        SecurePreferences().putString("zaltevexKey", "SE7ETAK-TEST-MERCHANT")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theWalletOpensWithThePlansPrice() {
        val nav = open(wallet = true, card = true)
        assertEquals(listOf(2, 3), nav.fragment().let { it.viewModel.paymentMethods.map { m -> m.id } })
        nav.proceed()
        assertEquals(R.id.subscriptionByWalletFragment, nav.controller.currentDestination!!.id)
        assertEquals("700", nav.controller.currentBackStackEntry!!.arguments!!.getString("price"))
    }

    @Test
    fun theCardPageShowsTheUnpaidRequest() {
        val nav = open(wallet = false, card = true)
        nav.proceed()
        val page = nav.host.findViewById<WebView>(R.id.payment_wv)
        awaitUntil { page.isVisible && shadowOf(page).lastLoadedUrl != null }
        assertTrue(shadowOf(page).lastLoadedUrl.contains("payments/status?merchantRefNum=LCA%20"))
    }

    @Test
    fun theSdkOpensWithThePlansAmount() {
        val nav = open(wallet = true, card = false)
        // wallet, then the payment SDK
        nav.host.findViewById<RecyclerView>(R.id.payment_method_rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The payment SDK's settings, as fetched remote settings hold them: its link (the gateway
        // stand-in, on the backend's host) and the merchant's key. A test cannot fetch, and each
        // request's HTTP client resets the remote defaults, so they are put back until the SDK opens.
        val remoteConfig = (RuntimeEnvironment.getApplication() as ApplicationClass).remoteConfigManager.remoteConfig
        val settings = mapOf("ENCRYPTION_KEY" to "password", "ZALTEVEX_LINK" to "https://api.healthapp.example/", "ZALTEVEX_SECURITY_KEY" to "stand-in-secure-key")
        val keep = Thread {
            while (!Thread.currentThread().isInterrupted) {
                com.google.android.gms.tasks.Tasks.await(remoteConfig.setDefaultsAsync(settings))
                try { Thread.sleep(5) } catch (e: InterruptedException) { return@Thread }
            }
        }.apply { isDaemon = true; start() }
        awaitUntil { remoteConfig.getString("ZALTEVEX_LINK").isNotEmpty() }
        nav.proceed()
        awaitUntil { shadowOf(nav.host).peekNextStartedActivity() != null }
        keep.interrupt()
        assertEquals(BaseActivity::class.java.name, shadowOf(nav.host).nextStartedActivity.component!!.className)
        assertEquals(700.0, ZaltevexUtils.getTotalOfChargeItems(), 0.0)
        assertTrue(ZaltevexSdk.zaltevexLaunchModel!!.launchMerchantModel!!.merchantRefNum!!.startsWith("LCA "))
    }

    private inner class Nav(val host: Host, val controller: NavController) {
        fun fragment() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ChoosePaymentMethodFragment

        fun proceed() {
            host.findViewById<MaterialButton>(R.id.btn_proceed_to_payment).performClick()
            idle()
        }
    }

    private fun open(wallet: Boolean, card: Boolean): Nav {
        val session = UserSession()
        val network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        val configRepo = ConfigRepo().apply { versionPref = ConfigStore() }
        configRepo.setOrangeCashFlag(wallet)
        configRepo.setPaymobFlag(card)
        val dataStore = DataStoreManager(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(Host::class.java)
        controller.get().factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                ChoosePaymentMethodViewModel::class.java -> ChoosePaymentMethodViewModel(
                    ApplyLcaSubscriptionUseCase(LcaRepositoryImpl(LcaDataSourceImpl(network))),
                    GetOrangeCashFlagUseCase(configRepo), GetPaymobZaltevexFlagUseCase(configRepo),
                    ReferralCodeApi(NetworkManagerProvider(network), 0), dataStore, RuntimeEnvironment.getApplication()
                )
                SubscribeByWalletViewModel::class.java -> SubscribeByWalletViewModel(
                    CurrentUserUseCase(session), CheckEligibilityUseCase(NetworkManagerProvider(network)),
                    PayWithWalletUseCase(NetworkManagerProvider(network)), session
                )
                else -> error(modelClass.name)
            } as T
        }
        val host = controller.setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().replace(R.id.frame_layout_container, navHost).setPrimaryNavigationFragment(navHost).commitNow()
        val navigators = navHost.navController.navigatorProvider
        val graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java))
        for ((id, screen) in listOf(
            R.id.choosePaymentMethodFragment to ChoosePaymentMethodFragment::class.java,
            R.id.subscriptionByWalletFragment to SubscriptionByWalletFragment::class.java
        )) {
            graph.addDestination(FragmentNavigator.Destination(navigators.getNavigator(FragmentNavigator::class.java)).apply {
                this.id = id
                setClassName(screen.name)
            })
        }
        graph.putAction(R.id.action_choosePaymentMethodFragment_to_subscriptionByWalletFragment, NavAction(R.id.subscriptionByWalletFragment))
        graph.setStartDestination(R.id.choosePaymentMethodFragment)
        // the half-year plan (id 2, 700) chosen on the renewal screen
        navHost.navController.setGraph(graph, Bundle().apply {
            putString("price", "700")
            putInt("id", 2)
            putString("type", "subscription")
        })
        idle()
        return Nav(host, navHost.navController)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}
