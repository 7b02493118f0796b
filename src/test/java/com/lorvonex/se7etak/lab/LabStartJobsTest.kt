package com.lorvonex.se7etak.lab

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PrilaNiaBinding
import app.ui.binding2.RadiologyPrescriptionBinding
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.AppRunner.click
import com.lorvonex.se7etak.AppRunner.destination
import com.lorvonex.se7etak.AppRunner.pickPhoto
import com.lorvonex.se7etak.AppRunner.screen
import com.lorvonex.se7etak.AppRunner.tap
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.lab_test_request.presentation.view.ChooseTestLabFragment
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestPrescriptionFragment
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestFragment
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaDetailsFragment
import com.lorvonex.se7etak.prilania.presentation.fragment.PrilaNiaFragment
import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyPrescriptionFragment
import com.lorvonex.se7etak.prilania.presentation.viewmodel.RadiologyPrescriptionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.time.Duration
import app.dialogs.LoadingDialog
import org.robolectric.shadows.ShadowToast

/**
 * The lab-test and radiology request jobs from the app's launcher, signed in as the LCA
 * member: the home tiles "Lab tests" and "Radiology", the flows' own screens and sheets, the
 * system document picker for prescriptions, ending in the requests list the success dialog opens;
 * the success dialog's chat with support (the chat SDK's screen and the chat provider's stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen photos are decoded for their previews
class LabStartJobsTest {
    companion object {
        const val LCA = "01000000003"
        const val PASSWORD = "Secret#123"
    }

    @get:Rule
    val standIns = AppRunner.StandIns()

    /** Two tests, a lab visit in Cairo, Ankh Lab's Nasr City branch, the wallet, then the requests. */
    @Test
    fun twoLabTestsAtALabBranchArePaidAndListed() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        tap(home, "Lab tests")
        val tests = screen(home) as LabTestRequestFragment
        tap(home, "Central Lab")
        tap(home, "Nile Lab")
        click((tests.binding as PrilaNiaBinding).btnContinue)

        val details = screen(home) as LabTestRequestDetailsFragment
        click(details.binding.subtitleText) // at the lab
        click(details.binding.endItem.secondCard)
        tap(home, "Cairo")
        click(details.binding.saveButton)
        assertEquals(R.id.chooseAreaAndProviderFragment, destination(home))

        tap(home, "Nasr City")
        assertTrue("the two tests at Ankh Lab: 100 + 180", "280.0" in AppRunner.visibleTexts(home))
        tap(home, "Ankh Lab")
        tap(home, "Makram Ebeid branch")
        pay(home, "Lab tests")
    }

    /** Lab tests at home: City Lab's test, a home visit in Maadi, Horus Labs chosen; the app leaves and comes back. */
    @Test
    fun aHomeVisitLabChosenStaysReadyWhenTheAppComesBack() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        tap(home, "Lab tests")
        val tests = screen(home) as LabTestRequestFragment
        tap(home, "City Lab")
        click((tests.binding as PrilaNiaBinding).btnContinue)

        val details = screen(home) as LabTestRequestDetailsFragment
        click(details.binding.titleText) // at home
        click(details.binding.endItem.secondCard)
        tap(home, "Cairo")
        click(details.binding.startItem.secondCard)
        tap(home, "Maadi")
        details.binding.cardPatientAddress.addressInput.setText("12 Road 9, Maadi")
        click(details.binding.saveButton)
        assertEquals(R.id.chooseTestLabFragment, destination(home))

        tap(home, "Horus Labs")
        val labs = screen(home) as ChooseTestLabFragment
        assertTrue(labs.binding.btnCheckout.isEnabled)
        InstrumentationRegistry.getInstrumentation().apply {
            runOnMainSync { callActivityOnPause(home); callActivityOnStop(home) }
            runOnMainSync { callActivityOnStart(home); callActivityOnResume(home) }
        }
        assertTrue("the chosen lab still lets the request go on", labs.binding.btnCheckout.isEnabled)
    }

    /** "upload a prescription" on the lab tests screen, a photo from the picker, then the requests. */
    @Test
    fun aLabPrescriptionIsUploadedAndListed() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        val upload = uploadForm(home, "Lab tests", "lab-prescription.png")
        upload.specialNotes.editText.setText("Fasting since 8 pm")
        click(upload.submitButton)
        checkMyRequest(home, "Lab tests")
    }

    /** A lab prescription the server answers without taking it (flag false): loading ends with a message. */
    @Test
    fun aLabPrescriptionTheServerDoesNotTakeEndsItsLoadingWithAMessage() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        val upload = uploadForm(home, "Lab tests", "lab-prescription.png")
        standIns.backend.answerNext("api/EhrRequestFulfillments/UploadServicesPrescriptions", "Not sent", """{"flag": false}""")
        click(upload.submitButton)

        assertTrue(screen(home) is LabTestPrescriptionFragment)
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        assertEquals(home.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }

    /** Two scans, Cairo, Delta Scan's Maadi branch, the wallet, then the requests. */
    @Test
    fun twoScansAtARadiologyCentreArePaidAndListed() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        tap(home, "Radiology")
        val scans = screen(home) as PrilaNiaFragment
        tap(home, "Chest X-ray")
        tap(home, "Abdominal ultrasound")
        click((scans.binding as PrilaNiaBinding).btnContinue)

        val details = screen(home) as PrilaNiaDetailsFragment
        click(details.binding.layoutCityList.secondCard)
        tap(home, "Cairo")
        click(details.binding.btnChooseLab)
        assertEquals(R.id.radiologyChooseAreaAndProviderFragment, destination(home))

        tap(home, "Maadi")
        assertTrue("the two scans at Delta Scan: 250 + 400", "650.0" in AppRunner.visibleTexts(home))
        tap(home, "Delta Scan")
        tap(home, "Maadi branch")
        pay(home, "Radiology")
    }

    /** "upload a prescription" on the radiology screen, a photo from the picker, then the requests. */
    @Test
    fun aRadiologyPrescriptionIsUploadedAndListed() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        val upload = uploadForm(home, "Radiology", "radiology-prescription.png")
        upload.specialNotes.editText.setText("Follow-up of last year's scan")
        click(upload.submitButton)
        checkMyRequest(home, "Radiology")
    }

    /** Two prescription pages that share their name, picked together: both are attached, each with its own content. */
    @Test
    fun twoPrescriptionPagesWithTheSameNameAreBothAttached() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        tap(home, "Radiology")
        click(((screen(home) as PrilaNiaFragment).binding as PrilaNiaBinding).cardUploadPhoto)
        val upload = screen(home) as RadiologyPrescriptionFragment
        val pages = listOf("first", "second").map { Uri.parse("content://com.android.providers.media.documents/tree/$it/document/page.png") }
        pages.forEachIndexed { i, page -> shadowOf(home.contentResolver).registerInputStream(page, ByteArrayInputStream(AppRunner.PHOTO + ByteArray(i + 1))) }
        click((upload.binding as RadiologyPrescriptionBinding).uploadSection.viewUploadPhoto)
        click(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.mcv_care_giver))
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri(null, pages[0]).apply { addItem(ClipData.Item(pages[1])) } })
        AppRunner.settle(Duration.ofSeconds(1))
        val files = (upload.getViewModel() as RadiologyPrescriptionViewModel).files
        assertEquals(listOf(AppRunner.PHOTO.size + 1L, AppRunner.PHOTO.size + 2L), files.map { it.length() })
    }

    /** A radiology prescription the server answers without taking it (flag false): loading ends with a message. */
    @Test
    fun aRadiologyPrescriptionTheServerDoesNotTakeEndsItsLoadingWithAMessage() {
        val home = AppRunner.signIn(LCA, PASSWORD)
        val upload = uploadForm(home, "Radiology", "radiology-prescription.png")
        upload.specialNotes.editText.setText("Follow-up of last year's scan")
        standIns.backend.answerNext("api/EhrRequestFulfillments/UploadServicesPrescriptions", "Not sent", """{"flag": false}""")
        click(upload.submitButton)

        assertTrue(screen(home) is RadiologyPrescriptionFragment)
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        assertEquals(home.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }

    /** The chat opens with the patient's name; a question shows the advisor's answer and the FAQs found; an empty one sends nothing. */
    @Test
    fun aQuestionShowsTheAnswersFound() {
        val chat = openChat()
        assertTrue(AppRunner.visibleTexts(chat).toString(), "Laila Fouad" in AppRunner.visibleTexts(chat))
        send(chat, "  ")
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.chatLines).adapter!!.itemCount)
        send(chat, "When will my lab results be ready?")
        val shown = AppRunner.visibleTexts(chat)
        assertTrue(shown.toString(), "Most results are ready within 24 hours; they show under Medical record, Tests." in shown)
        assertTrue(shown.toString(), "When are my lab results ready?" in shown && "How do I book a home lab test?" in shown)
    }

    /** A question with no FAQs found after one with some clears the earlier FAQs under the empty label. */
    @Test
    fun aQuestionWithNoFaqsFoundClearsTheEarlierOnes() {
        val chat = openChat()
        send(chat, "When will my lab results be ready?")
        val faqs = chat.findViewById<ListView>(R.id.chatListview)
        assertTrue(faqs.adapter!!.count > 0)
        send(chat, "Xylophone")
        assertTrue(AppRunner.visibleTexts(chat).toString(), "No questions found" in AppRunner.visibleTexts(chat))
        assertEquals(0, faqs.adapter?.count ?: 0)
    }

    /** Asking for an agent starts a chat; the agent's line shows; the patient's reply reaches the server. */
    @Test
    fun anAgentsLineShowsAndThePatientsReplyReachesTheServer() {
        val chat = openChat()
        tap(chat, chat.getString(R.string.iagent_agent))
        val field = chat.findViewById<EditText>(R.id.msgTxtFld)
        assertTrue(AppRunner.visibleTexts(chat).toString(), "Waiting for an agent..." in AppRunner.visibleTexts(chat))
        assertFalse("no agent has taken the chat yet", field.isEnabled)
        assertTrue(standIns.backend.agentSays("Mona", "Hello Laila, how can I help?"))
        AppRunner.settle(Duration.ofSeconds(4)) // the chat's next poll
        val shown = AppRunner.visibleTexts(chat)
        assertTrue(shown.toString(), "Mona joined the chat" in shown && "Hello Laila, how can I help?" in shown)
        send(chat, "Where is my lab request?")
        assertEquals(listOf("Where is my lab request?"), standIns.backend.patientLines())
    }

    /** The lab prescription's success dialog, "chat with us": the chat screen it opens. */
    private fun openChat(): Activity {
        val home = AppRunner.signIn(LCA, PASSWORD)
        val upload = uploadForm(home, "Lab tests", "lab-prescription.png")
        click(upload.submitButton)
        tap(home, home.getString(R.string.chat_with_us))
        return AppRunner.launch(org.robolectric.Shadows.shadowOf(home).nextStartedActivity)
    }

    /** The tab's "upload a prescription", then a photo from the picker: the upload form. */
    private fun uploadForm(home: Activity, tab: String, photo: String): RadiologyPrescriptionBinding {
        tap(home, tab)
        click(((screen(home) as BaseFragment<*, *>).binding as PrilaNiaBinding).cardUploadPhoto)
        val upload = (screen(home) as BaseFragment<*, *>).binding as RadiologyPrescriptionBinding
        pickPhoto(home, upload.uploadSection.viewUploadPhoto, photo)
        return upload
    }

    /** Types the text into the chat's message field and taps send. */
    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.msgTxtFld).setText(text)
        click(chat, R.id.sendBtn)
    }

    /** The provider's proceed button, the first option (the wallet) with the account's number, "pay now". */
    private fun pay(home: Activity, type: String) {
        click(home.findViewById(R.id.btn_proceed_to_payment))
        assertTrue(AppRunner.visibleTexts(home).toString(), home.getString(R.string.payment) in AppRunner.visibleTexts(home))
        click(home.findViewById(R.id.btn_proceed_to_payment))
        tap(home, home.getString(R.string.pay_now))
        checkMyRequest(home, type)
    }

    /** The success dialog's "check my request" opens the requests list showing the new pending request. */
    private fun checkMyRequest(home: Activity, type: String) {
        tap(home, home.getString(R.string.check_my_request))
        assertEquals(R.id.lcaRequestsFragment, destination(home))
        val shown = AppRunner.visibleTexts(home)
        assertTrue(shown.toString(), "Pending" in shown && type in shown)
    }
}
