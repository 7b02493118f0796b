package com.lorvonex.se7etak.links

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.push_notification.FCMService
import navigation.NavigationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared links and pushes from the app's start: a signed-in user opens a shared link and taps a push notification. */
@RunWith(RobolectricTestRunner::class)
class LinksStartJobsTest {
    // Mixpanel (a tracker the link screen logs to) installs a handler that ends the process on an uncaught exception
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val context get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val standIns = AppRunner.StandIns()

    @Before
    fun setUp() {
        AppRunner.signIn("01000000001", "Secret#123")
    }

    @After
    fun tearDown() = Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)

    /** The app's own link to a doctor opens that doctor's profile; a speciality link, its doctors. */
    @Test
    fun sharedDoctorLinkOpensTheDoctor() {
        val doctor = opened("doctor/1")
        assertEquals(NavigationHelper.BOOKING_HOST, doctor.javaClass.name)
        assertTrue(AppRunner.visibleTexts(doctor).toString(), "Dr. Ahmed Samir" in AppRunner.visibleTexts(doctor))

        val speciality = AppRunner.visibleTexts(opened("speciality/2"))
        assertTrue(speciality.toString(), "Dr. Hany Mostafa" in speciality)
    }

    /** A push for a doctor posts a notification whose tap opens that doctor's profile. */
    @Test
    fun pushNotificationOpensTheScreenOfItsRoute() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("patient").addData("title", "Se7etak").addData("body", "Tap to open")
                .addData("routeName", "doctor").addData("routeId", "1").build()
        )
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(100)
        assertEquals("Tap to open", posted.extras.getCharSequence("android.text").toString())
        val screen = AppRunner.launch(shadowOf(posted.contentIntent).savedIntent)
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(NavigationHelper.BOOKING_HOST, screen.javaClass.name)
        assertTrue(AppRunner.visibleTexts(screen).toString(), "Dr. Ahmed Samir" in AppRunner.visibleTexts(screen))
    }

    private fun opened(path: String) = AppRunner.follow(AppRunner.launch(
        Intent(Intent.ACTION_VIEW, Uri.parse("se7etak://deeplink.example/$path")).setPackage(context.packageName)
    ), Duration.ofSeconds(2), 1)
}
