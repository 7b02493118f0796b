/*
 * Starts the whole app through AppRunner and checks what each kind of user sees on the home and
 * services tabs, reading texts and the navigation destination off the live views rather than off
 * view-model state. Each test enters as a guest with startHome or as a given account through
 * AppRunner.signIn, gives the app two seconds to settle, then asserts on destinations, visible
 * texts or the activity a tap started. The JUnit rule wraps every test in the setup AppRunner
 * provides.
 */
package com.lorvonex.se7etak.home

import android.view.View
import app.flow.WalkinUpsellSheet
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.AppRunner.clickItem
import com.lorvonex.se7etak.AppRunner.destination
import com.lorvonex.se7etak.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import navigation.NavigationHelper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home and services jobs from the app's launcher: the home the user lands on, the
 * bottom-navigation tabs and the tiles, driven through the app's own views.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStartJobsTest {
    /**
     * JUnit needs a rule on a public field or getter, so the annotation targets the Kotlin
     * property's getter.
     */
    @get:Rule
    val standIns = AppRunner.StandIns()

    @Test
    fun guestHomeShowsTheGuestTilesAndTheAssuranceCardAndSendsATileToLogin() {
        // No sign-in, so this is the home a guest lands on.
        val home = AppRunner.startHome()
        // Gives asynchronous loading time to finish before anything is read.
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.homeLcaFragment, destination(home))

        val texts = AppRunner.visibleTexts(home)
        // Passing the texts as the message prints what was on screen when the check fails;
        // containsAll lets other texts appear too.
        assertTrue(texts.toString(), texts.containsAll(listOf("Doctor consultation", "Lab tests", "Disease management")))
        // isShown is true only when the card and all of its ancestors are visible and attached.
        assertTrue(home.findViewById<View>(R.id.card_assurance).isShown)

        // A guest who taps a tile is sent to login instead of the tile's own screen.
        clickItem(home.findViewById(R.id.rvLcaService), "Lab tests")
        assertEquals(R.id.loginFragment, destination(home))
    }

    @Test
    fun servicesTabListsTheServicesAndAsksAGuestToSignIn() {
        val home = AppRunner.startHome()
        // Clicks the bottom-navigation item whose id matches the services destination.
        home.findViewById<View>(R.id.lcaServiceFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.lcaServiceFragment, destination(home))

        val texts = AppRunner.visibleTexts(home.findViewById<View>(R.id.list_lca_services))
        // assertEquals on the whole list, so order matters and any extra text in the list fails,
        // unlike containsAll above.
        assertEquals(listOf("Doctor consultation", "Lab tests", "Radiology", "Medicine", "Disease management"), texts)
        assertTrue(home.findViewById<View>(R.id.login_banner).isShown)
    }

    @Test
    fun tpaMemberHomeShowsItsServicesAndTheRunningOffersThatOpenTheirScreen() {
        val home = AppRunner.signIn("01000000004", "Secret#123")
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.homeTpaFragment, destination(home))

        val texts = AppRunner.visibleTexts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Doctor consultation", "Lab tests", "Free first video consultation")))

        // The offer's route is the doctor booking.
        AppRunner.tap(home, "Free first video consultation")
        // The offer opens another activity, not a fragment; nextStartedActivity returns the next
        // intent this activity started, or null if there is none.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(NavigationHelper.BOOKING_HOST, next?.component?.className)
        // The route name rides along as a string extra on that intent.
        assertEquals("book_appointment", next.getStringExtra("routeName"))
    }

    @Test
    fun walkInUserIsOfferedTheSubscriptionOnTheServicesTabAndItsActionOpensIt() {
        val home = AppRunner.signIn("01000000001", "Secret#123")
        home.findViewById<View>(R.id.lcaServiceFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // The sheet is a child of the current screen's fragment, and single() fails if it is
        // missing or shown more than once.
        val sheet = AppRunner.screen(home)
            .childFragmentManager.fragments.filterIsInstance<WalkinUpsellSheet>().single()
        val texts = AppRunner.visibleTexts(sheet.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Consultations", "Radiology and lab tests", "Subscribe now")))

        // A zero height would mean the button exists but takes no room, so that is checked before
        // the click.
        sheet.requireView().findViewById<View>(R.id.btn_subscribe_now).apply { assertTrue(height > 0) }.performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.subscriptionRenewalFragment, destination(home))
    }
}
