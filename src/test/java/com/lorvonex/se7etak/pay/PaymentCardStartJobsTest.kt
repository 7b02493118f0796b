package com.lorvonex.se7etak.pay

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.ui.BaseActivity
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.ui.payment_module.payment_frag.OTPView
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import payment.PaymentCallback
import payment.PreLaunchContinuation
import payment.cardviewmodel.CardPaymentViewModel
import payment.model.BillLineItem
import payment.model.ChargeItem
import payment.model.LaunchMerchantModel
import payment.model.ZaltevexLaunchModel
import stubs.backend.Backend
import java.time.Duration

/**
 * The payment SDK's card form and instalment plans from the app's launcher: a walk-in patient
 * pays the LCA half-year plan (700) in the SDK's payment screen, against the gateway stand-in,
 * which takes every order unpaid (the payment row's own card checks with a launch of their own).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardStartJobsTest {
    private val backend: Backend get() = standIns.backend
    private lateinit var home: Activity

    @get:Rule
    val standIns = AppRunner.StandIns()

    /** The SDK's screens a test opened, closed after it (the SDK's repositories outlive them). */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeSdkScreens() {
        screens.forEach { it.pause().stop().destroy() }
    }

    /** With no card held, the card form opens; a complete card is charged, unpaid, and the receipt's close tells the app. */
    @Test
    fun aCompleteCardIsChargedUnpaidAndTheAppIsTold() {
        val sdk = openCardForm()
        fill(sdk, "4111111111111111", "1230", "123")
        val receipt = awaitReceipt(sdk)
        val order = JsonParser.parseString(receipt.getStringExtra("data")).asJsonObject
        assertEquals("UNPAID", order["orderStatus"].asString)
        assertEquals("CARD", order["paymentMethod"].asString)
        // the gateway's own order, for the plan's request and amount
        assertTrue(order["referenceNumber"].asString.isNotEmpty())
        assertEquals(700.0, order["orderAmount"].asDouble, 0.0)
        // the anonymous pay the form asks after 3-D Secure: the gateway refuses that service, and the form shows the refusal
        ShadowToast.reset()
        val form = (sdk as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        ViewModelProvider(form)[CardPaymentViewModel::class.java].hitAnonymousPay()
        awaitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("This service is not taken here", ShadowToast.getTextOfLatestToast())

        Robolectric.buildActivity(ReceiptActivity::class.java, receipt).setup().also { screens += it }.get().onBackPressed()
        awaitUntil { shownSheet() }
    }

    /** The card form's own checks: each incomplete card shows its error and nothing reaches the gateway. */
    @Test
    fun anIncompleteCardShowsTheFormsErrorAndSendsNothing() {
        val sdk = openCardForm()
        for ((fields, error) in listOf(
            arrayOf("", "1230", "123") to R.string.error_valid_card,
            arrayOf("4111 1111", "1230", "123") to R.string.error_valid_card,
            arrayOf("4111111111111111", "0120", "123") to R.string.error_valid_expiry_date,
            arrayOf("4111111111111111", "1230", "12") to R.string.error_valid_card_pin
        )) {
            fill(sdk, fields[0], fields[1], fields[2])
            assertTrue(fields.toList().toString(), ShadowToast.showedToast(sdk.getString(error)))
            ShadowToast.reset()
        }
        // nothing reached the gateway: no order, no receipt
        assertEquals(null, shadowOf(sdk).peekNextStartedActivity())
    }

    /**
     * The payment screen's own card row, where a launch lets the card be typed there (no card-token
     * payment; the app's own launch never does): an empty holder name, a short number, a past date
     * and a short CVV each show the row's error, and nothing is sent.
     */
    @Test
    fun theCardRowRefusesAnIncompleteCard() {
        val sdk = launchAnonymousSdk("LCA 9", "700")
        AppRunner.clickText(sdk, sdk.getString(R.string.credit_card))
        AppRunner.settle(Duration.ofSeconds(1))
        for ((fields, error) in listOf(
            arrayOf("4111111111111111", "", "1230", "123") to R.string.error_valid_card_name,
            arrayOf("4111 1111", "Ahmed Ali", "1230", "123") to R.string.error_valid_card,
            arrayOf("4111111111111111", "Ahmed Ali", "0120", "123") to R.string.error_valid_expiry_date,
            arrayOf("4111111111111111", "Ahmed Ali", "1230", "12") to R.string.error_valid_card_pin
        )) {
            listOf(R.id.etCardNumber, R.id.etCardHolderName, R.id.etExpiryDate, R.id.etCvv)
                .forEachIndexed { i, id -> sdk.findViewById<EditText>(id).setText(fields[i]) }
            AppRunner.click(sdk, R.id.btnConfirm)
            assertTrue(fields.toList().toString(), ShadowToast.showedToast(sdk.getString(error)))
            ShadowToast.reset()
        }
        assertEquals(null, shadowOf(sdk).peekNextStartedActivity())
    }

    /**
     * Launches the payment SDK anonymously for one item at [price], the card typed on its own screen
     * (no card-token payment), and returns that screen once it shows its payment methods.
     */
    private fun launchAnonymousSdk(orderRef: String, price: String): BaseActivity {
        home = AppRunner.startHome()
        wifi()
        ZaltevexSdk.INSTANCE.launchAnonymousSDK(home, ZaltevexSdk.Languages.ENGLISH, "https://api.healthapp.example/",
            ZaltevexLaunchModel(null, LaunchMerchantModel("SE7ETAK-TEST-MERCHANT", orderRef, "stand-in-secure-key"),
                arrayListOf<ChargeItem>(BillLineItem("LCA", null, "1", price)), payWithCardToken = false), object : PaymentCallback {
                override fun onInit() {}
                override fun onPreLaunch(preLaunchContinuation: PreLaunchContinuation) = preLaunchContinuation.onContinue()
                override fun onSuccess(msg: String, closeCallback: Any?) {}
                override fun onFailure(msg: String) {}
                override fun onPaymentCompleted(msg: String, closeCallback: Any?) {}
            })
        val sdk = Robolectric.buildActivity(BaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { screens += it }.get()
        awaitUntil { AppRunner.visibleTexts(sdk).contains(sdk.getString(R.string.credit_card)) }
        return sdk
    }

    /** The payment screen's subtotal of an item priced with cents (1.15) is that price, not a cent less. */
    @Test
    fun anItemPricedWithCentsIsTotalledToTheCent() {
        val sdk = launchAnonymousSdk("LCA 10", "1.15")
        AppRunner.settle(Duration.ofMillis(300))
        assertEquals(1.15, ZaltevexUtils.getTotalOfChargeItems(), 0.0)
        assertEquals("1.15 EGP", sdk.findViewById<TextView>(R.id.tvSubTotal).text.toString())
    }

    /** ValU: the customer's number, the plan chosen and the OTP reach the gateway, which takes the order unpaid. */
    @Test
    fun aValuPlanIsPaidWithTheCustomersNumberPlanAndOtp() {
        val sdk = openSdk()
        AppRunner.clickText(sdk, "valU")
        AppRunner.click(sdk, R.id.btnConfirm)
        sdk.findViewById<EditText>(R.id.editText_value_customer_mobile).setText("01200000001")
        AppRunner.click(sdk, R.id.navigate)
        val plans = sdk.findViewById<RecyclerView>(R.id.value_installments_recycler)
        awaitUntil { plans.adapter?.itemCount == 2 }
        AppRunner.settle(Duration.ofMillis(300))
        // 700 financed over 6 months at 2% a month: 130.67 a month
        assertTrue(AppRunner.visibleTexts(plans).contains("130.67 " + sdk.getString(R.string.egp_month)))
        AppRunner.clickItem(plans, "6 " + sdk.getString(R.string.months))
        AppRunner.click(sdk, R.id.btnContinue)

        val otp = sdk.findViewById<OTPView>(R.id.otp_view)
        backend.gatewayOtp("01200000001").forEachIndexed { i, digit -> (otp.getChildAt(i) as EditText).setText(digit.toString()) }
        AppRunner.click(sdk, R.id.btn_confirm_payment)
        val order = JsonParser.parseString(awaitReceipt(sdk).getStringExtra("data")).asJsonObject
        assertEquals("VALU", order["paymentMethod"].asString)
        assertEquals("UNPAID", order["orderStatus"].asString)
        assertTrue(order["referenceNumber"].asString.isNotEmpty())
    }

    /** Signs in a walk-in patient, picks the LCA half-year plan and opens the payment SDK's screen on it. */
    private fun openSdk(): Activity {
        backend.setAppConfiguration("ShowPaymobAndroid", "false")
        home = AppRunner.signIn("01000000001", "Secret#123")
        home.findViewById<View>(R.id.card_assurance).performClick()
        awaitUntil { home.findViewById<RecyclerView>(R.id.lcaSubscriptions_rv)?.adapter?.itemCount == 2 }
        AppRunner.settle(Duration.ofMillis(300))
        AppRunner.clickText(home, "OnCare half-year subscription")
        AppRunner.settle(Duration.ofSeconds(1))
        AppRunner.clickText(home, home.getString(R.string.zaltevex))
        wifi()
        shadowOf(home.application).checkActivities(true)
        home.findViewById<View>(R.id.btn_proceed_to_payment).performClick()
        awaitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val sdk = Robolectric.buildActivity(BaseActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { screens += it }.get()
        awaitUntil { AppRunner.visibleTexts(sdk).contains("valU") }
        return sdk
    }

    /** The Wi-Fi the SDK needs before it sends anything. */
    private fun wifi() {
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    /** The card method and "confirm" with no card held: the card form. */
    private fun openCardForm(): Activity {
        val sdk = openSdk()
        AppRunner.clickText(sdk, sdk.getString(R.string.credit_card))
        AppRunner.click(sdk, R.id.btnConfirm)
        awaitUntil { sdk.findViewById<View>(R.id.btnConfirmPayment)?.isShown == true }
        return sdk
    }

    /** Types the card (number, expiry as typed digits, CVV twice) and pays. */
    private fun fill(sdk: Activity, number: String, expiry: String, cvv: String) {
        sdk.findViewById<EditText>(R.id.etCardNumber).setText(number)
        sdk.findViewById<EditText>(R.id.etExpiryDate).setText(expiry)
        sdk.findViewById<EditText>(R.id.etCvv).setText(cvv)
        sdk.findViewById<EditText>(R.id.etConfirmCvv).setText(cvv)
        AppRunner.click(sdk, R.id.btnConfirmPayment)
    }

    private fun awaitReceipt(sdk: Activity): android.content.Intent {
        awaitUntil { shadowOf(sdk).peekNextStartedActivity() != null }
        val receipt = shadowOf(sdk).nextStartedActivity
        assertEquals(ReceiptActivity::class.java.name, receipt.component!!.className)
        return receipt
    }

    /** The app's answer to a completed payment: its enrolment sheet. */
    private fun shownSheet() = org.robolectric.shadows.ShadowDialog.getShownDialogs().any { dialog ->
        dialog.isShowing && AppRunner.visibleTexts(dialog.window!!.decorView)
            .contains(home.getString(R.string.you_ve_enrolled_to_on_care_assurance))
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            AppRunner.settle(Duration.ofMillis(100))
        }
    }
}
