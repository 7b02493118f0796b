/*
 * Shows the user's bookings in two tabs, doctor appointments and reserved lab tests, with
 * isTestTab deciding which tab every method works on. loadBookings fetches from the
 * activity-scoped BookingsViewModel, sortBookings splits the result by status code into lists,
 * assignLists attaches adapters over those lists and updateListVisibility shows each section or
 * the empty state. Appointment lists live in the fragment, while the test lists live in the view
 * model. sortBookings only appends, which is why the refresh and tab handlers call clearLists
 * before loadBookings. Tapping an item opens BookingDetailsActivity, and a starting-soon
 * appointment can also start a video call.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.bookings

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.bookings.nav.BookingsClickListener
import app.bookings.nav.HiltInjectableFragment
import app.common.LocalizationManager
import app.ui.binding2.FragmentBookingsBinding
import app.ui.list.AppointmentAdapter
import app.ui.list.ReservedTestAdapter
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import ui.decoration.BottomSpaceDecoration

class BookingsFragment : HiltInjectableFragment<FragmentBookingsBinding, BookingsViewModel>() {

    companion object {

        const val defaultCount = 0
    }

    /**
     * False means the doctor tab and true means the tests tab; it is set from the extraRouteId
     * argument or from the tab the user selects.
     */
    @JvmField
    var isTestTab = false

    /**
     * Filled only by sortBookings from each appointment's statusId, and read by the adapters and
     * by updateListVisibility.
     */
    var startingSoonAppointments = mutableListOf<AppointmentModel>()
    var upcomingAppointments = mutableListOf<AppointmentModel>()
    @JvmField
    var previousAppointments = mutableListOf<AppointmentModel>()

    /**
     * Spacing handed to BottomSpaceDecoration for the upcoming list.
     */
    val itemSpacing = 20

    /**
     * Empties the lists of both tabs whatever isTestTab is, so a tab switch never leaves the other
     * tab's items behind.
     */
    fun clearLists() {
        (viewModel as BookingsViewModel).reservedTests.clear()
        (viewModel as BookingsViewModel).pendingReservedTests.clear()
        upcomingAppointments.clear()
        startingSoonAppointments.clear()
        previousAppointments.clear()
    }

    /**
     * Sets only the image and texts for the current tab; callers set llEmptyState's visibility
     * themselves.
     */
    fun updateEmptyState() {
        with(binding as FragmentBookingsBinding) {
            if (isTestTab) {
                ivEmptyState.setImageResource(R.drawable.ic_empty_state_tests)
                tvEmptyStateTitle.text = LocalizationManager.instance.getString(R.string.your_first_lab_test)
                tvEmptyStateSubtitle.text = LocalizationManager.instance.getString(R.string.we_are_here_for_your_support_labs)
            } else {
                ivEmptyState.setImageResource(R.drawable.ic_doctor_default)
                tvEmptyStateTitle.text = LocalizationManager.instance.getString(R.string.your_first_consultation)
                tvEmptyStateSubtitle.text = LocalizationManager.instance.getString(R.string.we_are_here_for_your_support)
            }
        }
    }

    /**
     * Only the argument matching the current tab is read, and items are appended to what the lists
     * already hold. A status not named in either branch is dropped: an appointment with statusId 5
     * lands in no list and is never shown.
     */
    fun sortBookings(
        appointments: List<AppointmentModel>? = null,
        reservedTests: List<ReservedTestModel>? = null
    ) {
        if (!isTestTab) {
            // Status 7: starting soon, 1: upcoming, 3, 2 and 4: previous
            appointments?.forEach {
                when (it.statusId) {
                    7 -> {
                        startingSoonAppointments.add(it)
                    }
                    1 -> {
                        upcomingAppointments.add(it)
                    }
                    3, 2, 4 -> {
                        previousAppointments.add(it)
                    }
                }
            }
        } else {
            reservedTests?.forEach {
                when (it.reservationStatus) {
                    // Pending tests are what the upcoming section shows in the tests tab;
                    // reservedTests here only decide whether the previous section is visible.
                    4, 1 -> {
                        (viewModel as BookingsViewModel).pendingReservedTests.add(it)
                    }
                    2, 3 -> {
                        (viewModel as BookingsViewModel).reservedTests.add(it)
                    }
                }
            }
        }
        // Runs after sorting so the sections match the new list contents.
        updateListVisibility()
    }

    /**
     * In the doctor tab an appointment opens only when its status is 1 or 7, so tapping an
     * appointment with any other status does nothing. In the tests tab the reserved test is always
     * sent. The item is passed under the extra key "appointment" or "reservedTest".
     */
    fun openBookingDetails(
        appointment: AppointmentModel? = null,
        reservedTest: ReservedTestModel? = null
    ) {
        if (!isTestTab) {
            // Only upcoming and starting soon appointments have details to open
            if (appointment?.statusId == 1 ||
                appointment?.statusId == 7) {
                val intent = Intent(requireContext(), BookingDetailsActivity::class.java)
                intent.putExtra("appointment", appointment as Parcelable)
                requireActivity().startActivity(intent)
            }
        } else {
            val intent = Intent(requireContext(), BookingDetailsActivity::class.java)
            intent.putExtra("reservedTest", reservedTest as Parcelable)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Builds new adapters on every call over the same list objects. In the tests tab the upcoming
     * RecyclerView is reused with a ReservedTestAdapter over the pending tests, and the
     * starting-soon RecyclerView keeps whatever adapter it already had.
     */
    fun assignLists() {
        if (!isTestTab)
            (binding as FragmentBookingsBinding).rvStartingSoon.adapter = AppointmentAdapter(
                startingSoonAppointments,
                { appointmentId: Int ->
                    showLoading()
                    // Body of the start-call request, holding only the tapped appointment's id.
                    val requestBody = HashMap<String, Int>()
                    requestBody["appointmentId"] = appointmentId
                    (viewModel as BookingsViewModel).startCall(requestBody).observe(this) {
                        // When the response carries no data, or callStarted is false, no activity
                        // is opened.
                        it.data?.let { response ->
                            if (response.callStarted) {
                                // The appointment must still be in startingSoonAppointments when
                                // the response arrives; if the list was cleared in the meantime,
                                // no call is started.
                                startingSoonAppointments.find { aptModel ->
                                    aptModel.appointmentId == appointmentId
                                }?.let { apt ->
                                    VideoCallActivity.start(requireContext(), apt.toVideoChatModel())
                                }
                            }
                        }
                        // Runs on every emission, including ones with no data, so the loading
                        // indicator is never left on by a failed call.
                        hideLoading()
                    }
                },
                { appointment: AppointmentModel ->
                    openBookingDetails(appointment, null)
                },
                null, null, null, null, 0x78
            )
        // Upcoming appointments get a no-op for the id callback, so only starting-soon items can
        // start a call.
        if (!isTestTab)
            (binding as FragmentBookingsBinding).rvUpcomingBookings.adapter = AppointmentAdapter(
                upcomingAppointments,
                { _: Int -> },
                { appointment: AppointmentModel ->
                    openBookingDetails(appointment, null)
                },
                null, null, null, null, 0x78
            )
        else {
            (binding as FragmentBookingsBinding).rvUpcomingBookings.adapter = ReservedTestAdapter(
                (viewModel as BookingsViewModel).pendingReservedTests,
                { reservedTest ->
                    openBookingDetails(null, reservedTest)
                },
                {
                },
                false
            )
        }
    }

    /**
     * Example for the doctor tab with 0 starting-soon, 2 upcoming and 0 previous appointments: the
     * starting-soon and previous sections are hidden, upcoming is shown, the empty state is hidden
     * and tvValleRen is shown.
     */
    fun updateListVisibility() {
        with(binding as FragmentBookingsBinding) {
            if (startingSoonAppointments.isNotEmpty() && !isTestTab)
                llStartingSoon.visibility = View.VISIBLE
            else
                llStartingSoon.visibility = View.GONE

            if (upcomingAppointments.isNotEmpty() && !isTestTab ||
                    (viewModel as BookingsViewModel).pendingReservedTests.isNotEmpty() && isTestTab)
                llUpcomingBookings.visibility = View.VISIBLE
            else
                llUpcomingBookings.visibility = View.GONE

            if (previousAppointments.isNotEmpty() && !isTestTab ||
                    (viewModel as BookingsViewModel).reservedTests.isNotEmpty() && isTestTab)
                llValleRen.visibility = View.VISIBLE
            else
                llValleRen.visibility = View.GONE

            // Previous items never count here: with only previous appointments, the empty state
            // shows while the previous section is also visible.
            if ((startingSoonAppointments.isEmpty() && upcomingAppointments.isEmpty() && !isTestTab) ||
                    ((viewModel as BookingsViewModel).pendingReservedTests.isEmpty() && isTestTab)) {
                updateEmptyState()
                llEmptyState.visibility = View.VISIBLE
                tvValleRen.visibility = View.GONE
            } else {
                llEmptyState.visibility = View.GONE
                tvValleRen.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflates the layout and looks up each required child in turn. missingId always holds the id
     * being looked up, so when a lookup returns null, return@run leaves the block and the
     * exception below names that id.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_bookings, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.btn_book_now
        run {
            val btnBookNow = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.cv_previous_or_canceled_bookings
            val cvPreviousOrCanceledBookings =
                ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = R.id.iv_empty_state
            val ivEmptyState = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.ll_empty_state
            val llEmptyState = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.ll_previous_bookings
            val llValleRen = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.ll_starting_soon
            val llStartingSoon = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.ll_upcoming_bookings
            val llUpcomingBookings = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.rv_starting_soon
            val rvStartingSoon = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.rv_upcoming_bookings
            val rvUpcomingBookings = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            // The root view itself is the SwipeRefreshLayout, so it is passed to the binding both
            // as its root and as swipeRefresh.
            val swipeRefresh = view as SwipeRefreshLayout
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, missingId) ?: return@run
            missingId = R.id.tv_empty_state_subtitle
            val tvEmptyStateSubtitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_empty_state_title
            val tvEmptyStateTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_previous_bookings
            val tvValleRen = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            return FragmentBookingsBinding(
                swipeRefresh, btnBookNow, cvPreviousOrCanceledBookings, ivEmptyState, llEmptyState,
                llValleRen, llStartingSoon, llUpcomingBookings, rvStartingSoon, rvUpcomingBookings,
                swipeRefresh, tabLayout, tvEmptyStateSubtitle, tvEmptyStateTitle, tvValleRen
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wires refresh, tab and button handlers and triggers the first load.
     */
    override fun setupViews() {
        with(binding as FragmentBookingsBinding) {
            swipeRefresh.setOnRefreshListener {
                clearLists()
                loadBookings()
            }

            if (arguments != null) {
                // getInt gives 0 when the key is absent, which selects the doctor tab. The same
                // number is used as the tab index: 0 is the doctor tab and 1 is the tests tab.
                val extraRouteId = requireArguments().getInt("extraRouteId")
                isTestTab = extraRouteId == 1
                clearLists()
                loadBookings()
                // The tab listener is added only further down, so this selection does not fire
                // onTabSelected and cause a second load.
                tabLayout.selectTab(tabLayout.getTabAt(extraRouteId))
            } else {
                loadBookings()
            }

            // Reloads bookings when an activity started through this launcher returns RESULT_OK
            // together with result data.
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK && result?.data != null)
                    loadBookings()
            }

            btnBookNow.setOnClickListener(BookingsClickListener(this@BookingsFragment, 0))

            rvUpcomingBookings.addItemDecoration(BottomSpaceDecoration(itemSpacing))

            tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tabs are matched by their localized text, not by position; a tab whose text
                    // equals neither string changes nothing.
                    when (tab?.text) {
                        LocalizationManager.instance.getString(R.string.doctor) -> {
                            isTestTab = false
                            clearLists()
                            loadBookings()
                        }
                        LocalizationManager.instance.getString(R.string.test) -> {
                            isTestTab = true
                            clearLists()
                            loadBookings()
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * Scoped to the host activity, so the view model and the test lists it holds outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[BookingsViewModel::class.java]
    }

    /**
     * Requests data only when the stored user has a verified phone; otherwise it shows the empty
     * state and makes no request. Loading is shown first and hidden in every observer emission or
     * in the unverified branch.
     */
    fun loadBookings() {
        showLoading()
        if ((viewModel as BookingsViewModel).prefRepo.userPref.isPhoneVerified()) {
            if (!isTestTab)
                (viewModel as BookingsViewModel).getBookings().observe(this) {
                    it.data?.let { data ->
                        if (data.appointments.isNotEmpty()) {
                            sortBookings(appointments = data.appointments)
                            assignLists()
                        } else {
                            updateListVisibility()
                            updateEmptyState()
                            (binding as FragmentBookingsBinding).llEmptyState.visibility = View.VISIBLE
                        }
                    }
                    hideLoading()
                }
            else {
                (viewModel as BookingsViewModel).getReservedTests().observe(this) {
                    // Same flow as the doctor branch, but over reserved tests.
                    it.data?.let { data ->
                        if (data.reservedTests.isNotEmpty()) {
                            sortBookings(reservedTests = data.reservedTests)
                            assignLists()
                        } else {
                            updateListVisibility()
                            updateEmptyState()
                            (binding as FragmentBookingsBinding).llEmptyState.visibility = View.VISIBLE
                        }
                    }
                    hideLoading()
                }
            }
            (binding as FragmentBookingsBinding).cvPreviousOrCanceledBookings.setOnClickListener(
                BookingsClickListener(this, 1)
            )
        } else {
            // The empty-state text follows the current tab even though nothing was loaded.
            updateEmptyState()
            (binding as FragmentBookingsBinding).llEmptyState.visibility = View.VISIBLE
            hideLoading()
        }
    }
}
