package com.lorvonex.se7etak.pay

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di.NetworkModule
import app.payment2.DeleteConfirmSheet
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.MWalletOptions
import com.zaltevex.fawrypay.ui.BaseActivity
import com.zaltevex.fawrypay.ui.activities.MigsAuthenticationActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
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
import java.time.Duration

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
    private val screens = mutableListOf<ActivityController<BaseActivity>>()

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
        // the 3-D Secure page is fetched with HttpsURLConnection, whose TLS context the settings come too late for
        AppRunner.trustStandIns()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the SDK sends nothing without Wi-Fi or cellular
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    @After
    fun tearDown() {
        // the SDK's screens observe its process-wide repositories and loader: they go with the test
        screens.forEach { it.pause().stop().destroy() }
        ZaltevexUtils.dismissLoader()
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
        ZaltevexSdk.INSTANCE.launchCardManager(activity, ZaltevexSdk.Languages.ENGLISH, GATEWAY, customerLaunch(), callback)
        assertEquals(listOf("init"), reports)
        val screen = open()
        // the list request is signed with the merchant's key: the gateway answers the customer's two cards
        awaitUntil { screen.findViewById<RecyclerView>(R.id.rvCards).adapter?.itemCount == 2 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvEmptyArr).visibility)
        assertTrue(AppRunner.visibleTexts(screen).containsAll(listOf("xxx-0008", "xxx-0002")))
    }

    @Test
    fun aCardAddedThroughTheCardManagersFormIsSavedAtTheGatewayAndListed() {
        val screen = openCardManager()
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        // the form's own checks: the terms first, then the number's 16 digits
        assertEquals("Please accept the terms and conditions", addCard(screen, "4111 1111 1111", "08/39"))
        screen.findViewById<View>(R.id.ivAgree).performClick()
        assertEquals("Please enter a valid card number", addCard(screen, "4111 1111 1111", "08/39"))
        // the gateway refuses a card past its expiry: the form stays, with the gateway's reason
        assertEquals("The card has expired", addCard(screen, "4111111111111111", "01/20"))
        addCard(screen, "4111111111111111", "08/39")
        // saved: back on the list, fetched again with the new card
        awaitUntil { screen.findViewById<RecyclerView>(R.id.rvCards)?.adapter?.itemCount == 3 }
        assertTrue(AppRunner.visibleTexts(screen).containsAll(listOf("xxx-0008", "xxx-0002", "xxx-1111")))
    }

    @Test
    fun aSavedCardIsDeletedAtTheGatewayThroughItsConfirmSheet() {
        val screen = openCardManager()
        val cards = screen.findViewById<RecyclerView>(R.id.rvCards)
        swipeLeft(cards, cards.getChildAt(0))
        // the row's swipe asks first, in the list's confirm sheet
        val list = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        awaitUntil { list.childFragmentManager.fragments.isNotEmpty() }
        val sheet = list.childFragmentManager.fragments.single() as DeleteConfirmSheet
        assertEquals("XXXX - 0008", sheet.requireView().findViewById<TextView>(R.id.tvDescription).text.toString())
        sheet.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        awaitUntil { cards.adapter?.itemCount == 1 }
        // the gateway no longer holds it: a new launch lists the one card left
        assertEquals(1, openCardManager().findViewById<RecyclerView>(R.id.rvCards).adapter?.itemCount)
    }

    @Test
    fun cardTokenizationSavesTheCardAfterItsIssuersCheckAndReportsIt() {
        ZaltevexSdk.INSTANCE.launchCardTokenization(activity, ZaltevexSdk.Languages.ENGLISH, GATEWAY, customerLaunch(), callback)
        val screen = open()
        idle()
        screen.findViewById<View>(R.id.ivAgree).performClick()
        addCard(screen, "5123450000000346", "12/38")
        // the gateway asks the issuer's 3-D Secure check first: its page opens in the SDK's web page
        val check = shadowOf(screen).nextStartedActivity
        val page = Robolectric.buildActivity(MigsAuthenticationActivity::class.java, check).setup().get()
        val web = page.findViewById<WebView>(R.id.webViewMigs)
        awaitUntil { shadowOf(web).lastLoadDataWithBaseURL != null }
        val confirm = Regex("href=\"([^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        // the customer confirms: the page leads back to the return address, which the SDK takes
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, confirm))
        shadowOf(screen).receiveResult(check, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(listOf("init", "success"), reports)
        assertEquals("0346", JsonParser.parseString(payload).asJsonObject["card"].asJsonObject["lastFourDigits"].asString)
        assertTrue(screen.isFinishing)
        // saved at the gateway: the customer's cards now list it
        assertEquals(3, openCardManager().findViewById<RecyclerView>(R.id.rvCards).adapter?.itemCount)
    }

    /** The card manager launched for the customer with two saved cards, its list loaded. */
    private fun openCardManager(): FragmentActivity {
        reports.clear()
        ZaltevexSdk.INSTANCE.launchCardManager(activity, ZaltevexSdk.Languages.ENGLISH, GATEWAY, customerLaunch(), callback)
        val screen = open()
        // the SDK's list repository still holds the last list shown: this one is there once loaded
        awaitUntil { !ZaltevexUtils.isLoadingShowing() }
        return screen
    }

    /** The SDK's screen host that the launch started. */
    private fun open() = Robolectric.buildActivity(BaseActivity::class.java, shadowOf(activity).nextStartedActivity)
        .also { screens += it }.setup().get()

    private fun customerLaunch() =
        ZaltevexLaunchModel(LaunchCustomerModel("Ahmed Ali", "01000000001", "12"), LaunchMerchantModel(MERCHANT, "", KEY))

    /** Fills the add-card form with this number and expiry (holder and CVV as a customer would) and confirms: the toast it shows. */
    private fun addCard(screen: FragmentActivity, number: String, expiry: String): String? {
        ShadowToast.reset()
        mapOf(R.id.etCardNumber to number, R.id.etCardHolderName to "Ahmed Ali", R.id.etExpiryDate to expiry,
            R.id.etCvv to "123", R.id.etConfirmCvv to "123").forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }
        screen.findViewById<View>(R.id.btnConfirmPayment).performClick()
        awaitUntil { ShadowToast.getLatestToast() != null || screen.findViewById<View>(R.id.btnConfirmPayment) == null
            || shadowOf(screen).peekNextStartedActivity() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** A finger dragging this row of the list across the screen to the left. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        var x = list.width - 10f
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            x -= list.width / 12f
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 220L, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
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
