package com.lorvonex.se7etak.call

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ValueMessageType
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionActivity
import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionActivity
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsActivity
import com.lorvonex.se7etak.call.model.MessageModel
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatActivity
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity
import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity
import com.lorvonex.se7etak.home.presentaion.HostActivity
import io.agora.rtc.RemoteUser
import navigation.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import rate.call.RateCallBottomSheet
import ui.dialog.FeedbackSubmittedDialog
import java.io.File
import java.time.Duration

/**
 * The call and chat jobs from the app's start: Rania (data.json callPatients) signs in, opens her doctor
 * subscriptions through the app's link, a subscription's details, its previous appointments and
 * the previous subscriptions, starts the call of the session due in a few minutes, and chats.
 */
@RunWith(RobolectricTestRunner::class)
class CallStartJobsTest {
    @get:Rule
    val standIns = AppRunner.StandIns()

    @Test
    fun mySubscriptionsOpenFromTheirLinkWithTheActiveOne() {
        val list = mySubscriptions()

        assertTrue(list is MySubscriptionActivity)
        val texts = AppRunner.visibleTexts(list)
        // The list must show the active subscription's doctor and must not show the doctor of the
        // expired one, which the next test finds under previous subscriptions.
        assertTrue(texts.toString(), texts.any { "Salma Fathy" in it })
        assertTrue(texts.toString(), texts.none { "Youssef Ali" in it })
    }

    @Test
    fun previousSubscriptionsShowTheExpiredOne() {
        val list = mySubscriptions()
        list.findViewById<View>(R.id.cv_previous_or_canceled_subscription).performClick()
        val previous = next(list)

        assertTrue(previous is PreviousSubscriptionActivity)
        assertTrue(AppRunner.visibleTexts(previous).any { "Youssef Ali" in it })
    }

    @Test
    fun subscriptionDetailsShowItsSessionsAndItsDueSessionStartsTheCall() {
        val details = subscriptionDetails()
        assertTrue(AppRunner.visibleTexts(details).any { "Salma Fathy" in it })

        val call = startDueCall(details)

        assertTrue(call is VideoCallActivity)
        // The details screen finishes once the call screen is opened from it.
        assertTrue(details.isFinishing)
    }

    @Test
    fun previousAppointmentsOfASubscriptionAreItsCompletedSessions() {
        val previous = previousAppointments()

        assertTrue(previous is PreviousAppointmentsActivity)
        // The count comes from the adapter rather than from visible rows, so rows that are off
        // screen are still counted.
        assertEquals(2, previous.findViewById<RecyclerView>(R.id.rv_previous_appointments).adapter!!.itemCount)
    }

