package com.lorvonex.se7etak.emr

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.Manifest
import com.google.android.gms.auth.api.identity.OneTapChoice
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.RecordedFitnessData
import com.google.android.gms.fitness.data.DataType
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.concurrent.TimeUnit
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.ListView
import com.google.android.material.datepicker.MaterialDatePicker
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.PrescriptionModel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.R
import health.ui.StepsTrackerSheet
import androidx.room.Room
import app.network.client.NetworkDependencies
import app.session.UserSession
import com.lorvonex.core.database.db.ConfigurationsDatabase
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.se7etak.emr.medical_tests.domain.model.GarneRelPayload
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import usecase.AddMedicalTestUseCase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The medical record's jobs from the app's start: signed in as Mona (01000000001), the
 * profile tab's "My EHR" or "My health tracker", then the record's own menu and screens.
 */
@RunWith(RobolectricTestRunner::class)
class EmrStartJobsTest {
    @get:Rule
    val standIns = AppRunner.StandIns()

    @Test
    fun profileOpensTheRecordOnItsMenu() {
        val record = openRecord()
        assertEquals(R.id.emrListFragment, nav(record).currentDestination!!.id)
        assertEquals(listOf("My electronic health record", "Personal info", "Medical tests", "Prescriptions", "Vitals"),
            AppRunner.visibleTexts(record))
    }

