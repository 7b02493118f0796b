package com.lorvonex.se7etak.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.profile.presentation.PrivacyTermsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.session.UserSession
import com.google.gson.JsonObject
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import kotlinx.coroutines.runBlocking
import settings.ui.DeleteAccountBottomSheet
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Locale

/**
 * Areas N (profile, account, settings) and O (complaints) from the launcher: each job is reached
 * through the bottom bar and the profile screen's own items, and its outcome read from the screens.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStartJobsTest {
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        AppRunner.startStandIns()
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        AppRunner.stopStandIns()
    }

    // N1
    @Test
    fun profileTabShowsTheSignedInPatientAndHerItems() {
        val home = AppRunner.signIn(PHONE, PASSWORD)
        openProfile(home)
        val texts = AppRunner.visibleTexts(home)
        assertTrue(texts.toString(), texts.contains("Mona Adel"))
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.app_setting)))
        assertFalse(texts.toString(), texts.contains(home.getString(R.string.login_signup)))
    }

    // N7
    @Test
    fun privacyPolicyAndTermsShowThePagesTheSplashSaved() {
        val home = AppRunner.startHome()
        openProfile(home)
        home.findViewById<View>(R.id.item_privacy_policy).performClick()
        val privacy = AppRunner.launch(shadowOf(home).nextStartedActivity)
        assertTrue(privacy is PrivacyTermsActivity)
        assertEquals("https://api.healthapp.example/pages/privacy-en.html",
            shadowOf(privacy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        home.findViewById<View>(R.id.item_terms_and_conditions).performClick()
        val terms = AppRunner.launch(shadowOf(home).nextStartedActivity)
        assertEquals("https://api.healthapp.example/pages/terms-en.html",
            shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    // N10
    @Test
    fun supportIsCalledAndMailedFromTheProfile() {
        val home = AppRunner.startHome()
        openProfile(home)
        home.findViewById<View>(R.id.btn_call_support).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:12345", dial.dataString)
        home.findViewById<View>(R.id.tv_email_support).performClick()
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + home.getString(R.string.call_center_email), mail.dataString)
    }

    // N3
    @Test
    fun chosenLanguageIsSentAndTheAppRestartsInIt() {
        val settings = openSettings(AppRunner.signIn(PHONE, PASSWORD)) as FragmentActivity
        settings.findViewById<View>(R.id.layout_edit_language).findViewById<View>(R.id.profile_item_layout).performClick()
        AppRunner.settle(Duration.ofMillis(500))
        val sheet = settings.supportFragmentManager.fragments.single { it is settings.ui.ChangeLanguageBottomSheet }
        sheet.requireView().findViewById<View>(R.id.tv_arabic).performClick()
        val again = AppRunner.follow(settings, Duration.ofSeconds(3), 3)
        assertTrue(AppRunner.visibleTexts(again).toString(), AppRunner.visibleTexts(again).contains("الرئيسية"))
        assertEquals("ar", login(PASSWORD).get("language").asString)
    }

    // N4
    @Test
    fun changedPasswordIsTheOneThatLogsIn() {
        val settings = openSettings(AppRunner.signIn(PHONE, PASSWORD))
        settings.findViewById<View>(R.id.layout_edit_password).findViewById<View>(R.id.profile_item_layout).performClick()
        val form = AppRunner.launch(shadowOf(settings).nextStartedActivity)
        form.findViewById<EditText>(R.id.et_current_password).setText(PASSWORD)
        form.findViewById<EditText>(R.id.et_new_password).setText("Fresh#456")
        form.findViewById<EditText>(R.id.et_confirm_new_password).setText("Fresh#456")
        form.findViewById<View>(R.id.btn_change_password).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(form.isFinishing)
        assertEquals(form.getString(R.string.your_password_changed_successfully), ShadowToast.getTextOfLatestToast())
        assertThrows(ErrorResponse::class.java) { login(PASSWORD) }
        assertEquals("Mona Adel", login("Fresh#456").get("fullName").asString)
    }

    // N5
    @Test
    fun deletedAccountCannotLogInAgain() {
        val settings = openSettings(AppRunner.signIn(PHONE, PASSWORD))
        settings.findViewById<View>(R.id.layout_delete_account).findViewById<View>(R.id.profile_item_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_logout).performClick()
        AppRunner.settle(Duration.ofMillis(500))
        val sheet = (settings as FragmentActivity).supportFragmentManager.fragments.single { it is DeleteAccountBottomSheet }
        sheet.requireView().findViewById<View>(R.id.btn_delete_account).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals("com.lorvonex.se7etak.ui.splash.main.open", shadowOf(settings).nextStartedActivity.action)
        assertThrows(ErrorResponse::class.java) { login(PASSWORD) }
    }

    // N6
    @Test
    fun logoutReturnsToTheSplashAndTheAppGoesOnAsAGuest() {
        val home = AppRunner.signIn(PHONE, PASSWORD)
        openProfile(home)
        home.findViewById<View>(R.id.card_log_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_logout).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        val splash = shadowOf(home).nextStartedActivity
        assertEquals("com.lorvonex.se7etak.ui.splash.main.open", splash.action)
        val again = AppRunner.follow(AppRunner.launch(splash), Duration.ofSeconds(3), 3)
        openProfile(again)
        assertTrue(AppRunner.visibleTexts(again).contains(again.getString(R.string.guest)))
    }

    // N8 (the bell is on the TPA home)
    @Test
    fun openedNotificationIsSeenAndLeadsToItsScreen() {
        val home = AppRunner.signIn(TPA_PHONE, PASSWORD)
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.app_bar).menu.performIdentifierAction(R.id.action_notification, 0)
        AppRunner.settle(Duration.ofSeconds(2))
        val list = home.findViewById<RecyclerView>(R.id.rv_notifications)
        layOut(list)
        assertTrue(AppRunner.visibleTexts(list).toString(), AppRunner.visibleTexts(list).contains("Your medical card is ready"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(5, next.getIntExtra("routeId", 0))
        assertFalse(login(PASSWORD, TPA_PHONE).get("hasNewNotification").asBoolean)
    }

    // O1 (guest, from the login screen)
    @Test
    fun guestSendsAComplaintWithAPhotoFromTheLoginScreen() {
        val home = AppRunner.startHome()
        openProfile(home)
        home.findViewById<View>(R.id.item_log_in).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        home.findViewById<View>(R.id.need_support_tv).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val reasons = home.findViewById<RecyclerView>(R.id.list_complains)
        layOut(reasons)
        val texts = AppRunner.visibleTexts(reasons)
        assertEquals(listOf("Technical problem in the app", "Payment problem", "Other"), texts)
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppRunner.settle(Duration.ofSeconds(1))

        home.findViewById<EditText>(R.id.edit_add_name).setText("Sara Ali")
        home.findViewById<EditText>(R.id.edit_add_phone).setText("01012345678")
        home.findViewById<EditText>(R.id.edit_add_email).setText("sara@example.com")
        home.findViewById<EditText>(R.id.edit_add_additional_complains_notes).setText("I paid twice for one visit")
        pickPhoto(home, home.findViewById<View>(R.id.upload_medical_card_layout).findViewById(R.id.view_upload_photo))
        home.findViewById<View>(R.id.submit_request_btn).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(AppRunner.visibleTexts(dialog.window!!.decorView).contains(home.getString(R.string.complain_success_dialog_title)))
    }

    private fun openSettings(home: Activity): Activity {
        openProfile(home)
        home.findViewById<View>(R.id.item_app_setting).performClick()
        return AppRunner.launch(shadowOf(home).nextStartedActivity)
    }

    /** A fresh login at the backend, as the raw UserModel JSON. */
    private fun login(password: String, phone: String = PHONE): JsonObject = runBlocking {
        NetworkManager().apply { userPref = UserSession(); remoteConfigManager = RemoteConfigManager() }
            .postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to password), JsonObject::class.java)
    }.data!!

    private companion object {
        const val PHONE = "01000000001"
        const val TPA_PHONE = "01000000004"
        const val PASSWORD = "Secret#123"
    }

    private fun openProfile(home: Activity) {
        home.findViewById<View>(R.id.profileFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
    }

    /** The system's document picker answers the app's request with one photo. */
    private fun pickPhoto(activity: Activity, button: View) {
        button.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val photo = Uri.parse("content://com.android.providers.media.documents/document/receipt.png")
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(2048) { it.toByte() }))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
        AppRunner.settle(Duration.ofMillis(500))
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
