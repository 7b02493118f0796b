package com.lorvonex.se7etak.auth

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.LoadingDialog
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.presentaion.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import java.nio.charset.StandardCharsets
import java.util.Base64
import stubs.backend.Backend
import java.time.Duration

/** The sign-in jobs from the app's launcher, through its own screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthStartJobsTest {
    private val backend: Backend get() = standIns.backend

    @get:Rule
    val standIns = AppRunner.StandIns()

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<android.view.View>(id).performClick()
    private fun settle(seconds: Long = 1) = AppRunner.settle(Duration.ofSeconds(seconds))
    private fun texts(activity: Activity) = AppRunner.visibleTexts(activity)

    /** A guest browses home; the requests tab asks to log in and its button opens the login screen. */
    @Test
    fun guestBrowsesHomeAndProtectedItemsLeadToLogin() {
        val home = AppRunner.startHome()
        home.tap(R.id.lcaRequestsFragment)
        settle()
        assertTrue(texts(home).contains(home.getString(R.string.login_singup_to_see_your_requests)))
        home.tap(R.id.btn_login)
        settle()
        assertTrue(home.findViewById<TextView>(R.id.edit_email_or_phone).isShown)
    }

    /** The guest opens the login screen from the profile tab and signs in with phone and password. */
    @Test
    fun logInWithPhoneAndPasswordGoesHomeSignedIn() {
        val home = AppRunner.signIn("01000000001", "Secret#123")
        assertEquals(HostActivity::class.java, home.javaClass)
        home.tap(R.id.profileFragment)
        settle()
        assertTrue(texts(home).contains("Mona Adel"))
        assertFalse(texts(home).contains(home.getString(R.string.login_signup)))
    }

    /** Create an account, verify the phone with the SMS code, then welcome and home. */
    @Test
    fun newAccountIsRegisteredVerifiedAndWelcomed() {
        val home = AppRunner.openLogin()
        home.tap(R.id.btn_create_account)
        settle()
        home.type(R.id.edit_name, "Omar Hany")
        home.type(R.id.edit_mobile_number, "01012345678")
        home.type(R.id.edit_create_password, "Secret#456")
        home.type(R.id.edit_confirm_password, "Secret#456")
        AppRunner.clickText(home, home.getString(R.string.label_agree_to_terms))
        home.tap(R.id.btn_signup)
        settle(2)
        assertTrue(texts(home).contains("Code sent to (01012345678)"))
        home.type(R.id.pv_otp, backend.lastOtp("01012345678"))
        settle(2)
        assertTrue(texts(home).contains(home.getString(R.string.code_correct)))
        home.tap(R.id.btn_code)
        settle()
        assertTrue(texts(home).contains(home.getString(R.string.welcome_to_limitless_care)))
        home.tap(R.id.btn_setup_later)
        settle()
        val next = shadowOf(home).nextStartedActivity
        assertEquals("com.lorvonex.se7etak.ui.main.open", next.action)
        // the new user (no e-mail) opens a complaint reason from the profile's "Need support?"
        val signedIn = AppRunner.follow(AppRunner.launch(next), Duration.ofSeconds(1), 3)
        signedIn.tap(R.id.profileFragment)
        settle()
        AppRunner.clickText(signedIn, signedIn.getString(R.string.need_support))
        settle()
        val reasons = signedIn.findViewById<RecyclerView>(R.id.list_complains)
        reasons.layout(0, 0, 1080, 1920)
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("Omar Hany", signedIn.findViewById<TextView>(R.id.edit_add_name).text.toString())
    }

    /** Forgot password from the login screen: code by SMS, a new password, then it signs in. */
    @Test
    fun forgottenPasswordIsResetAndTheNewOneSignsIn() {
        val home = AppRunner.openLogin()
        home.tap(R.id.btn_forgot_password)
        settle()
        home.type(R.id.edit_new_mobile, "01000000003")
        home.tap(R.id.btn_access_account)
        settle(2)
        home.type(R.id.pv_otp, backend.lastOtp("01000000003"))
        settle(2)
        home.tap(R.id.btn_code)
        settle()
        assertTrue(home.findViewById<TextView>(R.id.btn_reset_password).isShown)
        home.type(R.id.edit_create_password, "NewSecret#1")
        home.type(R.id.edit_confirm_password, "NewSecret#1")
        home.tap(R.id.btn_reset_password)
        settle(2)
        // back on the login screen, the new password signs in
        home.type(R.id.edit_email_or_phone, "01000000003")
        home.type(R.id.edit_password, "NewSecret#1")
        home.tap(R.id.btn_login)
        settle(2)
        val next = shadowOf(home).nextStartedActivity
        assertEquals("com.lorvonex.se7etak.ui.main.open", next.action)
    }

    /** "Google" on the login screen; the account Google hands back signs in to the same e-mail's account, home. */
    @Test
    fun logInWithGoogleGoesHome() {
        val home = googleSignIn("g-1", "mona@example.com")
        assertTrue(profileAfter(shadowOf(home).nextStartedActivity).contains("Mona Adel"))
    }

    /** "Facebook" on the login screen; the token Facebook's login screen hands back signs in, and the new account is asked for its mobile. */
    @Test
    fun logInWithFacebookSendsItsTokenAndAsksForTheMobile() {
        val home = AppRunner.openLogin()
        home.tap(R.id.btn_facebook_login)
        settle()
        // the SDK's login screen (no Facebook app here), answering as it does with the signed-in token
        val loginScreen = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, loginScreen.component!!.className)
        val request = loginScreen.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-1", request.applicationId, "fb-user-1", request.permissions, null, null, AccessTokenSource.WEB_VIEW, null, null, null)
        shadowOf(home).receiveResult(loginScreen, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        settle(2)
        assertTrue(texts(home).toString(), home.findViewById<TextView>(R.id.edit_new_mobile).isShown)
    }

    /** After a password login and a logout, the fingerprint on the login screen signs in with the saved credentials. */
    @Test
    fun logInWithFingerprintUsesTheSavedCredentials() {
        // the phone has an enrolled biometric
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val signedIn = AppRunner.signIn("01000000001", "Secret#123")
        signedIn.tap(R.id.profileFragment)
        settle()
        signedIn.tap(R.id.card_log_out)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_logout).performClick()
        settle(2)
        val guest = AppRunner.follow(AppRunner.launch(shadowOf(signedIn).nextStartedActivity), Duration.ofSeconds(3), 3)
        guest.tap(R.id.profileFragment)
        settle()
        AppRunner.clickText(guest, guest.getString(R.string.login_signup))
        settle()
        guest.tap(R.id.btn_finger_login)
        settle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle(2)
        assertTrue(profileAfter(shadowOf(guest).nextStartedActivity).contains("Mona Adel"))
    }

    /** A Google account without a phone adds an existing phone number: linked by its SMS code, home. */
    @Test
    fun googleEmailIsLinkedToTheExistingPhoneAccount() {
        val home = googleSignIn("g-2", "sara@example.com")
        home.type(R.id.edit_new_mobile, "01000000001")
        home.tap(R.id.btn_access_account)
        settle(2)
        val linkNow = ShadowDialog.getLatestDialog()
        linkNow.findViewById<View>(R.id.btn_confirm).performClick()
        settle(2)
        assertFalse(linkNow.isShowing)
        home.type(R.id.pv_otp, backend.lastOtp("01000000001"))
        settle(2)
        home.tap(R.id.btn_code)
        settle()
        assertEquals(home.getString(R.string.your_account_has_been_linked), ShadowToast.getTextOfLatestToast())
        assertTrue(profileAfter(shadowOf(home).nextStartedActivity).contains("Mona Adel"))
    }

    /** Google hands back an account without an id token: no loader is left over the login screen. */
    @Test
    fun googleAccountWithoutIdTokenLeavesTheLoginScreenUsable() {
        val home = AppRunner.openLogin()
        home.tap(R.id.btn_google_login)
        settle()
        val signInScreen = shadowOf(home).nextStartedActivity
        val account = GoogleSignInAccount.zaa("g-4", null, "mona@example.com", null, null, null, null, Long.MAX_VALUE / 1000, "g-4", emptySet<Scope>())
        shadowOf(home).receiveResult(signInScreen, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        settle(2)
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
    }

    /** Opens the home screen the intent names and returns the texts of its profile tab. */
    private fun profileAfter(next: Intent): List<String> {
        assertEquals("com.lorvonex.se7etak.ui.main.open", next.action)
        val home = AppRunner.follow(AppRunner.launch(next), Duration.ofSeconds(1), 3)
        home.tap(R.id.profileFragment)
        settle()
        return texts(home)
    }

    /**
     * Presses "Google" on the login screen and hands back, as Google's sign-in screen would, an
     * account whose id token carries the given subject and e-mail.
     */
    private fun googleSignIn(subject: String, email: String): Activity {
        val home = AppRunner.openLogin()
        home.tap(R.id.btn_google_login)
        settle()
        // Google's sign-in screen (the library's fallback path: Robolectric has no Play services)
        val signInScreen = shadowOf(home).nextStartedActivity
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray(StandardCharsets.UTF_8))
        val token = part("""{"alg":"none"}""") + "." + part("""{"sub":"$subject","email":"$email"}""") + ".sig"
        // built by the library's own factory (id, id token, e-mail, ..., expiry, obfuscated id, scopes)
        val account = GoogleSignInAccount.zaa(subject, token, email, null, null, null, null, Long.MAX_VALUE / 1000, subject, emptySet<Scope>())
        shadowOf(home).receiveResult(signInScreen, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        settle(2)
        return home
    }
}
