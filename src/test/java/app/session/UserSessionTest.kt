/*
 * Each test writes through one UserSession and reads through a new one. The new one counts as an
 * app restart because its values can only come back from the stored preferences.
 */
package app.session

import android.app.Application
import android.content.Context
import app.common.LocalizationManager
import com.lorvonex.core.shared_pref.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provider.AppContextProvider
import stubs.device.AndroidKeyStoreProvider

/** The signed-in user and the tokens, kept in the encrypted preferences across app starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Installed before any session is created, so the encrypted preferences have a key store
        // under Robolectric.
        AndroidKeyStoreProvider.install()
        LocalizationManager.instance = LocalizationManager().apply { appContextProvider = AppContextProvider(context) }
    }

    @Test
    fun signedInUserAndTokensAreReadBackAfterARestartAndStoredOnlyEncrypted() {
        UserSession().setUserModel(UserModel(patientId = 7, accessToken = "access-1", refreshToken = "refresh-1", isVerifyPhone = true))

        val restarted = UserSession()
        assertEquals("access-1", restarted.accessToken)
        assertEquals("refresh-1", restarted.getUserModel()?.refreshToken)
        assertEquals(7, restarted.getUserModel()?.patientId)
        assertTrue(restarted.isPhoneVerified)

        // The raw preference file is dumped as text. Neither token nor the user_model key may
        // appear in it, which holds only if both keys and values are encrypted.
        val onDisk = context.getSharedPreferences("app.secure.pref", Context.MODE_PRIVATE).all.toString()
        assertFalse(onDisk.contains("access-1") || onDisk.contains("refresh-1") || onDisk.contains("user_model"))
    }

    @Test
    fun signingOutForgetsTheUserButKeepsTheNotificationToken() {
        val session = UserSession()
        assertEquals("", session.notificationToken)
        session.setUserModel(UserModel(accessToken = "access-1", isVerifyPhone = true))
        session.preferences.putString("notification_token", "push-1")

        // clearSession drops the user model and the phone verification, while the notification
        // token survives, as the fresh session read below shows.
        session.clearSession()

        val restarted = UserSession()
        assertNull(restarted.getUserModel())
        assertFalse(restarted.isPhoneVerified)
        assertEquals("push-1", restarted.notificationToken)
    }
}
