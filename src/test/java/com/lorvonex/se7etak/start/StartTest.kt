package com.lorvonex.se7etak.start

import app.click.ProminentDisclosureDialog
import app.session.ConfigStore
import app.ui.include.ScrollCardBinding
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.ApplicationClass
import com.lorvonex.se7etak.home.presentaion.HostActivity
import com.lorvonex.se7etak.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start from the launcher: the manifest's application (ApplicationClass and its graph) and
 * launcher activity, against the local stand-ins. A new user accepts the prominent-disclosure
 * notice and goes on home as a guest.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val standIns = AppRunner.StandIns()

    @Test
    fun launcherStartsTheSplashThenHomeAfterTheNotice() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationClass)
        val splash = AppRunner.launch(AppRunner.launcherIntent())
        assertTrue(splash is SplashActivity)
        AppRunner.settle(Duration.ofSeconds(3))
        val notice = ShadowDialog.getLatestDialog() as ProminentDisclosureDialog
        (notice.binding as ScrollCardBinding).firstButton.performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val home = AppRunner.launch(shadowOf(splash).nextStartedActivity)
        assertEquals(HostActivity::class.java, home.javaClass)
        // the configuration was downloaded and its version kept, so the next start skips it
        assertEquals("1.0.4", ConfigStore().configVersion)
        assertFalse(ConfigStore().preferences.getString("config_PrivacyPolicy_en", "").isNullOrEmpty())
    }

    /** Once the notice is accepted, the next start goes home without it. */
    @Test
    fun acceptedNoticeIsNotShownOnTheNextStart() {
        AppRunner.startHome()
        val notice = ShadowDialog.getLatestDialog()
        val splash = AppRunner.launch(AppRunner.launcherIntent())
        AppRunner.settle(Duration.ofSeconds(3))
        assertSame(notice, ShadowDialog.getLatestDialog())
        assertEquals(HostActivity::class.java, AppRunner.launch(shadowOf(splash).nextStartedActivity).javaClass)
    }

    /** A latest version named without its patch number (2.27 for this app's 2.27.1) is current: the start goes home. */
    @Test
    fun latestVersionWithoutPatchNumberStillGoesHome() {
        standIns.backend.setAppVersion(1, "2.27")
        assertEquals(HostActivity::class.java, AppRunner.startHome().javaClass)
    }
}
