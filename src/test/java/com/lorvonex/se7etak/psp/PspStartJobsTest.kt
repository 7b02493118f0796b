/*
 * Runs the patient-support journeys through the whole app using AppRunner: each test signs in,
 * taps visible text or view ids, lets time pass with settle, then checks the navigation
 * destination, the latest dialog or the backend's stored state. The StandIns rule gives each test
 * its backend, which the backend property reads. Two tests set up a subscription in the backend
 * before signing in, so the app loads it on start. The tall screen qualifier and native graphics
 * apply to every test.
 */
package com.lorvonex.se7etak.psp

import android.view.View
import app.ui.binding2.FragmentSubscribeToProgramBinding
import app.ui.binding2.ProgramDetailsFragmentBinding
import app.ui.binding2.TabbedListBinding
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.AppRunner.click
import com.lorvonex.se7etak.AppRunner.destination
import com.lorvonex.se7etak.AppRunner.pickPhoto
import com.lorvonex.se7etak.AppRunner.screen
import com.lorvonex.se7etak.AppRunner.tap
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment
import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment
import dialog2.CancelSubscriptionDialog
import dialog2.FirstAccessBannerDialog
import dialog2.SuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import java.time.Duration

/**
 * The patient-support program jobs from the app's launcher, signed in as the walk-in
 * patient: the "Disease management" tile, the profile's "manage my programs" row, and the
 * programs' own screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen photos are decoded for their previews
class PspStartJobsTest {
    /**
     * The credentials match the login in PspJobsTest's setUp; DIABETES is the program id used by
     * the backend calls.
     */
    companion object {
        const val PATIENT = "01000000001"
        const val PASSWORD = "Secret#123"
        const val DIABETES = 1
    }

    /**
     * A getter, so it always reads the current test's rule.
     */
    private val backend: Backend get() = standIns.backend

    @get:Rule
    val standIns = AppRunner.StandIns()

    @Test
    fun patientDiscoversTheOpenProgramsAfterTheFirstVisitBanner() {
        val home = AppRunner.signIn(PATIENT, PASSWORD)
        tap(home, "Disease management")
        assertEquals(R.id.pspLandingPageFragment, destination(home))
        // The cast fails if any other dialog is the latest one.
        val banner = ShadowDialog.getLatestDialog() as FirstAccessBannerDialog
        banner.findViewById<View>(R.id.btn_check_available_programs).performClick()
        // One second lets the banner's dismissal and the list load run.
        AppRunner.settle(Duration.ofSeconds(1))
        assertFalse(banner.isShowing)
        val shown = AppRunner.visibleTexts(home)
        // the expired program (data.json "pspPrograms" 3) is not offered
        assertTrue(shown.toString(), shown.containsAll(listOf("Diabetes Care Program", "Heart Health Program")))
        assertFalse(shown.toString(), "Asthma Support Program" in shown)
    }

    @Test
    fun patientJoinsAProgramWithANationalIdFile() {
        val home = AppRunner.signIn(PATIENT, PASSWORD)
        tap(home, "Disease management")
        // The first-visit banner must be closed before the list can be tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_check_available_programs).performClick()
        tap(home, "Diabetes Care Program")
        assertEquals(R.id.programDetailsFragment, destination(home))
        // The agreement is ticked by its label text.
        tap(home, home.getString(R.string.label_agree_to_consent))
        click(home, R.id.btn_subscribe_to_program)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mcv_patient).performClick() // for myself
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.subscribeToProgramFragment, destination(home))

        val form = (screen(home) as SubscribeToProgramFragment).binding as FragmentSubscribeToProgramBinding
        form.layoutNationalId.editText.setText("29001011234567")
        form.layoutHospitalName.editText.setText("Cairo Heart Hospital")
        form.layoutDoctorName.editText.setText("Ahmed Samir")
        pickPhoto(home, form.layoutRx.root, "rx.jpg")
        // Everything except the national-id photo is in, so Finish stays disabled.
        assertFalse("no national-id file yet", form.btnFinish.isEnabled)
        pickPhoto(home, form.layoutUploadNationalId.viewUploadPhoto, "national-id.jpg")
        assertTrue(form.btnFinish.isEnabled)

        form.btnFinish.performClick()
        // Two seconds cover the upload and the backend's answer.
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getLatestDialog() is SuccessDialog)
        assertEquals(1, backend.pspSubscriptionStatus(PATIENT, DIABETES)) // pending
    }

    @Test
    fun patientFindsTheJoinedProgramUnderMyPrograms() {
        // Joined in the backend before signing in, so the app sees the subscription from the
        // start.
        backend.subscribeToPsp(PATIENT, DIABETES)
        val home = AppRunner.signIn(PATIENT, PASSWORD)
        click(home, R.id.profileFragment)
        tap(home, home.getString(R.string.manage_my_psp_label))
        assertEquals(R.id.managePspFragment, destination(home))
        assertTrue(AppRunner.visibleTexts(home).toString(), "Diabetes Care Program" in AppRunner.visibleTexts(home))
        // the Patient / Caregiver tabs stand above the list headings shown
        val manage = (screen(home) as ManagePspFragment).binding as TabbedListBinding
        // Returns a view's top edge in screen pixels.
        val top = { v: View -> IntArray(2).also(v::getLocationOnScreen)[1] }
        // Only the headings being shown count; minOf throws if none is shown.
        val headings = listOf(manage.emptyText, manage.secondEmptyText, manage.thirdEmptyText).filter { it.isShown }
        assertTrue("tabs under a heading", top(manage.tabs) + manage.tabs.height <= headings.minOf(top))
    }

    @Test
    fun patientOpensTheJoinedProgramAndCancelsIt() {
        backend.subscribeToPsp(PATIENT, DIABETES)
        val home = AppRunner.signIn(PATIENT, PASSWORD)
        tap(home, "Disease management")
        // The banner may not appear on this visit, so it is clicked only when it is showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_check_available_programs)?.performClick()
        tap(home, "Diabetes Care Program")
        assertEquals(R.id.programDetailsFragment, destination(home))

        val toolbar = ((screen(home) as ProgramDetailsFragment).binding as ProgramDetailsFragmentBinding).layoutAppBar.toolbar
        // The cancel item is visible because the program is joined.
        assertTrue(toolbar.menu.findItem(R.id.item_cancel).isVisible)
        toolbar.menu.performIdentifierAction(R.id.item_cancel, 0)
        AppRunner.settle(Duration.ofSeconds(1))
        (ShadowDialog.getLatestDialog() as CancelSubscriptionDialog).findViewById<View>(R.id.btn_cancel).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // After cancelling, the app returns to the landing page.
        assertEquals(R.id.pspLandingPageFragment, destination(home))
        assertEquals(3, backend.pspSubscriptionStatus(PATIENT, DIABETES)) // cancelled
    }
}
