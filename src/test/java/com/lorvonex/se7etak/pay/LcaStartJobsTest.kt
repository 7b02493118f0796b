package com.lorvonex.se7etak.pay

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.click.SuccessDialog
import app.dialogs.LoadingDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.AppRunner.destination
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.push_notification.FCMService
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.ui.BaseActivity
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend
import java.time.Duration

/**
 * The LCA subscription and payment jobs from the app's launcher: the offer a push opens,
 * the plans and a referral code, the payment methods (card page, Orange Cash wallet, payment SDK)
 * and the payment confirmation push, driven through the app's own views against the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class LcaStartJobsTest {
    private val backend: Backend get() = standIns.backend

    @get:Rule
    val standIns = AppRunner.StandIns()

    /** The SDK screens a test opened: closed after it, as a phone closes a finished screen (the SDK's repositories outlive them). */
    private val sdkScreens = mutableListOf<ActivityController<BaseActivity>>()

    @After
    fun closeSdkScreens() {
        sdkScreens.forEach { it.pause().stop().destroy() }
    }

    /** A push of route 13 opens the LCA offer (over the guest's home); "subscribe now" leads to the plans. */
    @Test
    fun anOfferPushOpensTheLcaOfferWhichLeadsToThePlans() {
        AppRunner.startHome()
        val offer = AppRunner.launch(push(13))
        assertEquals(R.id.lcasubscriptionFragment, destination(offer))
        offer.findViewById<View>(R.id.btn_subscribe_now).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.subscriptionRenewalFragment, destination(offer))
    }

    /** A walk-in patient opens the plans from the home's assurance card and applies a referral code. */
    @Test
    fun aReferralCodeOnThePlansTakesTheDiscountedAmountToPayment() {
        val home = openPlans()
        // the plans' page scrolls: its code and "subscribe" controls below the plans have a size to tap
        assertTrue(home.findViewById<View>(R.id.tv_write_your_code).height > 0 && home.findViewById<View>(R.id.btn_renew_now).height > 0)
        assertTrue(AppRunner.visibleTexts(home).contains(home.getString(R.string.subscriptions_fees, "1200")))
        home.findViewById<View>(R.id.tv_write_your_code).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.edit_promo_code).text = "FRIEND25"
        sheet.findViewById<View>(R.id.btn_apply_promo_code).performClick()
        // 25% off the annual plan's 1200
        awaitUntil { home.findViewById<TextView>(R.id.tv_total_fees).text.toString() == "900" }
        assertEquals("-300", home.findViewById<TextView>(R.id.tv_promo_code_discount_fees).text.toString())

        home.findViewById<View>(R.id.btn_renew_now).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.choosePaymentMethodFragment, destination(home))
        assertEquals("900", navHost(home).navController.currentBackStackEntry!!.arguments!!.getString("price"))
        assertTrue(AppRunner.visibleTexts(home).contains(home.getString(R.string.for_the_online_payment)))
    }

    /** The half-year plan paid on the card page: the page of the new, unpaid request opens. */
    @Test
    fun aPlanPaidByCardOpensThePaymentPageOfItsUnpaidRequest() {
        val home = choosePlan("OnCare half-year subscription")
        assertEquals(listOf(home.getString(R.string.pay_with_wallet), home.getString(R.string.for_the_online_payment)),
            AppRunner.visibleTexts(home.findViewById<RecyclerView>(R.id.payment_method_rv)).filter {
                it == home.getString(R.string.pay_with_wallet) || it == home.getString(R.string.for_the_online_payment)
            })
        val page = payByCard(home)
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.contains("payments/status?merchantRefNum=LCA%20"))
    }

    /** The wallet screen with the plan's price; an Orange Cash number pays half, and the request is sent to be paid there. */
    @Test
    fun anOrangeCashWalletPaysHalfThePlan() {
        val home = choosePlan("OnCare annual subscription")
        AppRunner.clickText(home, home.getString(R.string.pay_with_wallet))
        home.findViewById<View>(R.id.btn_proceed_to_payment).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.subscriptionByWalletFragment, destination(home))
        // the user's own number holds no Orange Cash wallet
        awaitUntil { home.findViewById<View>(R.id.action_button).isEnabled }
        assertEquals("01000000001", home.findViewById<TextView>(R.id.subtitle_text).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.unit_text).visibility)
        assertEquals(String.format(home.getString(R.string._egp), 1200.0), home.findViewById<TextView>(R.id.detail_text).text.toString())

        home.findViewById<View>(R.id.change_number).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.edit_phone).text = "01200000001"
        sheet.findViewById<View>(R.id.btn_update_now).performClick()
        awaitUntil { home.findViewById<View>(R.id.unit_text).visibility == View.VISIBLE }
        assertEquals(String.format(home.getString(R.string._egp), 600.0), home.findViewById<TextView>(R.id.unit_text).text.toString())

        home.findViewById<View>(R.id.action_button).performClick()
        awaitUntil { ShadowDialog.getShownDialogs().any { it is SuccessDialog && it.isShowing } }
        val done = ShadowDialog.getShownDialogs().last { it is SuccessDialog }
        assertTrue(AppRunner.visibleTexts(done.window!!.decorView).contains(home.getString(R.string.complete_your_payment_on_orange_cash)))
    }

    /** With the card page switched off, the payment SDK opens for the plan's amount and request: its payment screen shows the amount and the methods the launch allows. */
    @Test
    fun thePaymentSdkOpensWithThePlansAmount() {
        val sdk = openPaymentSdk("OnCare half-year subscription")
        assertEquals(700.0, ZaltevexUtils.getTotalOfChargeItems(), 0.0)
        assertTrue(ZaltevexSdk.zaltevexLaunchModel!!.launchMerchantModel!!.merchantRefNum!!.startsWith("LCA "))
        assertEquals("SE7ETAK-TEST-MERCHANT", ZaltevexSdk.zaltevexLaunchModel!!.launchMerchantModel!!.merchantCode)
        assertEquals("700.00 EGP", sdk.findViewById<TextView>(R.id.tvSubTotal).text.toString())
        assertEquals("700.0 EGP", sdk.findViewById<TextView>(R.id.tvTotal).text.toString())
        assertTrue(AppRunner.visibleTexts(sdk).containsAll(listOf(R.string.credit_card, R.string.mobile_wallet, R.string.zaltevex_pay).map { sdk.getString(it) }))
    }

    /** The SDK's wallet by number: the gateway takes the order unpaid and the receipt says so; once the billing side paid, its check shows it paid. */
    @Test
    fun theWalletPaysByNumberAndTheReceiptChecksTheOrder() {
        val sdk = openPaymentSdk("OnCare annual subscription")
        val receipt = payByWallet(sdk) {
            AppRunner.tap(sdk, sdk.getString(R.string.pay_sdk_wallet_notification))
            sdk.findViewById<TextView>(R.id.edMobileNumber).text = "01000000001"
        }
        val status = receipt.findViewById<TextView>(R.id.paymentStatus)
        assertEquals("${receipt.getString(R.string.payment_status)} : ${receipt.getString(R.string.unpaid)}", status.text.toString())
        assertTrue(backend.markPaid(ZaltevexSdk.zaltevexLaunchModel!!.launchMerchantModel!!.merchantRefNum!!))
        receipt.findViewById<View>(R.id.btnDone).performClick()
        awaitUntil { status.text.toString() == "${receipt.getString(R.string.payment_status)} : ${receipt.getString(R.string.paid)}" }
    }

    /** A wallet number that is not a mobile number shows the screen's error; no order, no receipt. */
    @Test
    fun aWrongWalletNumberIsRefusedBeforeTheGateway() {
        val sdk = openPaymentSdk("OnCare half-year subscription")
        AppRunner.tap(sdk, sdk.getString(R.string.mobile_wallet))
        AppRunner.tap(sdk, sdk.getString(R.string.pay_sdk_wallet_notification))
        sdk.findViewById<TextView>(R.id.edMobileNumber).text = "0100000"
        AppRunner.click(sdk, R.id.btnConfirm)
        assertEquals(sdk.getString(R.string.please_enter_correct_phone_number), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(sdk).peekNextStartedActivity())
    }

    /** The SDK's wallet by QR code: the receipt shows the code the gateway answered. */
    @Test
    fun theWalletsQrCodeShowsOnTheReceipt() {
        val sdk = openPaymentSdk("OnCare half-year subscription")
        val receipt = payByWallet(sdk) { AppRunner.tap(sdk, sdk.getString(R.string.pay_sdk_wallet_qr)) }
        val qr = receipt.findViewById<ImageView>(R.id.ivQR)
        assertEquals(View.VISIBLE, qr.visibility)
        assertNotNull(qr.drawable)
    }

    /** The payment push refreshes the account: unpaid keeps a walk-in, paid (the billing side) makes a member. */
    @Test
    fun thePaymentPushMakesAMemberOnceTheBillingSidePaid() {
        val home = choosePlan("OnCare annual subscription")
        val page = payByCard(home)
        val reference = java.net.URLDecoder.decode(shadowOf(page).lastLoadedUrl.substringAfter("merchantRefNum=").substringBefore('&'), "UTF-8")
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu

        push(1)
        AppRunner.settle(Duration.ofSeconds(1))
        assertNull(menu.findItem(R.id.torvaDexFragment))

        assertTrue(backend.markPaid(reference))
        push(1)
        awaitUntil { menu.findItem(R.id.torvaDexFragment) != null }
        // home again, for a member: no assurance offer
        assertEquals(R.id.homeLcaFragment, destination(home))
        assertFalse(home.findViewById<View>(R.id.card_assurance).isShown)
    }

    /** The digital card for the new member: the card is not issued yet, and the card screen ends its loading. */
    @Test
    fun theNewMembersCardScreenEndsItsLoadingBeforeTheCardIsIssued() {
        val home = choosePlan("OnCare annual subscription")
        val page = payByCard(home)
        assertTrue(backend.markPaid(java.net.URLDecoder.decode(shadowOf(page).lastLoadedUrl.substringAfter("merchantRefNum=").substringBefore('&'), "UTF-8")))
        push(1)
        val menu = home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).menu
        awaitUntil { menu.findItem(R.id.torvaDexFragment) != null }
        AppRunner.click(home, R.id.profileFragment)
        AppRunner.tap(home, home.getString(R.string.my_digital_medical_card_tpa))
        assertEquals(R.id.digitalMedicalCardFragment, destination(home))
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
    }

    /** Signs in a walk-in patient and opens the plans from the home's assurance card. */
    private fun openPlans(): Activity {
        val home = AppRunner.signIn("01000000001", "Secret#123")
        home.findViewById<View>(R.id.card_assurance).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.subscriptionRenewalFragment, destination(home))
        awaitUntil { home.findViewById<RecyclerView>(R.id.lcaSubscriptions_rv).adapter!!.itemCount == 2 }
        AppRunner.settle(Duration.ofMillis(300))
        return home
    }

    /** The plans, then the payment methods of the plan with this title. */
    private fun choosePlan(title: String): Activity {
        val home = openPlans()
        AppRunner.clickText(home, title)
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.choosePaymentMethodFragment, destination(home))
        return home
    }

    /** The card method and "proceed": the payment page shows. */
    private fun payByCard(home: Activity): WebView {
        AppRunner.clickText(home, home.getString(R.string.for_the_online_payment))
        home.findViewById<View>(R.id.btn_proceed_to_payment).performClick()
        val page = home.findViewById<WebView>(R.id.payment_wv)
        awaitUntil { page.isShown && shadowOf(page).lastLoadedUrl != null }
        return page
    }

    /** Delivers a push of this route to the app's push service; returns its notification's tap. */
    private fun push(routeId: Int): android.content.Intent {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("patient").addData("title", "OnCare").addData("body", "Your subscription")
                .addData("routeName", "home").addData("routeId", routeId.toString()).build()
        )
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(shadowOf(notifications).getNotification(100).contentIntent).savedIntent
    }

    /** The plan's payment by the payment SDK (the card page switched off): its payment screen, once the merchant's methods are listed. */
    private fun openPaymentSdk(title: String): Activity {
        backend.setAppConfiguration("ShowPaymobAndroid", "false")
        val home = choosePlan(title)
        AppRunner.clickText(home, home.getString(R.string.zaltevex))
        // the Wi-Fi the SDK needs; the SDK's activities as the manifest declares them, as a phone checks
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        shadowOf(home.application).checkActivities(true)
        home.findViewById<View>(R.id.btn_proceed_to_payment).performClick()
        awaitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val launch = shadowOf(home).nextStartedActivity
        assertEquals(BaseActivity::class.java.name, launch.component!!.className)
        val sdk = Robolectric.buildActivity(BaseActivity::class.java, launch).setup().also { sdkScreens += it }.get()
        awaitUntil { (sdk.findViewById<RecyclerView>(R.id.rvChoosePayment)?.adapter?.itemCount ?: 0) > 0 }
        AppRunner.settle(Duration.ofMillis(300))
        return sdk
    }

    /** Chooses the SDK's mobile wallet, then the wallet's option, pays, and returns the receipt the gateway's answer opens. */
    private fun payByWallet(sdk: Activity, option: () -> Unit): Activity {
        AppRunner.tap(sdk, sdk.getString(R.string.mobile_wallet))
        option()
        AppRunner.click(sdk, R.id.btnConfirm)
        awaitUntil { shadowOf(sdk).peekNextStartedActivity() != null }
        val receipt = AppRunner.launch(shadowOf(sdk).nextStartedActivity)
        assertTrue(receipt is ReceiptActivity)
        return receipt
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            AppRunner.settle(Duration.ofMillis(100))
        }
    }

    private fun navHost(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment
}
