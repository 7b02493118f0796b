package com.lorvonex.se7etak.pay

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import app.referral.ReferralCodeApi
import app.session.UserSession
import com.google.android.material.button.MaterialButton
import com.google.firebase.FirebaseApp
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionFragment
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.LCASubscriptionViewModel
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalFragment
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel
import com.lorvonex.se7etak.util.DataStoreManager
import currentuser.CurrentUserUseCase
import eligibility.CheckEligibilityUseCase
import eligibility.PayWithWalletUseCase
import kotlinx.coroutines.runBlocking
import lca.LcaDataSourceImpl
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
import promocode.CheckEligibilityUseCase as CheckPromoCodeUseCase
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider

/**
 * The LCA screens in the main navigation graph, with their view models built as the graph builds
 * them: the offer leads to the plans, and the wallet screen shows the price an Orange Cash wallet
 * pays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LcaScreensTest {
    private lateinit var backend: Backend

    /** The main screen's stand-in: a navigation host whose view models the test builds. */
    class Host : AppCompatActivity() {
        lateinit var factory: ViewModelProvider.Factory
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = factory

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FragmentContainerView(this).apply { id = View.generateViewId() })
        }
    }

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theOfferLeadsToThePlansToSubscribeTo() {
        val nav = open(R.id.lcasubscriptionFragment, null)
        nav.host.findViewById<MaterialButton>(R.id.btn_subscribe_now).performClick()
        idle()

        assertEquals(R.id.subscriptionRenewalFragment, nav.controller.currentDestination!!.id)
        val plans = nav.host.findViewById<RecyclerView>(R.id.lcaSubscriptions_rv)
        awaitUntil { plans.adapter!!.itemCount == 2 }
        // a new subscription, not a renewal: no expiry date was handed over
        assertEquals(nav.host.getString(R.string.subscribe_now), nav.host.findViewById<MaterialButton>(R.id.btn_renew_now).text.toString())
    }

    @Test
    fun theWalletScreenShowsHalfThePriceForAnOrangeCashNumber() {
        // a walk-in patient whose own number holds no Orange Cash wallet
        val nav = open(R.id.subscriptionByWalletFragment, Bundle().apply { putString("price", "1200") })
        val fragment = nav.current() as SubscriptionByWalletFragment
        awaitUntil { fragment.binding.actionButton.isEnabled }
        assertEquals("01000000001", fragment.binding.subtitleText.text.toString())
        assertEquals(View.GONE, fragment.binding.unitText.visibility)

        // another number, from the number sheet
        fragment.binding.changeNumber.performClick()
        idle()
        fragment.addNewMobileNumberBottomSheet.onUseCouponCallback.invoke("01200000001")
        awaitUntil { fragment.binding.unitText.visibility == View.VISIBLE }
        assertEquals(String.format(nav.host.getString(R.string._egp), 600.0), fragment.binding.unitText.text.toString())
        assertEquals(String.format(nav.host.getString(R.string._egp), 1200.0), fragment.binding.valueText.text.toString())

        fragment.binding.actionButton.performClick()
        awaitUntil { fragment.successDialog.isShowing }
        assertTrue(UserSession().preferences.getBoolean("is_pending_request", false))
    }

    private class Nav(val host: Host, val controller: NavController) {
        fun current() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** Signs in a walk-in patient and opens the main graph at this destination. */
    private fun open(destination: Int, args: Bundle?): Nav {
        val session = UserSession()
        val network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        session.userModel = runBlocking {
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
        val dataStore = DataStoreManager(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(Host::class.java)
        controller.get().factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                LCASubscriptionViewModel::class.java -> LCASubscriptionViewModel()
                SubscriptionRenewalViewModel::class.java -> SubscriptionRenewalViewModel(
                    CheckPromoCodeUseCase(LcaDataSourceImpl(network)), ReferralCodeApi(NetworkManagerProvider(network), 0),
                    LcaDataSourceImpl(network), dataStore, dataStore, session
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
        host.supportFragmentManager.beginTransaction()
            .replace((host.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0).id, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        // the main graph's destinations and action of these screens (the graph's other screens
        // are other areas')
        val navigators = navHost.navController.navigatorProvider
        val graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java))
        for ((id, screen) in listOf(
            R.id.lcasubscriptionFragment to LCASubscriptionFragment::class.java,
            R.id.subscriptionRenewalFragment to SubscriptionRenewalFragment::class.java,
            R.id.subscriptionByWalletFragment to SubscriptionByWalletFragment::class.java
        )) {
            graph.addDestination(FragmentNavigator.Destination(navigators.getNavigator(FragmentNavigator::class.java)).apply {
                this.id = id
                setClassName(screen.name)
            })
        }
        graph.putAction(R.id.action_lcasubscriptionFragment_to_subscriptionRenewalFragment, NavAction(R.id.subscriptionRenewalFragment))
        graph.setStartDestination(destination)
        navHost.navController.setGraph(graph, args)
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
