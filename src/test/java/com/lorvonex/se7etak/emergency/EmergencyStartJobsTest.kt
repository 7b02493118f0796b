package com.lorvonex.se7etak.emergency

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity
import app.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.time.Duration

/**
 * The emergency jobs from the app's start: a signed-in patient opens the emergency screen (the app's route 4,
 * here through its own link; the profile row and the TPA button wait for a remote-config flag),
 * asks for an emergency video call, leaves the queue, asks again and joins the call once a doctor
 * takes it; the support card opens WhatsApp. The old live chat is wired nowhere
 * (EmergencyJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class EmergencyStartJobsTest {
    private val backend: Backend get() = standIns.backend

    @get:Rule
    val standIns = AppRunner.StandIns()

    @Test
    fun emergencyCallIsAskedForCancelledAskedAgainAndJoinedWhenADoctorTakesIt() {
        val emergency = emergencyScreen()
        val first = requestCall(emergency)
        // two patients wait ahead (data.json emergencyQueue)
        assertEquals("3", first.findViewById<TextView>(R.id.txt_position_in_queue).text.toString())

        first.findViewById<View>(R.id.btn_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_cancel_request).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(first.isFinishing)

        val waiting = requestCall(emergency)
        assertEquals(View.GONE, waiting.findViewById<View>(R.id.btn_join_now).visibility)
        backend.answerEmergencyCall()
        backend.answerEmergencyCall()
        val appointmentId = backend.answerEmergencyCall()
        // the screen asks again every 30 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals("0", waiting.findViewById<TextView>(R.id.txt_position_in_queue).text.toString())

        waiting.findViewById<View>(R.id.btn_join_now).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        val call = shadowOf(waiting).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, call.component!!.className)
        assertEquals(appointmentId, call.getParcelableExtra<VideoChatModel>("current_appointment")!!.requestId)
    }

    /** The emergency call with the network gone: leaving the queue fails, and the waiting screen stays, its loading hidden. */
    @Test
    fun leavingTheQueueWithoutTheNetworkKeepsTheWaitingScreen() {
        val waiting = requestCall(emergencyScreen())
        backend.stop()
        waiting.findViewById<View>(R.id.btn_cancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_cancel_request).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertFalse(waiting.isFinishing)
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
    }

    @Test
    fun supportCardOpensWhatsApp() {
        val emergency = emergencyScreen()
        shadowOf(emergency.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })

        emergency.findViewById<View>(R.id.cv_general_help).performClick()

        val chat = shadowOf(emergency).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("wa.me", chat.data!!.host)
    }

    /** The host on the emergency screen, opened through the app's own link to route 4. */
    private fun emergencyScreen(): Activity {
        val home = AppRunner.signIn("01000000001", "Secret#123")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("se7etak://deeplink.example/host/4")).setPackage(home.packageName)
        val host = AppRunner.follow(AppRunner.launch(link), Duration.ofSeconds(2), 2)
        assertTrue(AppRunner.visibleTexts(host).toString(), host.findViewById<View>(R.id.cv_emergency) != null)
        return host
    }

    private fun requestCall(emergency: Activity): Activity {
        emergency.findViewById<View>(R.id.cv_emergency).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val waiting = AppRunner.launch(shadowOf(emergency).nextStartedActivity)
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(waiting is EmergencyCallWaitingActivity)
        return waiting
    }
}