    @Test
    fun personalInfoIsSavedAndShownAgain() {
        val record = openRecord()
        menu(record, "Personal info")
        // a height the server refuses: the form stays open, no longer loading
        field(record, R.id.layout_height).setText("500")
        field(record, R.id.layout_weight).setText("68")
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.personalInfoFragment, nav(record).currentDestination!!.id)
        assertTrue(ShadowDialog.getShownDialogs().none { it is app.dialogs.LoadingDialog && it.isShowing })
        field(record, R.id.layout_height).setText("172")
        field(record, R.id.layout_weight).setText("68")
        record.findViewById<View>(R.id.switch_smoker).performClick()
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.emrListFragment, nav(record).currentDestination!!.id)

        menu(record, "Personal info")
        assertEquals(listOf("172.0", "68.0"), listOf(field(record, R.id.layout_height).text.toString(), field(record, R.id.layout_weight).text.toString()))
        assertTrue(record.findViewById<android.widget.CompoundButton>(R.id.switch_smoker).isChecked)
    }

    @Test
    fun medicalTestsAreListedNewestFirst() {
        val record = openRecord()
        addTest(1, "2024-03-01")
        addTest(2, "2024-04-01")
        menu(record, "Medical tests")
        assertEquals(2, record.findViewById<RecyclerView>(R.id.recycler_medical_test).adapter!!.itemCount)
        assertEquals(listOf("Medical tests", "Nile Diagnostics", "1 tests", "Apr 1st, 2024", "Download", "View",
            "Central Medical Lab", "1 tests", "Mar 1st, 2024", "Download", "View"),
            AppRunner.visibleTexts(record))
    }

    @Test
    fun medicalTestIsAddedWithLabTestsDateAndAFile() {
        val record = openRecord()
        menu(record, "Medical tests")
        record.findViewById<android.widget.ImageView>(R.id.fab_add_medical_test).apply { assertTrue(drawable != null) }.performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.garneRelFragment, nav(record).currentDestination!!.id)
        // the lab from the dropdown (data.json "emrLabs"), picked as a tap on its second row
        val lab = record.findViewById<View>(R.id.layout_lab_name).findViewById<AutoCompleteTextView>(R.id.tv_choosed_item)
        lab.showDropDown()
        val labs = views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
        labs.performItemClick(labs.adapter.getView(1, null, labs), 1, 1)
        // the tests from the picker screen: the first one ticked and confirmed
        record.findViewById<View>(R.id.layout_test_name).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.testFragment, nav(record).currentDestination!!.id)
        row(record, R.id.rv_tests, 0).performClick()
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        // the date: today tapped in the calendar and confirmed
        record.findViewById<View>(R.id.tv_date).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val picker = screen(record).childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val month = views(picker.dialog!!.window!!.decorView).filterIsInstance<GridView>().first { g -> (0 until g.count).any { g.adapter.getItem(it) == today } }
        month.performItemClick(null, (0 until month.count).first { month.adapter.getItem(it) == today }, 0)
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        // the result file: the sheet's PDF choice, then the document the system picker hands back
        record.findViewById<View>(R.id.ib_attachment).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mcv_patient).apply { assertTrue(height > 0) }.performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val pick = shadowOf(record).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        val pdf = File(RuntimeEnvironment.getApplication().filesDir, "cbc.pdf").apply { writeText("%PDF-1.4 result") }
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(1, record.findViewById<RecyclerView>(R.id.rec).adapter!!.itemCount)
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(3))
        assertEquals(R.id.belteFenFragment, nav(record).currentDestination!!.id)
        // the server keeps it: the list opened again shows the lab with its one test
        back(record)
        menu(record, "Medical tests")
        assertEquals(1, record.findViewById<RecyclerView>(R.id.recycler_medical_test).adapter!!.itemCount)
        assertEquals(listOf("Medical tests", "Nile Diagnostics", "1 tests"), AppRunner.visibleTexts(record).take(3))
    }

    /** A medical test the server answers without the saved test: the form stays, showing the server's message. */
    @Test
    fun aMedicalTestSavedWithoutTheServersTestGivesItsMessage() {
        val record = openRecord()
        menu(record, "Medical tests")
        record.findViewById<View>(R.id.fab_add_medical_test).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        // the form as filled in: a lab, a test, a date and a result file
        (screen(record) as GarneRelFragment).viewModel.apply {
            labId = 1; testDate = "2024-05-10"; selectedTestIds.add(1)
            attachmentFiles.add(File(RuntimeEnvironment.getApplication().filesDir, "cbc.pdf").apply { writeText("%PDF-1.4 result") })
        }
        standIns.backend.answerNext("api/EhrBelteFen/AddPersonalMedicalTest", "The test could not be saved", "null")
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(3))

        assertEquals(R.id.garneRelFragment, nav(record).currentDestination!!.id)
        assertEquals("The test could not be saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun medicalTestIsEditedThenDeleted() {
        val record = openRecord()
        addTest(1, "2024-03-01")
        menu(record, "Medical tests")
        // the test opens on its form; another lab (data.json "emrLabs") picked from the list and saved
        row(record, R.id.recycler_medical_test, 0).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.editMedicalTestFragment, nav(record).currentDestination!!.id)
        val lab = record.findViewById<View>(R.id.layout_lab_name).findViewById<android.widget.AutoCompleteTextView>(R.id.tv_choosed_item)
        assertEquals(listOf("Central Medical Lab", "Nile Diagnostics", "Delta Scan and Lab"), (0 until lab.adapter.count).map { lab.adapter.getItem(it) })
        lab.onItemClickListener.onItemClick(null, null, 1, 1)
        // the test picker opened and left with its choice: the form keeps the lab picked
        record.findViewById<View>(R.id.layout_test_name).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.testFragment, nav(record).currentDestination!!.id)
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.editMedicalTestFragment, nav(record).currentDestination!!.id)
        // two more result files, picked one after the other
        for (name in listOf("urine.pdf", "lipids.pdf")) {
            record.findViewById<View>(R.id.ib_attachment).performClick()
            AppRunner.settle(Duration.ofSeconds(1))
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.mcv_patient).performClick()
            AppRunner.settle(Duration.ofSeconds(1))
            val pdf = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText("%PDF-1.4 result") }
            shadowOf(record).receiveResult(shadowOf(record).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            AppRunner.settle(Duration.ofSeconds(1))
        }
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.belteFenFragment, nav(record).currentDestination!!.id)
        assertEquals("Nile Diagnostics", AppRunner.visibleTexts(record)[1])
        // the server keeps all three files
        row(record, R.id.recycler_medical_test, 0).findViewById<View>(R.id.layout_view).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(3, record.findViewById<RecyclerView>(R.id.recycler_prescriptions).adapter!!.itemCount)
        back(record)
        // the row's menu, "Delete": the list and the server have none left
        row(record, R.id.recycler_medical_test, 0).findViewById<View>(R.id.edit_list).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(0, record.findViewById<RecyclerView>(R.id.recycler_medical_test).adapter!!.itemCount)
        nav(record).navigateUp()
        menu(record, "Medical tests")
        assertEquals(listOf("Medical tests"), AppRunner.visibleTexts(record).filter { "Lab" in it || "Diagnostics" in it || it == "Medical tests" })
    }

    @Test
    fun theTestPickerBroughtBackAfterTheAppWasClosedListsTheTests() {
        val record = openRecord()
        menu(record, "Medical tests")
        record.findViewById<View>(R.id.fab_add_medical_test).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        record.findViewById<View>(R.id.layout_test_name).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        // the system ends the app in the background; the picker comes back from its saved state,
        // with a new view model whose test names load as the picker opens
        val saved = android.os.Bundle()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(record, saved)
        val restored = org.robolectric.Robolectric.buildActivity(record.javaClass, record.intent).setup(saved).get()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.testFragment, nav(restored).currentDestination!!.id)
        // the three test names the phone keeps (data.json "labs")
        assertEquals(3, restored.findViewById<RecyclerView>(R.id.rv_tests).adapter!!.itemCount)
    }

    @Test
    fun theRowMenuOpenWhenThePhoneTurnsIsClosed() {
        val record = openRecord()
        addTest(1, "2024-03-01")
        menu(record, "Medical tests")
        row(record, R.id.recycler_medical_test, 0).findViewById<View>(R.id.edit_list).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        // the screen is made again; the menu, whose actions belonged to the old screen, closes
        record.recreate()
        AppRunner.settle(Duration.ofSeconds(1))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the result image is decoded for the viewer
    fun resultFilesOpenInTheViewers() {
        val record = openRecord()
        // the image result: a small PNG of one colour
        AppRunner.png(File(RuntimeEnvironment.getApplication().cacheDir, "xray.png"), 0xFF2A7F62.toInt())
        addTest(1, "2024-03-01", "cbc.pdf", "xray.png")
        menu(record, "Medical tests")
        row(record, R.id.recycler_medical_test, 0).findViewById<View>(R.id.layout_view).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.filesViewerFragment, nav(record).currentDestination!!.id)
        assertEquals(listOf("Medical files", "cbc", "xray"), AppRunner.visibleTexts(record))
        // the PDF opens in the result screen, through the web viewer
        row(record, R.id.recycler_prescriptions, 0).performClick()
        val viewer = AppRunner.launch(shadowOf(record).nextStartedActivity)
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode("https://api.healthapp.example/files/ehr/7001/9001/cbc.pdf"),
            shadowOf(viewer.findViewById<android.webkit.WebView>(R.id.wv_test_attach)).lastLoadedUrl)
        // the image opens in the file viewer, its URL whole
        row(record, R.id.recycler_prescriptions, 1).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.fileViewerFragment, nav(record).currentDestination!!.id)
        assertEquals("https://api.healthapp.example/files/ehr/7001/9002/xray.png", nav(record).currentBackStackEntry!!.arguments!!.getString("url"))
        assertTrue(record.findViewById<View>(R.id.iv_test_attach).isShown)
        // the image shown is the one uploaded, as the server gives it back
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(0xFF2A7F62.toInt(), AppRunner.centreColour(record.findViewById(R.id.iv_test_attach)))
    }

    @Test
    fun aWordResultOpensInTheWebViewerItsUrlEncoded() {
        val record = openRecord()
        addTest(1, "2024-03-01", "report.docx")
        menu(record, "Medical tests")
        row(record, R.id.recycler_medical_test, 0).findViewById<View>(R.id.layout_view).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        row(record, R.id.recycler_prescriptions, 0).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.fileViewerFragment, nav(record).currentDestination!!.id)
        val url = nav(record).currentBackStackEntry!!.arguments!!.getString("url")!!
        assertTrue(url, url.endsWith("/report.docx"))
        val web = record.findViewById<android.webkit.WebView>(R.id.wv_test_attach)
        assertTrue(web.isShown)
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun prescriptionsAreListedUnderRecentAndPreviousVisits() {
        val record = openRecord()
        menu(record, "Prescriptions")
        // data.json "ehrPrescriptions": one of the last visit, two older ones, under their headers
        assertEquals(5, record.findViewById<RecyclerView>(R.id.recycler_prescriptions).adapter!!.itemCount)
        val texts = AppRunner.visibleTexts(record)
        assertEquals(listOf("Recent visits", "Ahmed Samir"), texts.subList(1, 3))
        assertTrue(texts.toString(), texts.contains("Previous visits"))
    }

    @Test
    fun aPrescriptionIsRead() {
        val record = openRecord()
        menu(record, "Prescriptions")
        row(record, R.id.recycler_prescriptions, 1).findViewById<View>(R.id.layout_view).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.prescriptionTextDetailsFragment, nav(record).currentDestination!!.id)
        val texts = AppRunner.visibleTexts(record)
        assertTrue(texts.toString(), texts.containsAll(listOf("Acute bronchitis", "Amoxicillin 500 mg")))
        assertEquals("Drink plenty of warm fluids and rest for three days.",
            record.findViewById<TextView>(R.id.text_additional_notes_value).text.toString())
    }

    @Test
    fun selfEnteredMedicineIsAddedEditedAndDeleted() {
        val record = openRecord()
        menu(record, "Prescriptions")
        record.findViewById<View>(R.id.button_add_prescription).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        field(record, R.id.layout_medication).setText("Vitamin D 1000 IU")
        field(record, R.id.layout_notes).setText("Once a week")
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.prescriptionsFragment, nav(record).currentDestination!!.id)
        row(record, R.id.recycler_prescriptions, 1).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.editEmrPrescriptionFragment, nav(record).currentDestination!!.id)
        assertEquals("Once a week", field(record, R.id.layout_notes).text.toString())
        field(record, R.id.layout_medication).setText("Vitamin D 2000 IU")
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.prescriptionsFragment, nav(record).currentDestination!!.id)
        // the server keeps the edit: the form opens on it again; its delete button then removes it
        row(record, R.id.recycler_prescriptions, 1).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals("Vitamin D 2000 IU", field(record, R.id.layout_medication).text.toString())
        record.findViewById<View>(R.id.btn_cancel).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete_medication).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(5, record.findViewById<RecyclerView>(R.id.recycler_prescriptions).adapter!!.itemCount)
        assertEquals(listOf("Prescriptions", "Recent visits", "Ahmed Samir"), AppRunner.visibleTexts(record).take(3))
    }

    @Test
    fun aPastSessionsMedicationPrescriptionIsShown() {
        // Rania (data.json "callPatients"): her doctor subscription, its previous appointments, a session's prescription
        val previous = pastSessionsPrescriptionTapped()
        val prescription = next(previous)
        assertTrue(prescription is PrescriptionActivity)
        assertEquals("Tension headache", prescription.findViewById<View>(R.id.layout_diagnosis).findViewById<TextView>(R.id.et_input_field).text.toString())
        assertEquals(1, prescription.findViewById<RecyclerView>(R.id.rv_rx).adapter!!.itemCount)
    }

    @Test
    fun aPastSessionsPrescriptionTheServerRefusesEndsTheLoading() {
        val previous = pastSessionsPrescriptionTapped()
        AppRunner.settle(Duration.ofSeconds(2))
        val intent = shadowOf(previous).nextStartedActivity
        val appointmentId = intent.getParcelableExtra<PrescriptionModel>("prescription")!!.appointmentId
        standIns.backend.refuseNext("api/PatientMedicationPrescriptions/GetMedicationPrescriptionDetails/$appointmentId", "Not available")
        val prescription = AppRunner.launch(intent).also { AppRunner.settle(Duration.ofSeconds(2)) } as PrescriptionActivity
        assertEquals(false, prescription.loadingDialog!!.isShowing)
    }

    @Test
    fun vitalsAreLoggedEditedAndDeleted() {
        val record = openRecord()
        menu(record, "Vitals")
        // the doctor's reading (data.json "ehrVitals"); one logged here through the form
        assertEquals(1, record.findViewById<RecyclerView>(R.id.recycler_vitals).adapter!!.itemCount)
        record.findViewById<View>(R.id.button_add_vital).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.addEditVitalFragment, nav(record).currentDestination!!.id)
        // a digit typed and deleted again, then the readings
        reading(record, R.string.heart_rate).setText("7")
        reading(record, R.string.heart_rate).setText("")
        AppRunner.settle(Duration.ofMillis(500))
        reading(record, R.string.heart_rate).setText("72")
        reading(record, R.string.temperature).setText("36.8")
        saveVital(record)
        assertEquals(2, record.findViewById<RecyclerView>(R.id.recycler_vitals).adapter!!.itemCount)
        // its menu, "Edit": each reading under its own title, the others empty; the heart rate changed and saved
        editVital(record)
        assertEquals("72", reading(record, R.string.heart_rate).text.toString())
        assertEquals("36.8", reading(record, R.string.temperature).text.toString())
        assertEquals(listOf("", "", "", ""), listOf(R.string.height_s, R.string.weight_s, R.string.random_blood_sugar, R.string.oxygen_saturation)
            .map { reading(record, it).text.toString() })
        reading(record, R.string.heart_rate).setText("75")
        saveVital(record)
        // the server keeps the edit: the list opened again opens it with 75; the form's delete removes it
        back(record)
        menu(record, "Vitals")
        editVital(record)
        assertEquals("75", reading(record, R.string.heart_rate).text.toString())
        record.findViewById<View>(R.id.btn_delete).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete_medication).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.vitalsFragment, nav(record).currentDestination!!.id)
        back(record)
        menu(record, "Vitals")
        assertEquals(1, record.findViewById<RecyclerView>(R.id.recycler_vitals).adapter!!.itemCount)
    }

    @Test
    fun aVitalFormEmptiedAgainCannotBeSaved() {
        val record = openRecord()
        menu(record, "Vitals")
        record.findViewById<View>(R.id.button_add_vital).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        reading(record, R.string.heart_rate).setText("72")
        AppRunner.settle(Duration.ofMillis(500))
        assertTrue(record.findViewById<View>(R.id.btn_save).isEnabled)
        // the reading deleted again: nothing is left to save
        reading(record, R.string.heart_rate).setText("")
        AppRunner.settle(Duration.ofMillis(500))
        assertTrue(!record.findViewById<View>(R.id.btn_save).isEnabled)
    }

    @Test
    fun vitalsAreCharted() {
        val record = openRecord()
        menu(record, "Vitals")
        record.findViewById<View>(R.id.analytics_card).performClick()
        AppRunner.settle(Duration.ofSeconds(3))
        assertEquals(R.id.vitalsAnalysisFragment, nav(record).currentDestination!!.id)
        // the temperature chart of the doctor's reading (data.json "ehrVitals")
        assertTrue(AppRunner.visibleTexts(record).contains("Temperature Analysis"))
        AppRunner.clickText(record, "1 month")
        AppRunner.settle(Duration.ofSeconds(3))
        val chart = record.findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.chart)
        assertEquals(listOf(37.1f), (chart.data!!.getDataSetByIndex(0) as com.github.mikephil.charting.data.LineDataSet).values.map { it.y })
    }

    @Test
    fun healthTrackerShowsTheDaysStepsAndSavesTheWaterIntake() {
        // the phone's step counter: 4,200 steps this morning, recorded into Google Fit
        val morning = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 60_000
        RecordedFitnessData.record(DataType.TYPE_STEP_COUNT_DELTA, morning, TimeUnit.MILLISECONDS, 4200f)
        // and 3,000 yesterday, which the week's chart shows
        RecordedFitnessData.record(DataType.TYPE_STEP_COUNT_DELTA, morning - 86_400_000, TimeUnit.MILLISECONDS, 3000f)
        // Mona signs in with Google on the login screen; the tracker finds that account
        val login = AppRunner.openLogin()
        login.findViewById<View>(R.id.btn_google_login).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        googleAnswers(login)
        val home = AppRunner.follow(AppRunner.launch(shadowOf(login).nextStartedActivity), Duration.ofSeconds(1), 3)
        home.findViewById<View>(R.id.profileFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        val health = tracker(home)
        // the activity-recognition prompt, allowed; then Google's Fit consent, given
        val ask = shadowOf(health).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*ask.requestedPermissions)
        health.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppRunner.settle(Duration.ofSeconds(1))
        googleAnswers(health, Scope("https://www.googleapis.com/auth/fitness.activity.read"), Scope("https://www.googleapis.com/auth/fitness.location.read"))
        assertTrue(AppRunner.visibleTexts(health).toString(), AppRunner.visibleTexts(health).containsAll(listOf("4,200", "Goal: 6,000 steps/day",
            "More than halfway there, keep walking!", "You have achieved 0 cups of your daily goal")))
        // the steps card's sheet: the week's chart holds yesterday's steps
        health.findViewById<View>(R.id.cv_walking).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val sheet = fragments((health as FragmentActivity).supportFragmentManager).single { it is StepsTrackerSheet }
        val steps = sheet.requireView().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.line_chart).data!!.getDataSetByIndex(0)
        val ys = (steps as com.github.mikephil.charting.data.LineDataSet).values.map { it.y }
        assertTrue(ys.toString(), ys.contains(3000f))
        // its "Today" chip, checked as it opens, shows today's steps
        assertEquals("4,200", sheet.requireView().findViewById<TextView>(R.id.tv_steps_label).text.toString())
        health.findViewById<View>(R.id.ib_plus_cup).performClick()
        health.findViewById<View>(R.id.ib_plus_cup).performClick()
        AppRunner.settle(Duration.ofSeconds(3))
        assertTrue(AppRunner.visibleTexts(health).contains("You have achieved 2 cups of your daily goal"))
        // the server keeps the cups: the tracker opened again shows them with the day's steps
        assertTrue(AppRunner.visibleTexts(tracker(home)).containsAll(listOf("4,200", "You have achieved 2 cups of your daily goal")))
    }

    /**
     * Import from the health app: signed in without Google, the tracker offers the import; One
     * Tap's sheet lists the phone's Google accounts, Mona picks hers, and the tracker goes on to ask
     * for the activity access that step counting needs.
     */
    @Test
    fun importFromHealthAppSignsInWithOneTapAndAsksForActivityAccess() {
        val health = tracker(profile())
        AppRunner.clickText(health, health.getString(R.string.import_from_health_app))
        AppRunner.settle(Duration.ofSeconds(1))
        OneTapChoice.account(health, "mona@example.com", "Mona", "stand-in-id-token")
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), shadowOf(health).lastRequestedPermission.requestedPermissions.toList())
    }

    /** Profile tab, "My health tracker": the tracker's screen. */
    private fun tracker(home: Activity): Activity {
        home.findViewById<View>(R.id.text_my_health_tracker).performClick()
        return AppRunner.launch(shadowOf(home).nextStartedActivity).also { AppRunner.settle(Duration.ofSeconds(2)) }
    }

    /**
     * Google's sign-in screen the app started (the library's fallback path: Robolectric has no Play
     * services) answers with Mona's account granted the scopes, kept, as the library's sign-in hub
     * does (zbn, its store), as the app's signed-in Google account.
     */
    private fun googleAnswers(screen: Activity, vararg scopes: Scope) {
        val signIn = shadowOf(screen).nextStartedActivity
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        val token = part("""{"alg":"none"}""") + "." + part("""{"sub":"g-1","email":"mona@example.com"}""") + ".sig"
        val account = GoogleSignInAccount.zaa("g-1", token, "mona@example.com", null, null, null, null, Long.MAX_VALUE / 1000, "g-1", scopes.toSet())
        zbn.zbc(screen).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        AppRunner.settle(Duration.ofSeconds(2))
    }

    // ---- the app's own way there ----

    /** A medical test with result files (cbc.pdf unless named; PDF text in those not yet written), added for the signed-in user through the app's own network layer. */
    private fun addTest(labId: Int, date: String, vararg names: String) {
        val network = NetworkManager().apply { userPref = UserSession(); remoteConfigManager = RemoteConfigManager() }
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ConfigurationsDatabase::class.java).allowMainThreadQueries().build()
        val files = names.ifEmpty { arrayOf("cbc.pdf") }.map { File(RuntimeEnvironment.getApplication().cacheDir, it).apply { if (!exists()) writeText("%PDF-1.4 result") } }
        val add = AddTestViewModel(AddMedicalTestUseCase(NetworkDependencies(network, db.labDao())))
        add.garneRel(GarneRelPayload(labId, listOf(1), date, files))
        for (i in 0 until 100) { if (add.state.value.isSuccess) break; AppRunner.settle(Duration.ofMillis(100)) }
        assertTrue(add.state.value.toString(), add.state.value.isSuccess)
        db.close()
    }

    private fun profile(): Activity {
        val home = AppRunner.signIn("01000000001", "Secret#123")
        home.findViewById<View>(R.id.profileFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        return home
    }

    /** Profile tab, "My EHR": the record's activity on its menu. */
    private fun openRecord(): Activity {
        val home = profile()
        home.findViewById<View>(R.id.text_my_ehr).performClick()
        return AppRunner.launch(shadowOf(home).nextStartedActivity)
    }

    private fun menu(record: Activity, row: String) {
        AppRunner.clickText(record, row)
        AppRunner.settle(Duration.ofSeconds(2))
    }

    private fun row(screen: Activity, list: Int, position: Int): View =
        screen.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun nav(record: Activity): NavController =
        ((record as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun field(record: Activity, layout: Int): TextView = record.findViewById<View>(layout).findViewById(R.id.et_input_field)

    /** Rania's doctor subscription, its previous appointments, the first one's prescription tapped: that list's screen. */
    private fun pastSessionsPrescriptionTapped(): Activity {
        val home = AppRunner.signIn("01000000011", "Secret#123")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("se7etak://deeplink.example/my_subscriptions")).setPackage(home.packageName)
        val list = AppRunner.follow(AppRunner.launch(link), Duration.ofSeconds(2), 3)
        list.findViewById<RecyclerView>(R.id.rv_active_subscription).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = next(list)
        details.findViewById<View>(R.id.cv_previous_or_canceled_bookings).performClick()
        val previous = next(details)
        row(previous, R.id.rv_previous_appointments, 0).findViewById<View>(R.id.ll_prescription).performClick()
        return previous
    }

    /** The screen shown in the record's navigation host. */
    private fun screen(record: Activity): androidx.fragment.app.Fragment =
        (record as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The number field of the reading the vitals form shows under the title. */
    private fun reading(record: Activity, title: Int): android.widget.EditText =
        views(record.window.decorView).first { it.id == R.id.title_tv && (it as TextView).text.toString() == record.getString(title) }
            .let { views(it.parent as View).filterIsInstance<android.widget.EditText>().single() }

    /** The newest vital's menu, "Edit": the form on it. */
    private fun editVital(record: Activity) {
        row(record, R.id.recycler_vitals, 0).findViewById<View>(R.id.edit_list).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_edit).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(R.id.addEditVitalFragment, nav(record).currentDestination!!.id)
    }

    private fun back(record: Activity) {
        (record as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle(Duration.ofSeconds(1))
    }

    /** The form's save button, then "OK" on the success dialog: back on the list. */
    private fun saveVital(record: Activity) {
        record.findViewById<View>(R.id.btn_save).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_view_psp).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(R.id.vitalsFragment, nav(record).currentDestination!!.id)
    }

    private fun next(from: Activity): Activity {
        AppRunner.settle(Duration.ofSeconds(2))
        return AppRunner.launch(shadowOf(from).nextStartedActivity).also { AppRunner.settle(Duration.ofSeconds(2)) }
    }
}
