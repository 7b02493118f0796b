/*
 * Checks the LCA subscription branches by driving the payment view models directly against a
 * Backend started for each test. setUp builds a UserSession and NetworkManager and a
 * DataStoreManager, and it signs in the walk-in patient before any test runs. The factories at the
 * end wire each view model to that one network manager, through data sources, use cases and
 * NetworkManagerProvider wrappers. Each test calls a view-model action and polls its state. It
 * then asks the Backend directly, through paymentStatus or a token refresh, whether anything was
 * paid. No member state is expected until backend.markPaid is called.
 */
package com.lorvonex.se7etak.pay

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.common.LocalizationManager
import app.di6.NetworkManagerProvider
import app.network2.ApiClient
import app.referral.ReferralCodeApi
import app.session.ConfigStore
import app.session.UserSession
import com.google.firebase.FirebaseApp
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel
import com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse
import com.lorvonex.se7etak.repo.ConfigRepo
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel
import com.lorvonex.se7etak.util.DataStoreManager
import currentuser.CurrentUserUseCase
import eligibility.CheckEligibilityUseCase
import eligibility.PayWithWalletUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lca.LcaDataSourceImpl
import lca.LcaRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import promocode.CheckEligibilityUseCase as CheckPromoCodeUseCase
import provider.AppContextProvider
import stubs.backend.Backend
import stubs.device.AndroidKeyStoreProvider
import usecase.ApplyLcaSubscriptionUseCase
import usecase.GetOrangeCashFlagUseCase
import usecase.GetPaymobZaltevexFlagUseCase

