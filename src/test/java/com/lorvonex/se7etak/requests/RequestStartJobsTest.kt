package com.lorvonex.se7etak.requests

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvonex.se7etak.service.ui.tests.TestsFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.dialogs.LoadingDialog
import java.io.File
import com.lorvonex.se7etak.AppRunner
import com.lorvonex.se7etak.AppRunner.screen as currentScreen
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.ui.TestActivity
import com.lorvonex.se7etak.service.ui.labs.LabsFragment
import com.lorvonex.se7etak.service.ui.moreDetials.MoreDetailsFragment
import com.lorvonex.se7etak.service.model.BranchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import android.location.Address
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import stubs.device.PlayServicesGeocoder
import stubs.device.maps.PlayServicesMap
import com.lorvonex.se7etak.lca_request.presentation.view.LcaRequestsFragment
import com.lorvonex.se7etak.lca_request.presentation.viewmodel.LcaRequestsViewModel
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment
import com.lorvonex.se7etak.service.ui.maps.MapFragment
import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailFragment
import androidx.core.os.bundleOf
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import org.robolectric.annotation.GraphicsMode

/**
 * Service-request jobs from the app's launcher: the app starts, a user signs in on
 * its login screen, opens the job from the home tile or the bottom navigation and drives its
 * screens; the outcome is what the next screen shows from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RequestStartJobsTest {
    @get:Rule
    val standIns = AppRunner.StandIns()

    /** TestActivity has no entry in the app; it is launched with its route extra (2: lab tests). */
    @Test
    fun testsTabListsTheCachedTestsAndMovesOnWithAChoice() {
        AppRunner.signIn("01000000003", "Secret#123")
        val tests = AppRunner.launch(Intent(app(), TestActivity::class.java).putExtra("routeId", 2))
        AppRunner.settle(Duration.ofSeconds(1))
        val page = (tests as FragmentActivity).supportFragmentManager.fragments.single() as TestsFragment
        // the tests of the configuration the splash saved; the first one chosen, then the next step
        val list = page.testsAdapter
        assertEquals(listOf("Central Lab", "Nile Lab", "City Lab"), list.items.map { it.name })
        val rv = tests.findViewById<RecyclerView>(R.id.recycler_view)
        rv.layout(0, 0, 1080, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tests.findViewById<View>(R.id.floating_action_button).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals(1, tests.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        // the patient's details and city, "next", then a lab visited at its branch: the lab's branches in that city
        val details = tests.supportFragmentManager.fragments.single { it is MoreDetailsFragment }.requireView()
        details.findViewById<TextView>(R.id.name_input).text = "Laila Fouad"
        details.findViewById<TextView>(R.id.phone_input).text = "01000000003"
        details.findViewById<View>(R.id.city_tv).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Cairo")
        // the details page scrolls: its "next" button below the fields has a size to tap
        details.findViewById<View>(R.id.floating_action_button).apply { assertTrue(height > 0) }.performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(2, tests.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        val labs = tests.supportFragmentManager.fragments.single { it is LabsFragment } as LabsFragment
        val labList = labs.requireView().findViewById<RecyclerView>(R.id.rcy_labs)
        labList.layout(0, 0, 1080, 2000)
        labList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertEquals(listOf("Nasr City branch", "Maadi branch"), labs.branchesSheet.items.map { (it as BranchModel).name })
    }

    /** The home tile "Hospitals and others", a document from the picker, "Request now", then "Check my request". */
    @Test
    fun hospitalRequestWithADocumentIsSentAndShownInTheRequests() {
        val home = AppRunner.signIn("01000000003", "Secret#123")
        sendHospitalRequest(home)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(app().getString(R.string.hospital_request_submitted_successfully) in AppRunner.visibleTexts(dialog.window!!.decorView))
        clickText(dialog.window!!.decorView, app().getString(R.string.check_my_request))
        AppRunner.settle(Duration.ofSeconds(2))
        val shown = AppRunner.visibleTexts(home)
        assertTrue(shown.toString(), "Pending" in shown && "Hospitals and others" in shown)
    }

    /** A hospital request the server answers without taking it (flag false): loading ends with a message. */
    @Test
    fun aHospitalRequestTheServerDoesNotTakeEndsItsLoadingWithAMessage() {
        val home = AppRunner.signIn("01000000003", "Secret#123")
        standIns.backend.answerNext("api/EhrRequestFulfillments/UploadServicesPrescriptions", "Not sent", """{"flag": false}""")
        sendHospitalRequest(home)

        assertTrue(currentScreen(home) is HospitalRequestFragment)
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
        assertEquals(app().getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }

    /** The bottom-navigation "Requests" tab lists the user's request and filters it by type chip. */
    @Test
    fun requestsTabListsTheRequestsAndFiltersThemByType() {
        val home = AppRunner.signIn("01000000003", "Secret#123")
        sendHospitalRequest(home)
        ShadowDialog.getLatestDialog().dismiss()

        home.findViewById<View>(R.id.lcaRequestsFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue("Pending" in AppRunner.visibleTexts(home))
        clickText(home.window.decorView, "Doctor appointments")
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(app().getString(R.string.there_is_no_requests_of_this_type_till_now) in AppRunner.visibleTexts(home))
        assertTrue("Pending" !in AppRunner.visibleTexts(home))
    }

    /**
     * The home tile "Medicine", a prescription photo from the system picker, city and area from
     * their pickers, the address picked on the map (dragged over the place, the address the geocoder
     * finds there shows, then "Confirm"), "Request now"; the requests tab opens on the order.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen photo is decoded for its preview
    fun medicinesAreOrderedWithAPrescriptionAndAnAddressPickedOnTheMap() {
        val home = AppRunner.signIn("01000000003", "Secret#123")
        clickText(home.window.decorView, "Medicine")
        assertTrue(currentScreen(home) is MedicineRequestFragment)
        pickPhoto(home, home.findViewById(R.id.view_upload_photo), "prescription.jpg")
        tap(home, R.id.text_city, "Cairo")
        tap(home, R.id.text_area, "Maadi")

        clickText(home.window.decorView, app().getString(R.string.choose_on_map))
        assertTrue(currentScreen(home) is MapFragment)
        // the user drags the map until its centre is over a street in Maadi; the geocoder knows its address
        PlayServicesGeocoder.hold(29.9602, 31.2569, listOf(Address(Locale.ENGLISH).apply { setAddressLine(0, "12 Road 9, Maadi, Cairo") }))
        PlayServicesMap.drag(home.findViewById(R.id.mapView), LatLng(29.9603, 31.2570))
        AppRunner.settle(Duration.ofSeconds(1))
        assertTrue("12 Road 9, Maadi, Cairo" in AppRunner.visibleTexts(home))
        // the map leaves room for its controls: "my location" has a size to tap
        assertTrue(home.findViewById<View>(R.id.my_current_location).height > 0)
        home.findViewById<View>(R.id.btn_confirm_location).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        assertEquals("12 Road 9, Maadi, Cairo", home.findViewById<TextView>(R.id.text_address).text.toString())
        // the form keeps what was chosen before the map: the city, the area and the photo
        assertEquals(listOf("Cairo", "Maadi", 1), listOf(home.findViewById<TextView>(R.id.text_city).text.toString(),
            home.findViewById<TextView>(R.id.text_area).text.toString(), home.findViewById<RecyclerView>(R.id.rv_selected_files).adapter!!.itemCount))

        clickText(home.window.decorView, app().getString(R.string.label_request_now))
        AppRunner.settle(Duration.ofSeconds(2))
        val requests = currentScreen(home) as LcaRequestsFragment
        val item = (requests.getViewModel() as LcaRequestsViewModel).lcaRequests.requests!!.single()
        assertEquals("Medicines" to "Pending", item.typeName to item.statusName)
        assertTrue("Pending" in AppRunner.visibleTexts(home))
    }

    /**
     * No screen of the app opens RequestDetailFragment (the requests list's items open a booking or a
     * call; only the excluded old history screen named an action to it), so from the requests tab the
     * host's graph is asked for its destination with the listed request's id.
     */
    @Test
    fun requestDetailsShowTheRequestsTitleAndDocuments() {
        val home = AppRunner.signIn("01000000003", "Secret#123")
        sendHospitalRequest(home)
        ShadowDialog.getLatestDialog().dismiss()
        home.findViewById<View>(R.id.lcaRequestsFragment).performClick()
        AppRunner.settle(Duration.ofSeconds(2))
        val requests = currentScreen(home) as LcaRequestsFragment
        val id = (requests.getViewModel() as LcaRequestsViewModel).lcaRequests.requests!!.single().requestId!!

        navHost(home).navController.navigate(R.id.requestDetailFragment, bundleOf("requestId" to id))
        AppRunner.settle(Duration.ofSeconds(2))
        assertTrue(currentScreen(home) is RequestDetailFragment)
        val shown = AppRunner.visibleTexts(home)
        assertTrue(shown.toString(), "Hospitals and others" in shown && "referral.pdf" in shown)
    }

    /** A photo as the user attaches it: the upload view, "photos" on the file-type sheet, the picker's answer. */
    private fun pickPhoto(activity: Activity, upload: View, name: String) {
        val photo = Uri.fromFile(File(app().cacheDir, name).apply { writeBytes(AppRunner.PHOTO) })
        upload.performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mcv_care_giver).performClick()
        AppRunner.settle(Duration.ofMillis(500))
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        AppRunner.settle(Duration.ofSeconds(1))
    }

    /** Opens the picker of the field [field] and chooses [text] in its sheet. */
    private fun tap(activity: Activity, field: Int, text: String) {
        activity.findViewById<View>(field).performClick()
        AppRunner.settle(Duration.ofSeconds(1))
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    private fun navHost(home: Activity) =
        (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment

    private fun sendHospitalRequest(home: Activity) {
        clickText(home.window.decorView, "Hospitals and others")
        val screen = currentScreen(home) as HospitalRequestFragment
        // the system file picker's answer: one PDF from the phone
        screen.onFilesSelected!!.invoke(listOf(file("referral.pdf")), 3)
        assertTrue(home.findViewById<View>(R.id.btn_request_now).height > 0)
        clickText(home.window.decorView, app().getString(R.string.label_request_now))
        AppRunner.settle(Duration.ofSeconds(2))
    }

    private fun file(name: String) = File(app().cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    private fun app() = org.robolectric.RuntimeEnvironment.getApplication()

    /** Clicks the clickable view around the first visible text view showing [text]. */
    private fun clickText(root: View, text: String) {
        var view: View? = findText(root, text) ?: error("no \"$text\" in ${AppRunner.visibleTexts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        AppRunner.settle(Duration.ofMillis(500))
    }

    private fun findText(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
