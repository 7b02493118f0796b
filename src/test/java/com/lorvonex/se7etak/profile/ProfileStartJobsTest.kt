/*
 * Runs the whole app from its launcher under Robolectric and reaches each profile, settings,
 * notification and complaint job by clicking through the real screens. Tests either sign in or
 * start as a guest through AppRunner, then open the profile tab and give the app time to react
 * with AppRunner.settle. Results are read in two ways: from visible texts, dialogs and the
 * activities each screen starts, and from a fresh login helper that returns the backend's raw user
 * JSON. That JSON shows what the server actually stored. Private helpers find bottom sheets in
 * fragment managers, answer the app's activity-result requests with a photo, and force
 * RecyclerViews through layout so their rows exist.
 */
package com.lorvonex.se7etak.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.profile.presentation.PrivacyTermsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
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
import validate.email.ValidateEmailBottomSheet
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The profile, account, settings and complaint jobs from the launcher: each job is reached
 * through the bottom bar and the profile screen's own items, and its outcome read from the screens.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStartJobsTest {
    /**
     * Saved so tearDown can restore it; the language test switches the app to Arabic.
     */
    private val defaultLocale = Locale.getDefault()

    @get:Rule
    val standIns = AppRunner.StandIns()

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    @Test
    fun profileTabShowsTheSignedInPatientAndHerItems() {
        val home = AppRunner.signIn(PHONE, PASSWORD)
        openProfile(home)
        val texts = AppRunner.visibleTexts(home)
        // texts.toString() is the assertion message, so a failure prints every visible text.
        assertTrue(texts.toString(), texts.contains("Mona Adel"))
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.app_setting)))
        // The login/sign-up label is absent only when the profile shows a signed-in user.
        assertFalse(texts.toString(), texts.contains(home.getString(R.string.login_signup)))
    }

    // from the profile's edit button
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photo is decoded for its preview
    fun editedAccountIsSavedAndShownOnTheProfile() {
        val home = AppRunner.signIn(PHONE, PASSWORD)
        openProfile(home)
        home.findViewById<View>(R.id.image_edit_profile).performClick()
        // The edit button starts the account activity, which Robolectric only records; launch
        // builds and runs it.
        val setup = AppRunner.launch(shadowOf(home).nextStartedActivity) as FragmentActivity
        AppRunner.settle(Duration.ofSeconds(1))
        // The form fragment's child fragment manager holds the sheets and the date picker opened
        // below.
        val form = setup.supportFragmentManager.findFragmentById(R.id.fcv_profile)!!
        setup.findViewById<EditText>(R.id.et_name).setText("Mona A. Adel")
        AppRunner.clickText(setup, setup.getString(R.string.male))
        // Each pick opens a SelectItemBottomSheet and taps the row showing the name; the ids these
        // map to are checked later as 1, 2 and 4.
        pick(form, setup.findViewById(R.id.layout_country), "Egypt")
        pick(form, setup.findViewById(R.id.layout_city), "Giza")
        pick(form, setup.findViewById(R.id.layout_area), "Dokki")
        setup.findViewById<View>(R.id.layout_birthday).performClick()
        AppRunner.settle(Duration.ofMillis(500))
        val picker = form.childFragmentManager.fragments.single { it is MaterialDatePicker<*> } as MaterialDatePicker<*>
        val pickerView = picker.requireView()
        // The header toggle switches the picker from its calendar to text input, so the date can
        // be typed.
        pickerView.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        AppRunner.settle(Duration.ofMillis(300))
        (pickerView.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date)).editText!!
            .setText("02/04/1996")
        // The typed "02/04/1996" is read as month/day/year: the assertion after saving expects
        // 1996-02-04T00:00:00.
        pickerView.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppRunner.settle(Duration.ofMillis(300))
        // A real PNG file is used because native graphics mode decodes it for the preview.
        val photo = photo("me.png")
        pickPhoto(setup, setup.findViewById(R.id.btn_add_photo), Uri.fromFile(photo), photo.readBytes())
        while (shadowOf(setup).nextStartedActivity != null) Unit // the picker's own start
        // The loop above emptied the started-activity queue, so the nextStartedActivity read after
        // saving is the one launched by finishing.
        setup.findViewById<View>(R.id.btn_finish).performClick()
        AppRunner.settle(Duration.ofSeconds(2))

        // A fresh login reads back what the server stored, independent of the app's own copy of
        // the user.
        val saved = login(PASSWORD)
        assertEquals("Mona A. Adel", saved.get("fullName").asString)
        assertEquals("Male", saved.get("gender").asString)
        assertEquals("1996-02-04T00:00:00", saved.get("birthdate").asString)
        assertEquals(listOf(1, 2, 4), listOf("countryId", "cityId", "areaId").map { saved.get(it).asInt })
        // Only the file name is checked, since the server decides the rest of the path.
        assertTrue(saved.get("imagePath").asString.endsWith("/me.png"))
        val main = shadowOf(setup).nextStartedActivity
        assertEquals("com.lorvonex.se7etak.ui.main.open", main.action)
        // The main screen is launched anew and followed until it settles, and the profile is then
        // checked to show the new name.
        val again = AppRunner.follow(AppRunner.launch(main), Duration.ofSeconds(1), 3)
        openProfile(again)
        assertTrue(AppRunner.visibleTexts(again).toString(), AppRunner.visibleTexts(again).contains("Mona A. Adel"))
    }

    @Test
    fun privacyPolicyAndTermsShowThePagesTheSplashSaved() {
        // startHome signs nobody in, so these items are checked as a guest.
        val home = AppRunner.startHome()
        openProfile(home)
        home.findViewById<View>(R.id.item_privacy_policy).performClick()
        val privacy = AppRunner.launch(shadowOf(home).nextStartedActivity)
        assertTrue(privacy is PrivacyTermsActivity)
        // The page loaded is the one the splash saved for the current locale's English version.
        assertEquals("https://api.healthapp.example/pages/privacy-en.html",
            shadowOf(privacy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        home.findViewById<View>(R.id.item_terms_and_conditions).performClick()
        val terms = AppRunner.launch(shadowOf(home).nextStartedActivity)
        assertEquals("https://api.healthapp.example/pages/terms-en.html",
            shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun supportIsCalledAndMailedFromTheProfile() {
        val home = AppRunner.startHome()
        openProfile(home)
        home.findViewById<View>(R.id.btn_call_support).performClick()
        // nextStartedActivity returns the intent most recently started by the support button.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:12345", dial.dataString)
        home.findViewById<View>(R.id.tv_email_support).performClick()
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + home.getString(R.string.call_center_email), mail.dataString)
    }

    @Test
    fun chosenLanguageIsSentAndTheAppRestartsInIt() {
        val settings = openSettings(AppRunner.signIn(PHONE, PASSWORD)) as FragmentActivity
        // The click goes to the inner profile_item_layout of the included row, which is the view
        // that carries the listener.
        settings.findViewById<View>(R.id.layout_edit_language).findViewById<View>(R.id.profile_item_layout).performClick()
        AppRunner.settle(Duration.ofMillis(500))
        // single() fails the test if the sheet is missing or shown twice.
        val sheet = settings.supportFragmentManager.fragments.single { it is settings.ui.ChangeLanguageBottomSheet }
        sheet.requireView().findViewById<View>(R.id.tv_arabic).performClick()
        val again = AppRunner.follow(settings, Duration.ofSeconds(3), 3)
        // An Arabic label among the visible texts shows the restarted app is in Arabic.
        assertTrue(AppRunner.visibleTexts(again).toString(), AppRunner.visibleTexts(again).contains("الرئيسية"))
        // The backend keeps the chosen language as "ar" on the user.
        assertEquals("ar", login(PASSWORD).get("language").asString)
    }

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
        // The form closes itself only after the change succeeds.
        assertTrue(form.isFinishing)
        assertEquals(form.getString(R.string.your_password_changed_successfully), ShadowToast.getTextOfLatestToast())
        // postRequest throws ErrorResponse when the backend refuses the login, so the old password
        // must now fail.
        assertThrows(ErrorResponse::class.java) { login(PASSWORD) }
        assertEquals("Mona Adel", login("Fresh#456").get("fullName").asString)
    }

    @Test
    fun deletedAccountCannotLogInAgain() {
        val settings = openSettings(AppRunner.signIn(PHONE, PASSWORD))
        settings.findViewById<View>(R.id.layout_delete_account).findViewById<View>(R.id.profile_item_layout).performClick()
        // The delete row first asks for confirmation; this dialog's confirm view has the id
        // txt_logout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_logout).performClick()
        AppRunner.settle(Duration.ofMillis(500))
        val sheet = (settings as FragmentActivity).supportFragmentManager.fragments.single { it is DeleteAccountBottomSheet }
        sheet.requireView().findViewById<View>(R.id.btn_delete_account).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // After deletion the app starts the splash, checked by its intent action.
        assertEquals("com.lorvonex.se7etak.ui.splash.main.open", shadowOf(settings).nextStartedActivity.action)
        assertThrows(ErrorResponse::class.java) { login(PASSWORD) }
    }

    @Test
    fun logoutReturnsToTheSplashAndTheAppGoesOnAsAGuest() {
        val home = AppRunner.signIn(PHONE, PASSWORD)
        // the bottom tab and the profile's card, each tapped by the word it shows
        AppRunner.tap(home, home.getString(R.string.label_profile))
        AppRunner.tap(home, home.getString(R.string.logout))
        // Confirms the logout in the dialog opened by the logout card.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_logout).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        val splash = shadowOf(home).nextStartedActivity
        assertEquals("com.lorvonex.se7etak.ui.splash.main.open", splash.action)
        // Following the relaunched splash must bring the app back without a signed-in user.
        val again = AppRunner.follow(AppRunner.launch(splash), Duration.ofSeconds(3), 3)
        openProfile(again)
        assertTrue(AppRunner.visibleTexts(again).contains(again.getString(R.string.guest)))
    }

    // the bell is on the TPA home
    @Test
    fun openedNotificationIsSeenAndLeadsToItsScreen() {
        // Only the TPA account's home toolbar carries the notification menu item.
        val home = AppRunner.signIn(TPA_PHONE, PASSWORD)
        // performIdentifierAction runs the menu item as if it were tapped.
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.app_bar).menu.performIdentifierAction(R.id.action_notification, 0)
        AppRunner.settle(Duration.ofSeconds(2))
        val list = home.findViewById<RecyclerView>(R.id.rv_notifications)
        // Without an explicit layout the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null.
        layOut(list)
        assertTrue(AppRunner.visibleTexts(list).toString(), AppRunner.visibleTexts(list).contains("Your medical card is ready"))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        val next = shadowOf(home).nextStartedActivity
        // The notification's route id, 5, is passed to the screen it opens.
        assertEquals(5, next.getIntExtra("routeId", 0))
        // Opening a notification marks it seen, so the backend no longer reports new
        // notifications.
        assertFalse(login(PASSWORD, TPA_PHONE).get("hasNewNotification").asBoolean)
    }

    // a next page that failed to load is asked for again on the next scroll
    @Test
    fun aFailedNextPageOfNotificationsLoadsOnTheNextScroll() {
        val home = AppRunner.signIn(TPA_PHONE, PASSWORD)
        // each password change adds a notification: 20 and the one seeded make 21, two pages of 20
        repeat(10) { changePassword(PASSWORD, "Fresh#456"); changePassword("Fresh#456", PASSWORD) }
        home.findViewById<androidx.appcompat.widget.Toolbar>(R.id.app_bar).menu.performIdentifierAction(R.id.action_notification, 0)
        AppRunner.settle(Duration.ofSeconds(2))
        val list = home.findViewById<RecyclerView>(R.id.rv_notifications)
        layOut(list)
        assertEquals(20, list.adapter!!.itemCount)
        // The next call to the notifications endpoint fails with this message, so only the first
        // next-page request is refused.
        standIns.backend.refuseNext("api/PatientsNotifications/GetAllNotifications", "Notifications cannot be listed now")
        // Scrolling far past the end requests page two, which fails and leaves the count at 20.
        list.scrollBy(0, 100_000)
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(20, list.adapter!!.itemCount)
        // A small scroll back asks for the failed page again; this time it loads and the list
        // grows to 21.
        list.scrollBy(0, -200)
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(21, list.adapter!!.itemCount)
    }

    // a TPA member whose e-mail is not confirmed asks for an approval from the TPA home
    @Test
    fun confirmedEmailIsVerifiedAndTheApprovalRequestGoesOn() {
        // This account's e-mail is not confirmed, so requesting an approval opens the e-mail check
        // sheet.
        val home = AppRunner.signIn(UNCONFIRMED_TPA_PHONE, PASSWORD) as FragmentActivity
        home.findViewById<View>(R.id.card_request_approval).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        // The nav host's primary navigation fragment is the current destination, which is the
        // fragment that shows the sheet.
        val tpaHome = navHost(home).childFragmentManager.primaryNavigationFragment!!
        val sheet = tpaHome.childFragmentManager.fragments.single { it is ValidateEmailBottomSheet }
        assertEquals("nour@example.com", sheet.requireView().findViewById<TextView>(R.id.tv_email_address).text.toString())
        sheet.requireView().findViewById<View>(R.id.btn_save_and_continue).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(login(PASSWORD, UNCONFIRMED_TPA_PHONE).get("isValidEmail").asBoolean)
        // The sheet is gone once the e-mail is verified, and navigation continues to the approval
        // request screen.
        assertFalse(sheet.isAdded)
        assertEquals(R.id.approvalsOrReimbursementRequestFragmentV2, navHost(home).navController.currentDestination!!.id)
    }

    // a guest, from the login screen
    @Test
    fun guestSendsAComplaintWithAPhotoFromTheLoginScreen() {
        val home = AppRunner.startHome()
        openProfile(home)
        // As a guest the profile offers a log-in item, and the login screen has the support link.
        home.findViewById<View>(R.id.item_log_in).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        home.findViewById<View>(R.id.need_support_tv).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val reasons = home.findViewById<RecyclerView>(R.id.list_complains)
        layOut(reasons)
        val texts = AppRunner.visibleTexts(reasons)
        // A guest sees exactly these three reasons, in this order.
        assertEquals(listOf("Technical problem in the app", "Payment problem", "Other"), texts)
        // Position 1 selects the second reason.
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppRunner.settle(Duration.ofSeconds(1))

        home.findViewById<EditText>(R.id.edit_add_name).setText("Sara Ali")
        home.findViewById<EditText>(R.id.edit_add_phone).setText("01012345678")
        home.findViewById<EditText>(R.id.edit_add_email).setText("sara@example.com")
        home.findViewById<EditText>(R.id.edit_add_additional_complains_notes).setText("I paid twice for one visit")
        // Uses pickPhoto's default content Uri and 2048-byte body.
        pickPhoto(home, home.findViewById<View>(R.id.upload_medical_card_layout).findViewById(R.id.view_upload_photo))
        home.findViewById<View>(R.id.submit_request_btn).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // Success is shown as a dialog, so the latest dialog must be showing its title.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(AppRunner.visibleTexts(dialog.window!!.decorView).contains(home.getString(R.string.complain_success_dialog_title)))
    }

    private fun openSettings(home: Activity): Activity {
        // The settings item is on the profile, which opens settings as a new activity that launch
        // then runs.
        openProfile(home)
        home.findViewById<View>(R.id.item_app_setting).performClick()
        return AppRunner.launch(shadowOf(home).nextStartedActivity)
    }

    /** A fresh login at the backend, as the raw UserModel JSON. */
    private fun login(password: String, phone: String = PHONE): JsonObject = runBlocking {
        // Each call builds its own NetworkManager with an empty UserSession, so the login does not
        // touch the app's session; data!! throws if nothing comes back.
        NetworkManager().apply { userPref = UserSession(); remoteConfigManager = RemoteConfigManager() }
            .postRequest("api/Patients/Login", mapOf("EmailOrPhone" to phone, "Password" to password), JsonObject::class.java)
    }.data!!

    /** The signed-in user changes the password at the backend, as the settings screen sends it. */
    private fun changePassword(current: String, next: String) = runBlocking {
        // The response is not checked; the paging test relies on each call adding one
        // notification.
        NetworkManager().apply { userPref = UserSession(); remoteConfigManager = RemoteConfigManager() }
            .postRequest("api/Patients/ChangePassword", mapOf("CurrentPassword" to current, "NewPassword" to next), JsonObject::class.java)
    }

    private companion object {
        const val PHONE = "01000000001"
        /**
         * An account whose home is the TPA home with the notification bell.
         */
        const val TPA_PHONE = "01000000004"
        /**
         * A TPA account whose e-mail is not yet confirmed.
         */
        const val UNCONFIRMED_TPA_PHONE = "01000000044"
        const val PASSWORD = "Secret#123"
    }

    private fun openProfile(home: Activity) {
        // profileFragment is the bottom bar item that opens the profile tab.
        home.findViewById<View>(R.id.profileFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
    }

    /** The system's document picker (or the image picker, with its file) answers the app's request with one photo. */
    private fun pickPhoto(activity: Activity, button: View,
                          photo: Uri = Uri.parse("content://com.android.providers.media.documents/document/receipt.png"),
                          bytes: ByteArray = ByteArray(2048) { it.toByte() }) {
        // The click must start an activity for result before a result can be delivered to it.
        button.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The stream is registered before the result arrives, so the app can read the picked Uri
        // when it handles the result.
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(bytes))
        // The result is RESULT_OK with the photo Uri as its data, matched to the request the app
        // made.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
        AppRunner.settle(Duration.ofMillis(500))
    }

    /** A small PNG file, as the image picker leaves the picked photo. */
    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        // An 8x8 bitmap is compressed to PNG at quality 100 and written into the cache file.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps a row of the account form and the item of the sheet it opens. */
    private fun pick(form: Fragment, row: View, text: String) {
        row.performClick()
        AppRunner.settle(Duration.ofMillis(500))
        // last() takes the most recently added sheet, since earlier picks can leave sheets in the
        // manager.
        val sheet = form.childFragmentManager.fragments.last { it is SelectItemBottomSheet }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_items)
        layOut(list)
        val texts = (0 until list.childCount).map { AppRunner.visibleTexts(list.getChildAt(it)) }
        // Taps the first visible row whose texts include the name; if none matches, getChildAt(-1)
        // gives null and the click throws.
        list.getChildAt(texts.indexOfFirst { text in it }).performClick()
        AppRunner.settle(Duration.ofMillis(500))
    }

    private fun navHost(home: FragmentActivity) =
        home.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    private fun layOut(view: View) {
        // Measures at exactly 1080 by 1920 and lays out, so the RecyclerView binds the rows that
        // fit on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
