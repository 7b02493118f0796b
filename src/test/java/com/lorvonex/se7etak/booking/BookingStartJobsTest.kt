package com.lorvonex.se7etak.booking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.google.android.material.appbar.MaterialToolbar
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.ui.BaseActivity
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import org.robolectric.annotation.Config
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.AppRunner.clickItem
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/**
 * The doctor-booking jobs from the app's launcher: a signed-in user opens "Doctor
 * consultation" on the services tab and goes on through the booking screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // tall enough to show every row of the lists
class BookingStartJobsTest {
    private val backend: Backend get() = standIns.backend
    private lateinit var home: Activity

    @get:Rule
    val standIns = AppRunner.StandIns()

    @Test
    fun pickingASpecialityListsItsDoctors() {
        val booking = bookingHost()
        assertEquals(R.id.specialityFragment, destination(booking))

        AppRunner.clickText(booking, "Cardiology")
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.doctorsListFragment, destination(booking))
        assertEquals(listOf("Dr. Hany Mostafa", "Dr. Nour Adel"), doctorNames(booking))
    }

    @Test
    fun doctorsAreSearchedAndFiltered() {
        val booking = doctorsOf("Cardiology")
        val search = booking.findViewById<SearchView>(R.id.search_view)
        search.setQuery("hany", true)
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(listOf("Dr. Hany Mostafa"), doctorNames(booking))
        search.findViewById<View>(R.id.search_close_btn).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // the filter screen offers the titles and types of the configuration cache; female doctors only
        booking.findViewById<View>(R.id.ib_filter).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.doctorFilterFragment, destination(booking))
        assertTrue(AppRunner.visibleTexts(booking).containsAll(listOf("Professor", "Consultant", "General practitioner", "Emergency doctor")))
        AppRunner.clickText(booking, "Female")
        booking.findViewById<View>(R.id.btn_confirm).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.doctorsListFragment, destination(booking))
        assertEquals(listOf("Dr. Nour Adel"), doctorNames(booking))
    }

    @Test
    fun aDoctorsProfileIsShownAndShared() {
        val booking = doctorsOf("Dermatology")
        AppRunner.clickText(booking, "Dr. Omar Khaled")
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.doctorDetailFragment, destination(booking))
        assertTrue(AppRunner.visibleTexts(booking).contains("Dr. Omar Khaled"))
        // The photo opens large; either divider below it closes it.
        val largePhoto = booking.findViewById<View>(R.id.cl_large_doctor_image)
        booking.findViewById<View>(R.id.iv_doctor).performClick()
        assertEquals(View.VISIBLE, largePhoto.visibility)
        booking.findViewById<View>(R.id.v_second_empty).performClick()
        assertEquals(View.GONE, largePhoto.visibility)
        booking.findViewById<View>(R.id.iv_doctor).performClick()
        booking.findViewById<View>(R.id.v_first_empty).performClick()
        assertEquals(View.GONE, largePhoto.visibility)
        // and so does its close control, which shows a shape
        booking.findViewById<View>(R.id.iv_doctor).performClick()
        booking.findViewById<android.widget.ImageView>(R.id.iv_close_large_image).apply { assertTrue(drawable != null) }.performClick()
        assertEquals(View.GONE, largePhoto.visibility)

        booking.findViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.item_share, 0)
        val chooser = shadowOf(booking).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://deeplink.example/doctor/5", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** A free slot (the one starting in a few minutes) is booked at once and the booking's details open. */
    @Test
    fun aFreeSlotIsBookedAtOnceAndItsDetailsOpen() {
        val details = bookFirstSlot("General practice", "Dr. Ahmed Samir")
        assertTrue(AppRunner.visibleTexts(details).containsAll(listOf("Booking details", "Dr. Ahmed Samir", "0.0 EGP")))
        // the booking shows under the home's requests tab
        home.findViewById<View>(R.id.lcaRequestsFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(AppRunner.visibleTexts(home).toString(), "Dr. Ahmed Samir" in AppRunner.visibleTexts(home))
    }

    /** An upcoming booking (two days ahead, made free by the FREE100 code) is cancelled from its details. */
    @Test
    fun aBookingIsCancelledFromItsDetailsAndItsSlotIsFreeAgain() {
        val details = bookFirstSlot("Cardiology", "Dr. Hany Mostafa", promoCode = "FREE100")
        val id = details.intent.getParcelableExtra<VideoChatModel>("request_id")!!.requestId!!
        assertEquals("Upcoming, slot taken", backend.appointment(id))

        details.findViewById<View>(R.id.btn_cancel_booking).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel_booking).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(details.isFinishing)
        assertEquals("Cancelled, slot free", backend.appointment(id))
    }

    /** A doctor with no free slot: the journey opens with no error, the doctor's title and speciality once each. */
    @Test
    fun aDoctorWithNoFreeSlotStillOpensTheJourney() {
        val booking = doctorsOf("Nutrition")
        bookButtonOf(booking, "Dr. Dina Farouk").performClick()
        ShadowToast.reset()
        val journey = AppRunner.launch(shadowOf(booking).nextStartedActivity)
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(AppRunner.visibleTexts(journey).toString(), "Specialist Nutrition" in AppRunner.visibleTexts(journey))
    }

    /** A paid slot goes to the payment SDK; once the SDK reports it paid, the booking is confirmed and its details open. */
    @Test
    fun aPaidSlotIsConfirmedOnceThePaymentSdkReportsItPaid() {
        val details = bookFirstSlot("Cardiology", "Dr. Nour Adel") { journey ->
            assertEquals(BaseActivity::class.java.name, shadowOf(journey).nextStartedActivity.component!!.className)
            ZaltevexSdk.callback!!.onSuccess("Paid", null)
        }
        assertTrue(AppRunner.visibleTexts(details).containsAll(listOf("Booking details", "Dr. Nour Adel", "350.0 EGP")))
    }

    @Test
    fun subscribingToADoctorsPackageHandsTheAmountToThePaymentSdk() {
        val booking = doctorsOf("Dermatology")
        bookButtonOf(booking, "Dr. Omar Khaled").performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_subscribe).performClick()
        AppRunner.settle(Duration.ofSeconds(2))

        // the hand-over to the payment SDK: the package's reference ("S" + subscription id) and amount
        assertTrue(ZaltevexSdk.zaltevexLaunchModel!!.launchMerchantModel!!.merchantRefNum!!.startsWith("S"))
        assertEquals(1200.0, ZaltevexUtils.getTotalOfChargeItems(), 0.0)
    }

    /**
     * Books the doctor's first slot of the first open day through the journey's three steps (with
     * the promo code, if any), pays it (if a payment is given) and opens the booking's details from the
     * confirmation; returns them.
     */
    private fun bookFirstSlot(speciality: String, doctor: String, promoCode: String? = null, pay: ((Activity) -> Unit)? = null): Activity {
        val booking = doctorsOf(speciality)
        bookButtonOf(booking, doctor).performClick()
        val journey = AppRunner.launch(shadowOf(booking).nextStartedActivity)
        AppRunner.settle(Duration.ofSeconds(2))
        // step one: the first open day; step two: its first time; step three: book
        journey.findViewById<View>(R.id.btn_appointment_next).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        journey.findViewById<RecyclerView>(R.id.rv_appointment_slot).getChildAt(0).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        journey.findViewById<View>(R.id.btn_appointment_next).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        if (promoCode != null) {
            visibleStep(journey).findViewById<View>(R.id.card_promo_code).performClick()
            AppRunner.settle(Duration.ofSeconds(1))
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<EditText>(R.id.edit_promo_code).setText(promoCode)
            sheet.findViewById<View>(R.id.btn_use_code).performClick()
            AppRunner.settle(Duration.ofSeconds(2))
        }
        visibleStep(journey).findViewById<View>(R.id.btn_appointment_next).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        pay?.let { it(journey); AppRunner.settle(Duration.ofSeconds(1)) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_view_booking).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val details = AppRunner.launch(shadowOf(journey).nextStartedActivity)
        AppRunner.settle(Duration.ofSeconds(2))
        return details
    }

    /** Opens the booking screens and the speciality's doctors. */
    private fun doctorsOf(speciality: String): Activity {
        val booking = bookingHost()
        AppRunner.clickText(booking, speciality)
        AppRunner.settle(Duration.ofSeconds(2))
        return booking
    }

    /** The view of the journey step on screen (the steps share their view ids). */
    private fun visibleStep(journey: Activity): View =
        (journey as FragmentActivity).supportFragmentManager.fragments.last { it.isVisible && it.view?.isShown == true }.requireView()

    private fun doctorNames(activity: Activity) =
        AppRunner.visibleTexts(activity.findViewById<View>(R.id.rv_doctors)).filter { it.startsWith("Dr. ") }

    private fun bookButtonOf(activity: Activity, doctor: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_doctors)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { doctor in AppRunner.visibleTexts(it) }.findViewById(R.id.btn_book_appointment)
    }

    /** Signs in (an LCA member), opens the services tab and its "Doctor consultation" tile. */
    private fun bookingHost(): Activity {
        home = AppRunner.signIn("01000000003", "Secret#123")
        home.findViewById<View>(R.id.lcaServiceFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        clickItem(home.findViewById(R.id.list_lca_services), "Doctor consultation")
        val booking = AppRunner.launch(shadowOf(home).nextStartedActivity)
        assertEquals(BookingHostActivity::class.java, booking.javaClass)
        AppRunner.settle(Duration.ofSeconds(2))
        return booking
    }

    private fun destination(activity: Activity) =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_booking) as NavHostFragment)
            .navController.currentDestination!!.id
}
