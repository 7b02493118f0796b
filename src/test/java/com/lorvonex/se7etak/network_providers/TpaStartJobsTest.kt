/*
 * Drives the insurance jobs through the app's real screens. AppRunner starts the app, signs in,
 * clicks, taps and settles, and the StandIns rule supplies the Backend. Each test follows a path
 * from home through navigation destinations. It asserts the current destination and the visible
 * texts at each step, and at the end it reads what the Backend recorded. The tall-screen qualifier
 * and native graphics let RecyclerView rows lay out and chosen photos decode. The helpers below
 * read the names in the provider list and attach photos through the document picker.
 */
package com.lorvonex.se7etak.network_providers

import android.app.Activity
import androidx.activity.ComponentActivity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.google.android.material.slider.Slider
import stubs.device.maps.PlayServicesMap
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.AppRunner.click
import com.lorvonex.se7etak.AppRunner.destination
import com.lorvonex.se7etak.AppRunner.screen
import com.lorvonex.se7etak.AppRunner.tap
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2
import app.approvals.ui.SubscriptionSuccessDialog
import app.dialogs.LoadingDialog
import org.junit.Assert.assertFalse
import stubs.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The insurance jobs from the app's launcher, through its own screens. */
/** A tall phone screen, so that the lists below the toolbars, search and chips show their rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen photos are decoded for their previews
class TpaStartJobsTest {
    /**
     * The two member accounts these tests sign in with, and the password they share.
     */
    companion object {
        const val LCA = "01000000003"
        const val TPA = "01000000004"
        const val PASSWORD = "Secret#123"
    }

    /**
     * A getter rather than a stored value, so the rule is asked for the Backend when a test uses
     * it, not when the class is built before the rule has run.
     */
    private val backend: Backend get() = standIns.backend

    @get:Rule
    val standIns = AppRunner.StandIns()

    /**
     * A guest, not signed in, goes from the home screen to the staff-ID screen.
     */
    @Test
    fun guestUnlocksTheNetworkWithAStaffIdAfterAWrongOne() {
        val home = AppRunner.startHome()
        click(home, R.id.staffIdFragment)
        assertEquals(R.id.staffIdFragment, destination(home))
        click(home, R.id.negativeBtn) // "insured" staff
        enter(home, R.id.edit_staff_id, "999999")
        click(home, R.id.btn_confirm)
        // The error view must become visible and show the invalid-ID message after the first
        // confirm.
        val error = home.findViewById<android.widget.TextView>(R.id.text_error_code)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(home.getString(R.string.sorry_this_id_number_is_invalid), error.text.toString())

        enter(home, R.id.edit_staff_id, "555123")
        click(home, R.id.btn_confirm)
        // Only the accepted ID moves navigation on to the provider network.
        assertEquals(R.id.torvaDexFragment, destination(home))
        val list = home.findViewById<RecyclerView>(R.id.rv_providers)
        // Counts the adapter's items, not the rows on screen.
        assertEquals(4, list.adapter!!.itemCount)
    }

    /**
     * A TPA member opens the network, opens a provider and goes back, filters by Giza, switches to
     * the map, filters again from the map, and opens a marker's provider.
     */
    @Test
    fun tpaMemberBrowsesTheNetworkAndFiltersItByCity() {
        val home = AppRunner.signIn(TPA, PASSWORD)
        click(home, R.id.torvaDexFragment)
        // providers() reads only the rows laid out, and the tall screen makes room for all four.
        assertEquals(listOf("Central Lab", "Delta Scan", "Green Pharmacy", "Nile Hospital"), providers(home))
        // a provider opened and left again: the list shows the providers again
        AppRunner.clickText(home, "Green Pharmacy")
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.multiProviderDetailsFragment, destination(home))
        (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(listOf("Central Lab", "Delta Scan", "Green Pharmacy", "Nile Hospital"), providers(home))

        click(home, R.id.ib_filter)
        assertEquals(R.id.filterProviderFragment, destination(home))
        // the range switch shows and hides its slider
        val range = home.findViewById<android.widget.CompoundButton>(R.id.tb_range)
        // Setting isChecked directly, not clicking, is enough to toggle the slider's layout.
        range.isChecked = true
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layout_slider).visibility)
        range.isChecked = false
        assertEquals(View.GONE, home.findViewById<View>(R.id.layout_slider).visibility)
        AppRunner.clickText(home, home.getString(R.string.choose_city))
        AppRunner.settle(Duration.ofSeconds(1))
        tap(home, "Giza")
        click(home, R.id.btn_confirm)
        assertEquals(R.id.torvaDexFragment, destination(home))
        // The Giza filter leaves two of the four providers.
        assertEquals(listOf("Delta Scan", "Green Pharmacy"), providers(home))

        // the map view: Giza's branches as markers (pinched in, so that they stand apart); one opens its branch
        click(home, R.id.extended_fab)
        AppRunner.settle(Duration.ofSeconds(2))
        val map = home.findViewById<MapView>(R.id.mapView)
        // Zooms the map in before the markers are read.
        PlayServicesMap.pinch(map, 14f)
        AppRunner.settle(Duration.ofSeconds(2))
        val markers = PlayServicesMap.markers(map)
        // The titles are sorted, so marker order does not matter; mapNotNull drops markers with no
        // title; Green Pharmacy has two markers.
        assertEquals(listOf("Delta Scan", "Green Pharmacy", "Green Pharmacy"), markers.mapNotNull { it.title }.sorted())
        // the filter opened from the map: Giza's branches within 5 km of the map's place (Cairo's centre)
        click(home, R.id.ib_filter)
        AppRunner.screenshot(home, File("target/tpa-filter-from-map.png")) // drawn, as the phone draws it
        // the slider shows only once "only providers near me" is switched on
        val slider = home.findViewById<Slider>(R.id.slider_range)
        // The range switch was turned back off above, so the slider starts hidden here.
        assertFalse(slider.isShown)
        click(home, R.id.tb_range)
        assertTrue(slider.isShown)
        slider.value = 5f
        click(home, R.id.btn_confirm)
        // Zoomed in again before reading the markers, as after the first filter.
        PlayServicesMap.pinch(map, 14f)
        AppRunner.settle(Duration.ofSeconds(2))
        val near = PlayServicesMap.markers(map)
        assertEquals(listOf("Delta Scan", "Green Pharmacy"), near.mapNotNull { it.title }.sorted())
        // No LoadingDialog may still be showing once the filtered markers are drawn.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        // Tapping the Delta Scan marker must open that provider's details screen.
        PlayServicesMap.tap(near.first { it.title == "Delta Scan" })
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.providerTpaDetailsFragment2, destination(home))
        assertTrue(AppRunner.visibleTexts(home).toString(), "Delta Scan" in AppRunner.visibleTexts(home))
    }

    /**
     * Goes from a provider through its branch list to the Haram branch; the details must show the
     * provider, the branch and 19004.
     */
    @Test
    fun tpaMemberOpensAProviderItsBranchesAndABranch() {
        val home = AppRunner.signIn(TPA, PASSWORD)
        click(home, R.id.torvaDexFragment)
        AppRunner.clickText(home, "Green Pharmacy")
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.multiProviderDetailsFragment, destination(home))
        click(home, R.id.card_branches)
        assertEquals(R.id.providerBranchFragment, destination(home))
        AppRunner.clickText(home, "Haram")
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.providerTpaDetailsFragment2, destination(home))
        val shown = AppRunner.visibleTexts(home)
        assertTrue(shown.toString(), shown.containsAll(listOf("Green Pharmacy", "Haram", "19004")))
    }

    /**
     * The LCA account's card opens the digital medical card screen, which must show the card
     * number and the days left.
     */
    @Test
    fun lcaMemberShowsTheDigitalCardWithTheDaysLeft() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        click(home, R.id.profileFragment)
        tap(home, home.getString(R.string.my_digital_medical_card_tpa))
        assertEquals(R.id.digitalMedicalCardFragment, destination(home))
        val shown = AppRunner.visibleTexts(home)
        assertTrue(shown.toString(), "LCA-0003" in shown && "You have 20 days left" in shown)
    }

    /**
     * The same menu entry leads the TPA account to a different destination.
     */
    @Test
    fun tpaMemberShowsTheInsuranceCard() {
        val home = AppRunner.signIn(TPA, PASSWORD)
        click(home, R.id.profileFragment)
        tap(home, home.getString(R.string.my_digital_medical_card_tpa))
        assertEquals(R.id.tPADigitalMedicalCardFragment, destination(home))
        assertTrue(AppRunner.visibleTexts(home).toString(), "TPA-0004" in AppRunner.visibleTexts(home))
    }

    /**
     * Reaches the coverage details from the TPA card; these must show the insurer, Gold and
     * Active.
     */
    @Test
    fun tpaMemberSeesTheCoverageDetailsFromTheCard() {
        val home = AppRunner.signIn(TPA, PASSWORD)
        click(home, R.id.profileFragment)
        tap(home, home.getString(R.string.my_digital_medical_card_tpa))
        tap(home, home.getString(R.string.my_medical_scheme_details))
        assertEquals(R.id.insuranceDetailsFragment, destination(home))
        val shown = AppRunner.visibleTexts(home)
        assertTrue(shown.toString(), shown.containsAll(listOf("Nile Insurance", "Gold", "Active")))
    }

    /**
     * The submit button stays disabled with only a subject and the card photo, and it enables once
     * a prescription photo is added.
     */
    @Test
    fun tpaMemberSendsAnApprovalRequestWithTwoPhotos() {
        val home = AppRunner.signIn(TPA, PASSWORD)
        tap(home, home.getString(R.string.request_approval))
        assertEquals(R.id.approvalsOrReimbursementRequestFragmentV2, destination(home))
        val form = (screen(home) as ApprovalsOrReimbursementRequestFragmentV2).binding
        form.requestSubject.editText.setText("Knee MRI")
        pick(home, form.uploadMedicalCardLayout.uploadPhotoView, "card.jpg")
        assertFalse(form.submitButton.isEnabled)
        pick(home, form.uploadFirstRxLayout.attachImage, "rx.jpg")
        assertTrue(form.submitButton.isEnabled)

        form.submitButton.performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // The latest dialog must be a SubscriptionSuccessDialog that is still showing.
        assertTrue(ShadowDialog.getLatestDialog() is SubscriptionSuccessDialog && ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.homeTpaFragment, destination(home))
        // Checks, against the Backend's record for this account, that it received exactly one
        // request.
        assertEquals(listOf("1 Knee MRI: card.jpg + rx.jpg"), backend.tpaRequests(TPA))
    }

    /**
     * Sets the text in one call, with no key events.
     */
    private fun enter(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** The names the providers' list shows. */
    private fun providers(activity: Activity): List<String> {
        // Reads only the attached children, in layout order, so rows outside the laid-out area are
        // not listed.
        val list = activity.findViewById<RecyclerView>(R.id.rv_providers)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_provider_name).text.toString() }
    }

    /** A photo attached through the system's document picker (AppRunner.pickPhoto). */
    private fun pick(activity: Activity, upload: View, name: String) =
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, AppRunner.pickPhoto(activity, upload, name).action)
}