/**
 * The rules and branches of the LCA subscription below its screens (the jobs themselves run from
 * the app's start in LcaStartJobsTest): an unknown code, a code that leaves nothing to pay, a code
 * paid through the payment SDK, the wallet refused as a plan's method, an invalid wallet number,
 * and nothing is paid until the billing side says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LcaJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so codes, requests and payments do not carry over
     * between tests.
     */
    private lateinit var backend: Backend
    private lateinit var network: NetworkManager
    private lateinit var session: UserSession
    /**
     * Built on the test's application; the renewal view model takes it twice, and the flag that
     * asks for a user refresh is read from it.
     */
    private lateinit var dataStore: DataStoreManager

    /**
     * Same order as TpaJobsTest: the Backend and its settings first, then the network manager, and
     * finally the sign-in, which needs that manager.
     */
    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
        ApiClient.retrofit = null
        session = UserSession()
        network = NetworkManager().apply {
            userPref = session
            remoteConfigManager = RemoteConfigManager()
        }
        dataStore = DataStoreManager(context)
        // a walk-in patient (insuranceType 0) who has never paid
        session.userModel = runBlocking {
            // data!! makes setUp fail outright if the login returns no user.
            network.postRequest("api/Patients/Login", mapOf("EmailOrPhone" to "01000000001", "Password" to "Secret#123"), UserModel::class.java)
        }.data!!
    }

    /**
     * Only the Backend needs stopping; no database is opened here.
     */
    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun anUnknownReferralCodeShowsTheServersMessage() {
        // The LiveData passed in is new and never read; the check reads vm.message instead.
        val vm = renewalViewModel()
        vm.getRenewalPromoCode("NOSUCHCODE", MutableLiveData())
        awaitUntil { vm.message.value != null }
        assertEquals("This code is not valid", vm.message.value)
    }

    @Test
    fun aCodeThatLeavesNothingToPaySubscribesAtOnce() {
        val vm = renewalViewModel()
        // The code is set on the view model as well as passed to applyReferralCode.
        vm.promoCode = "ONCAREGIFT"
        // the renew button sends payment method 6 when the code's amount is 0
        vm.applyReferralCode("ONCAREGIFT", 6)
        awaitUntil { vm.state.value.isSuccess }
        // A positive id shows that the subscription request was created.
        assertTrue(vm.state.value.data!!.id > 0)
        // the screen then takes the user as a member and has the main screen refresh the user
        vm.updateUserState()
        // first() takes the flow's current value, and runBlocking lets the poll read it
        // synchronously.
        awaitUntil { runBlocking { dataStore.shouldRefreshUserFlow.first() } == true }
        // The user's insuranceType goes from the 0 set in setUp to 1, with no payment step.
        assertEquals(1, session.userModel!!.insuranceType)
        assertEquals(1, paymentStatus())
    }

    @Test
    fun theWalletCannotBeChosenToApplyAPlan() {
        val vm = paymentMethodViewModel()
        // The refusal comes back as an error on the state flow, with the server's message.
        vm.applyLcaSubscription(2, 2)
        awaitUntil { vm.lcaSubscriptionStateFlow.value.error != null }
        assertEquals("This payment method cannot pay the subscription", vm.lcaSubscriptionStateFlow.value.error!!.message)
    }

    @Test
    fun aCodeWithAnAmountLeftIsPaidThroughTheChosenMethod() {
        val vm = paymentMethodViewModel()
        vm.applyReferralCode("FRIEND25", 1)
        awaitUntil { vm.referralCodeStateFlow.value.isSuccess }
        // The reference is "LCA " followed by the request id, the form markPaid is given below.
        val reference = "LCA ${vm.referralCodeStateFlow.value.data!!.id}"
        // the payment SDK pays this reference; until it is paid the user stays a walk-in
        assertNull(vm.referralCodeStateFlow.value.data!!.paymentUrl)
        // The status is read before and after markPaid, so the change to 1 comes only from the
        // Backend marking the reference paid.
        assertEquals(2, paymentStatus())
        assertTrue(backend.markPaid(reference))
        assertEquals(1, paymentStatus())
        assertEquals(1, refreshedInsuranceType())
    }

    @Test
    fun aWalletPaymentStaysUnpaidAndAnInvalidNumberIsRefused() {
        val vm = walletViewModel()
        // A five-digit number must be refused with the server's message before any payment is
        // attempted.
        vm.checkEligibility("12345")
        awaitUntil { vm.eligibilityState.value.error != null }
        assertEquals("Enter a valid mobile number", vm.eligibilityState.value.error!!.message)

        // The wallet payment succeeds as a request, but the status below stays 2.
        vm.payWithWallet("01200000001")
        awaitUntil { vm.paymentState.value.isSuccess }
        // the home screen warns of the pending payment
        assertTrue(session.preferences.getBoolean("is_pending_request", false))
        assertEquals(2, paymentStatus())
    }

    /**
     * Two separate LcaDataSourceImpl instances share the test's network manager.
     */
    private fun renewalViewModel() = SubscriptionRenewalViewModel(
        CheckPromoCodeUseCase(LcaDataSourceImpl(network)), ReferralCodeApi(NetworkManagerProvider(network), 0),
        LcaDataSourceImpl(network), dataStore, dataStore, session
    )

    /**
     * A new ConfigStore backs the ConfigRepo that both payment-flag use cases read.
     */
    private fun paymentMethodViewModel(): ChoosePaymentMethodViewModel {
        val configRepo = ConfigRepo().apply { versionPref = ConfigStore() }
        return ChoosePaymentMethodViewModel(
            ApplyLcaSubscriptionUseCase(LcaRepositoryImpl(LcaDataSourceImpl(network))),
            GetOrangeCashFlagUseCase(configRepo), GetPaymobZaltevexFlagUseCase(configRepo),
            ReferralCodeApi(NetworkManagerProvider(network), 0), dataStore, RuntimeEnvironment.getApplication()
        )
    }

    /**
     * The session is given both as the current-user source and directly.
     */
    private fun walletViewModel() = SubscribeByWalletViewModel(
        CurrentUserUseCase(session), CheckEligibilityUseCase(NetworkManagerProvider(network)),
        PayWithWalletUseCase(NetworkManagerProvider(network)), session
    )

    /**
     * Asks the Backend for the signed-in user's payment status; data!! fails the test if the
     * response has none.
     */
    private fun paymentStatus(): Int? = runBlocking {
        network.getRequest("api/payment/GetPaymentStatus", responseType = PaymentStatusResponse::class.java)
    }.data!!.paymentStatus

    /** The insurance type a token refresh reports (what the push saves). */
    private fun refreshedInsuranceType(): Int {
        val body = mapOf("refreshToken" to session.userModel!!.refreshToken!!)
        val refreshed = runBlocking { network.putRequest("api/Patients/RefreshToken", body, UserModel::class.java) }.data!!
        // the refresh rotates the tokens
        session.userModel = session.userModel!!.copy(accessToken = refreshed.accessToken, refreshToken = refreshed.refreshToken)
        return refreshed.insuranceType
    }

    /**
     * Runs the queued main-looper tasks, where posted LiveData values and main-thread work wait
     * under Robolectric.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done, idling the looper and sleeping 10 ms between checks. After 10 seconds without
     * success, check throws IllegalStateException("timed out").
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
