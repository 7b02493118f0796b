package com.lorvonex.se7etak.pay

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.NetworkModule
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.MWalletOptions
import com.zaltevex.fawrypay.ui.BaseActivity
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import payment.PaymentCallback
import payment.PreLaunchContinuation
import payment.model.BillLineItem
import payment.model.ChargeItem
import payment.model.LaunchCustomerModel
import payment.model.LaunchMerchantModel
import payment.model.MWalletInfo
import payment.model.ZaltevexLaunchModel
import stubs.backend.Backend
import java.security.MessageDigest

/**
 * The payment SDK as the app launches it, against the payment gateway's stand-in under the SDK's
 * base URL and API path (the backend's host, as the ZALTEVEX_LINK setting names it in a test):
 * a base URL without its trailing slash is refused, and the SDK's signed requests (order status, wallet
 * payment) reach a gateway that answers unpaid until a test pays the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSdkTest {
    private lateinit var backend: Backend
    private lateinit var activity: FragmentActivity

    /** What the SDK reported, in order. */
    private val reports = mutableListOf<String>()
    private var payload: String? = null

    private val callback = object : PaymentCallback {
        override fun onInit() {
            reports += "init"
        }

        // as the app's launcher does: the prepared launch always goes on
        override fun onPreLaunch(preLaunchContinuation: PreLaunchContinuation) {
            preLaunchContinuation.onContinue()
        }

        override fun onSuccess(msg: String, closeCallback: Any?) {
            reports += "success"
            payload = closeCallback?.toString()
        }

        override fun onFailure(msg: String) {
            reports += "failure"
            payload = msg
        }

        override fun onPaymentCompleted(msg: String, closeCallback: Any?) {
        }
    }

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.clientSettings().forEach { (key, value) -> System.setProperty(key, value) }
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the SDK sends nothing without Wi-Fi or cellular
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    @After
    fun tearDown() {
        // the SDK's one HTTP client outlives the test: its connections went through this backend
        if (NetworkModule.okHttpClientLazy.isInitialized()) NetworkModule.okHttpClientLazy.value.connectionPool.evictAll()
        backend.stop()
    }

    @Test
    fun aBaseUrlWithoutItsTrailingSlashIsRefusedBeforeAnythingOpens() {
        ZaltevexSdk.INSTANCE.launchAnonymousSDK(activity, ZaltevexSdk.Languages.ENGLISH, "https://api.healthapp.example", launch("LCA 7", "900"), callback)
        assertEquals(listOf("failure"), reports)
        assertEquals("URL should end with /", payload)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theStatusCheckIsSignedWithTheMerchantKeyAndStaysUnpaidUntilPaid() {
        // an order paid by scanning the wallet's QR code (no wallet number)
        ZaltevexSdk.INSTANCE.launchMWalletPayment(activity, ZaltevexSdk.Languages.ARABIC, GATEWAY, launch("S21", "1200"), callback,
            MWalletInfo(null, MWalletOptions.QR))
        awaitUntil { "success" in reports || "failure" in reports }
        assertTrue(JsonParser.parseString(payload).asJsonObject["walletQr"].asString.isNotEmpty())

        // sha256(order reference + merchant code + language + secure key), lowercase hex
        assertEquals(sha256("S21" + MERCHANT + "ar-eg" + KEY), ZaltevexUtils.getBaseRequestForPaymentVerification("S21")["signature"])
        assertEquals("UNPAID", checkStatus("S21", KEY)["orderStatus"].asString)
        // only the billing side (here the test) pays an order
        assertTrue(backend.markPaid("S21"))
        assertEquals("PAID", checkStatus("S21", KEY)["orderStatus"].asString)

        // a key the merchant does not hold is refused by the gateway
        assertEquals(9946, checkStatus("S21", "another-key")["statusCode"].asInt)
    }

    @Test
    fun aWalletPaymentRequestIsSignedWithTheWalletNumberAndTakenUnpaid() {
        ZaltevexSdk.INSTANCE.launchMWalletPayment(activity, ZaltevexSdk.Languages.ENGLISH, GATEWAY, launch("S12", "350"), callback,
            MWalletInfo("01200000001", MWalletOptions.NOTIFICATION))
        awaitUntil { "success" in reports || "failure" in reports }

        assertEquals(listOf("init", "success"), reports)
        val order = JsonParser.parseString(payload).asJsonObject
        assertEquals("UNPAID", order["orderStatus"].asString)
        assertEquals(350.0, order["paymentAmount"].asDouble, 0.0)
        assertEquals("S12", order["merchantRefNumber"].asString)
        assertTrue(backend.markPaid("S12"))
    }

    @Test
    fun theCardManagerListsTheCustomersSavedCardsFromTheGateway() {
        ZaltevexSdk.INSTANCE.launchCardManager(activity, ZaltevexSdk.Languages.ENGLISH, GATEWAY,
            ZaltevexLaunchModel(LaunchCustomerModel("Ahmed Ali", "01000000001", "12"), LaunchMerchantModel(MERCHANT, "", KEY)), callback)
        assertEquals(listOf("init"), reports)
        val screen = Robolectric.buildActivity(BaseActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // the list request is signed with the merchant's key: the gateway answers the customer's two cards
        awaitUntil { screen.findViewById<RecyclerView>(R.id.rvCards).adapter?.itemCount == 2 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvEmptyArr).visibility)
        assertTrue(AppRunner.visibleTexts(screen).containsAll(listOf("xxx-0008", "xxx-0002")))
    }

    private fun checkStatus(reference: String, key: String): JsonObject {
        reports.clear()
        ZaltevexSdk.INSTANCE.checkPaymentStatus(activity, ZaltevexSdk.Languages.ARABIC, GATEWAY, launch(reference, "1200", key), callback, reference)
        awaitUntil { "success" in reports || "failure" in reports }
        return JsonParser.parseString(payload).asJsonObject
    }

    /** The launch model as app/payment/ZaltevexPaymentLauncher builds it: one line for the whole amount. */
    private fun launch(reference: String, amount: String, key: String = KEY) = ZaltevexLaunchModel(
        null, LaunchMerchantModel(MERCHANT, reference, key),
        arrayListOf<ChargeItem>(BillLineItem("LCA", null, "1", amount)), ZaltevexSdk.PaymentMethods.ALL, true
    )

    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        /** The ZALTEVEX_LINK setting of the test: the gateway stand-in is served by the backend's host. */
        const val GATEWAY = "https://api.healthapp.example/"
        const val MERCHANT = "SE7ETAK-TEST-MERCHANT"
        const val KEY = "stand-in-secure-key"
    }
}