    @Test
    fun videoCallJoinsTheAppointmentsChannelShowsTheDoctorAndEnds() {
        val call = callScreen()
        // The channel name is the appointment's request id followed by "Room". For example,
        // request 5003 joins "5003Room", as in CallJobsTest.
        val channel = "${(call.intent.getParcelableExtra<VideoChatModel>("current_appointment"))!!.requestId}Room"

        // The waiting panel shows until a remote user joins that channel. After that it hides, and
        // exactly one remote video view is added.
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.cl_waiting_doctor_container).visibility)
        RemoteUser.join(channel, 77)
        AppRunner.settle(Duration.ofMillis(500))
        assertEquals(View.GONE, call.findViewById<View>(R.id.cl_waiting_doctor_container).visibility)
        assertEquals(1, call.findViewById<ViewGroup>(R.id.cl_remote_video_container).childCount)
        // the ongoing-call notification leads back to the emergency waiting screen
        val ongoing = shadowOf(call.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's PendingIntent is read back through its shadow, and the saved intent
        // is resolved to the activity it would open.
        val back = shadowOf(ongoing.contentIntent).savedIntent
        assertEquals(EmergencyCallWaitingActivity::class.java.name, call.packageManager.resolveActivity(back, 0)?.activityInfo?.name)

        val rating = hangUp(call)
        // Hanging up must leave the rating sheet attached to the call screen.
        assertTrue(rating.isAdded)
    }

    @Test
    fun ratingTheEndedCallShowsTheThanksAndReturnsHome() {
        val call = callScreen()
        val sheet = hangUp(call)
        val form = sheet.requireView()
        // a tap in the middle of the third star the bar draws (each star is its drawable's width wide)
        val bar = form.findViewById<RatingBar>(R.id.rb_call)
        // Each star is as wide as the progress drawable's intrinsic width, so 2.5 widths past the
        // left padding lands in the middle of the third star. For example, 48-pixel stars with 16
        // pixels of padding give x = 16 + 120 = 136.
        val x = bar.paddingLeft + bar.progressDrawable.intrinsicWidth * 2.5f
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP. The tap is made at half the
        // bar's height.
        for (action in 0..1) bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0)) // down, up
        assertEquals(3f, bar.rating) // the sheet sends the bar's rating as a whole number
        form.findViewById<EditText>(R.id.et_feedback).setText("Very clear")
        form.findViewById<View>(R.id.btn_submit_feedback).performClick()
        AppRunner.settle(Duration.ofSeconds(2))

        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(thanks is FeedbackSubmittedDialog)
        thanks.findViewById<View>(R.id.btn_thanks).performClick()
        val home = shadowOf(call).nextStartedActivity
        assertEquals(HostActivity::class.java.name, home.component!!.className)
        // The home screen is opened with route id 4 in its extras.
        assertEquals(4, home.getIntExtra("routeId", 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the sent picture is decoded for the chat
    fun chatWithTheDoctorSendsTheTypedMessageButNotABlankOne() {
        val home = AppRunner.signIn("01000000011", "Secret#123")
        // The chat room key joins the signed-in patient's id and the doctor's id 2 with a dash.
        val chatId = "${NavigationHelper.currentUser!!.patientId}-2"
        // the doctor (id 2, the active package's) wrote first: the previous sessions offer the chat
        FirebaseDatabase.getInstance().reference.child("Chats/$chatId").push()
            .setValue(MessageModel("2", chatId.substringBefore('-'), "How are you today?", "text", "2024-05-01T10:00"))
        val previous = previousAppointments(home)
        previous.findViewById<RecyclerView>(R.id.rv_previous_appointments).itemView(0).findViewById<View>(R.id.ll_chat_history).performClick()
        val chat = next(previous)
        assertTrue(chat is LimitlessChatActivity)

        val input = chat.findViewById<EditText>(R.id.et_msg)
        // A message of spaces only must not be sent. The stored list checked below holds no blank
        // entry.
        input.setText("   ")
        chat.findViewById<View>(R.id.btn_send).performClick()
        // The leading spaces and the trailing space and newline are expected to be trimmed before
        // sending, as the visible and stored texts show.
        input.setText("  Good morning, doctor \n")
        chat.findViewById<View>(R.id.btn_send).performClick()
        AppRunner.settle(Duration.ofSeconds(1))

        // The input box is emptied after a successful send.
        assertEquals("", input.text.toString())
        assertTrue(AppRunner.visibleTexts(chat).contains("Good morning, doctor"))
        // The database holds exactly the doctor's first line and the trimmed reply, in order, and
        // no blank message.
        assertEquals(listOf("How are you today?", "Good morning, doctor"), stored("Chats/$chatId").map { it.message })

        // her own picture, picked from the gallery, is uploaded and drawn as the server gives it back
        val photo = AppRunner.png(File(chat.cacheDir, "me.png"), 0xFF2A7F62.toInt())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Drains the activities started earlier, so the next one started for a result is the
        // gallery picker opened by the attach button.
        while (shadowOf(chat).nextStartedActivityForResult != null) Unit // the screens started before
        chat.findViewById<View>(R.id.btn_attach).performClick()
        AppRunner.settle(Duration.ofMillis(500))
        // Answers the picker with RESULT_OK and the photo's file Uri, as the gallery would.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRunner.settle(Duration.ofSeconds(2))
        // Row 2 is the third row, after the two text messages. Laying it out binds it, and binding
        // starts loading its picture.
        val rows = chat.findViewById<RecyclerView>(R.id.rv_chat).apply { itemView(2) } // laid out: its picture loads
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(0xFF2A7F62.toInt(), AppRunner.centreColour(rows.itemView(2).findViewById(R.id.iv_msg)))
    }

    /** The chat left and opened again shows what the doctor wrote meanwhile, and each line once. */
    @Test
    fun theChatShowsTheDoctorsNewLineAfterThePatientComesBack() {
        val home = AppRunner.signIn("01000000011", "Secret#123")
        val chatId = "${NavigationHelper.currentUser!!.patientId}-2"
        val room = FirebaseDatabase.getInstance().reference.child("Chats/$chatId")
        room.push().setValue(MessageModel("2", chatId.substringBefore('-'), "How are you today?", "text", "2024-05-01T10:00"))
        val previous = previousAppointments(home)
        previous.findViewById<RecyclerView>(R.id.rv_previous_appointments).itemView(0).findViewById<View>(R.id.ll_chat_history).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // Built through Robolectric rather than AppRunner, so the test holds the controller and
        // can drive the chat's lifecycle.
        val chat = Robolectric.buildActivity(LimitlessChatActivity::class.java, shadowOf(previous).nextStartedActivity).setup()
        AppRunner.settle(Duration.ofSeconds(1))

        // Leaving and coming back. Any listener added again on resume must not make the first line
        // appear twice.
        chat.pause().resume()
        // The doctor's new line is written only after the resume, so it can only reach a listener
        // that is still attached.
        room.push().setValue(MessageModel("2", chatId.substringBefore('-'), "Any fever since?", "text", "2024-05-01T10:05"))
        AppRunner.settle(Duration.ofSeconds(1))

        val lines = AppRunner.visibleTexts(chat.get()).filter { it == "How are you today?" || it == "Any fever since?" }
        // Each line appears exactly once and in this order, so a line shown twice fails the check.
        assertEquals(listOf("How are you today?", "Any fever since?"), lines)
    }

    private fun mySubscriptions(home: Activity = AppRunner.signIn("01000000011", "Secret#123")): Activity {
        // Setting the package makes the link resolve only to this app's activities.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("se7etak://deeplink.example/my_subscriptions")).setPackage(home.packageName)
        return AppRunner.follow(AppRunner.launch(link), Duration.ofSeconds(2), 3)
    }

    /**
     * Taking the home screen lets the chat tests reuse the sign-in whose patient id named the chat
     * room they seeded.
     */
    private fun subscriptionDetails(home: Activity? = null): Activity {
        val list = if (home == null) mySubscriptions() else mySubscriptions(home)
        list.findViewById<RecyclerView>(R.id.rv_active_subscription).itemView(0).performClick()
        return next(list)
    }

    private fun previousAppointments(home: Activity? = null): Activity {
        val details = subscriptionDetails(home)
        details.findViewById<View>(R.id.cv_previous_or_canceled_bookings).performClick()
        return next(details)
    }

    /** Presses the call button of the session starting soon. */
    private fun startDueCall(details: Activity): Activity {
        // The call button of the first row in the starting-soon list.
        details.findViewById<RecyclerView>(R.id.rv_starting_soon).itemView(0).findViewById<View>(R.id.btn_book_appointment).performClick()
        return next(details)
    }

    /** The call screen of the active package's session due in a few minutes, camera and microphone allowed. */
    private fun callScreen(): Activity {
        // The permissions are granted before the call screen opens, so no permission request
        // interrupts it. The notification permission lets the ongoing-call notification be posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        return startDueCall(subscriptionDetails())
    }

    /** Hangs up and confirms in the end-call dialog; returns the rating sheet shown once the call ended. */
    private fun hangUp(call: Activity): RateCallBottomSheet {
        call.findViewById<View>(R.id.btn_hang_up).performClick()
        // The end-call dialog is the latest dialog, and its confirm button ends the call.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_end_call_now).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // single() fails if there is no rating sheet, or if there is more than one.
        return (call as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RateCallBottomSheet>().single()
    }

    private fun stored(path: String): List<MessageModel> {
        var messages: List<MessageModel>? = null
        // Reads the node once and maps each child to a MessageModel.
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(data: DataSnapshot) {
                messages = data.children.map { it.getValue(ValueMessageType())!! }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        AppRunner.settle(Duration.ofMillis(200))
        // If the callback has not run within the 200 ms settle, this throws instead of returning
        // an empty list.
        return messages!!
    }

    /**
     * Settles first, so the click's navigation has started an activity before it is read.
     */
    private fun next(from: Activity): Activity {
        AppRunner.settle(Duration.ofSeconds(2))
        return AppRunner.launch(shadowOf(from).nextStartedActivity).also { AppRunner.settle(Duration.ofSeconds(2)) }
    }

    private fun RecyclerView.itemView(position: Int): View {
        // The list is measured at an exact width of 1080 and a height of at most 1920, then laid
        // out. Only rows that fit on this page get view holders.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
        // Throws if the position has no laid-out holder, for example a row beyond the first 1920
        // pixels.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
