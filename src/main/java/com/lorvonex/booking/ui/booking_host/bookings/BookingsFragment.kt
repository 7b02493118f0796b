/*
 * Shows the user's bookings in one of two modes picked by tab: doctor appointments or reserved lab
 * tests, with `isLabTestMode` as the shared switch that every step reads. `loadBookings` asks the
 * activity-scoped view model for data. `distributeBookings` sorts the result by status into lists
 * and sets which sections are visible. `assignAdapters` then binds those lists to the recycler
 * views, so it must run after sorting. Tapping a pending or call-started appointment opens the
 * details screen through `activityResultLauncher`, and the "previous" card passes the previous
 * appointments to `ValleRenActivity`.
 */
package com.lorvonex.booking.ui.booking_host.bookings

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.main.booking.data.model.PatientAppointments
import app.main.booking.data.model.ReservedTests
import app.main.booking.databinding.FragmentBookingsBinding
import app.main.booking.ui.host.bookings.BookingsAdapter
import app.main.booking.ui.host.bookings.BookingsResultCallback
import app.main.booking.ui.host.bookings.CallObserver
import app.main.booking.util.SpacingItemDecoration
import app.common.LocalizationManager
import app.ui.list.ReservedTestAdapter
import com.lorvonex.booking.model.ReservedTestModel
import com.lorvonex.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity
import com.lorvonex.booking.ui.booking_host.bookings.previous_bookings.ValleRenActivity
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.se7etak.R
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingsFragment : Hilt_BookingsFragment() {

    /**
     * Assigned in setupViews; openBookingDetails needs it set, because reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    companion object {
        const val DEFAULT_TYPE = 0

        // Declared as an extension inside the companion, so it can still reach the fragment's
        // private lists, binding and mode flag. Each call builds fresh adapters over the lists as
        // they are at that moment.
        private fun BookingsFragment.assignAdapters() {
            // In lab-test mode the starting-soon list keeps whatever adapter it already had (its
            // section is hidden), and the upcoming list shows the upcoming reserved tests.
            if (!isLabTestMode) {
                binding.rvStartingSoon.adapter = BookingsAdapter(
                    startingSoonList,
                    { appointmentId ->
                        showLoading()
                        // The request body carries only the appointment id under the key
                        // "appointmentId". The returned LiveData is observed with the fragment as
                        // lifecycle owner, and CallObserver gets the same id.
                        val startCallRequest: HashMap<String, Any> = HashMap()
                        startCallRequest["appointmentId"] = appointmentId
                        // Looked up only to fill the analytics event; if no item matches, the safe
                        // calls make the doctor fields null.
                        val selectedItem = startingSoonList.find {
                                it.id.equals(
                                    appointmentId
                                )
                            }

                        viewModel.startCall(startCallRequest).observe(this, CallObserver(this, appointmentId))

                        // Doctor age and gender are sent as fixed values, while the user fields
                        // come from the current session user and are null when none is present.
                        logEvent(
                            "StartCallAction", bundleOf(
                                "CategoryType" to "BookAnAppointment",
                                "ServiceType" to selectedItem?.doctor?.specialityName,
                                "ContentType" to selectedItem?.doctor?.name,
                                "Location" to "Others",
                                "LabName" to "Others",
                                "UserAge" to session().currentUser()?.age,
                                "UserGender" to session().currentUser()?.gender,
                                "DoctorAge" to "-1",
                                "DoctorGender" to "",
                                "DoctorTitle" to selectedItem?.doctor?.title,
                            )
                        )

                    },
                    { appointment -> openBookingDetails(appointment) })
            }

            print("${upcomingList}***********")
            if (!isLabTestMode) {
                // Upcoming appointments get a no-op first callback, so the only action on them is
                // opening details.
                binding.rvUpcomingBookings.adapter = BookingsAdapter(
                    upcomingList,
                    { appointmentId ->
                        // This function is intentionally empty.
                    },
                    { appointment -> openBookingDetails(appointment) })
            }
            if (isLabTestMode) {
                // This adapter reads the view model's upcomingTests, which distributeBookings
                // fills in lab-test mode.
                binding.rvUpcomingBookings.adapter = ReservedTestAdapter(viewModel.upcomingTests, { }, { }, false)
            }

        }

        // Only pending (1) and call-started (7) appointments open the details screen
        private fun BookingsFragment.openBookingDetails(appointment: AppointmentModel) {
            // Any other status, for example 3, ignores the tap.
            when (appointment.statusId) {
                1, 7 -> {
                    activityResultLauncher.launch(
                        Intent(
                            requireContext(), BookingDetailsActivity::class.java
                        ).apply {
                            // The details screen receives the appointment under the extra key
                            // "appointment".
                            this.putExtra("appointment", appointment)
                        })
                }

                else -> {}
            }
        }

        // Only one list is read per mode: appointments when not in lab-test mode, reserved tests
        // otherwise. Results replace the previous contents of the lists.
        private fun BookingsFragment.distributeBookings(
            list: List<AppointmentModel>?=null,
            listTest: List<ReservedTestModel>?=null
        ) {
            // The lists are cleared first, so a reload with fewer items drops stale entries;
            // duplicates in the input are kept.
            if (!isLabTestMode) {
                startingSoonList.clear()
                upcomingList.clear()
                previousList.clear()
                list?.forEach {
                    // Statuses outside 1, 2, 3, 4 and 7 land in no list. Example: statuses [7, 1,
                    // 3, 5] give one starting-soon, one upcoming and one previous entry, and the 5
                    // is dropped.
                    when (it.statusId) {
                        7 -> {
                            startingSoonList.add(it)
                        }

                        1 -> {
                            upcomingList.add(it)
                        }

                        3, 2, 4 -> {
                            previousList.add(it)
                        }
                    }
                }
            } else {
                viewModel.upcomingTests.clear()
                viewModel.previousTests.clear()
                listTest?.forEach {
                    // Tests have no starting-soon bucket, so a reservation status of 7 is dropped
                    // here too.
                    when (it.reservationStatus) {
                        1 -> {
                            viewModel.upcomingTests.add(it)
                        }
                        3, 2, 4 -> {
                            viewModel.previousTests.add(it)
                        }
                    }
                }
            }
            if (startingSoonList.isNotEmpty() && !isLabTestMode) {
                binding.llStartingSoon.visibility = View.VISIBLE
            } else {
                binding.llStartingSoon.visibility = View.GONE
            }

            // && binds tighter than ||, so each mode's list is checked only while that mode is
            // active.
            if (upcomingList.isNotEmpty() && !isLabTestMode || viewModel.upcomingTests.isNotEmpty() && isLabTestMode) {
                binding.llUpcomingBookings.visibility = View.VISIBLE
            } else {
                binding.llUpcomingBookings.visibility = View.GONE
            }
            if (previousList.isNotEmpty() && !isLabTestMode || viewModel.previousTests.isNotEmpty() && isLabTestMode) {
                binding.llValleRen.visibility = View.VISIBLE
            } else {
                binding.llValleRen.visibility = View.GONE
            }


            // Previous items do not count here. With only cancelled or finished appointments, the
            // empty state shows alongside the previous section, and the previous-section title is
            // hidden.
            if (startingSoonList.isEmpty() && upcomingList.isEmpty() && !isLabTestMode || viewModel.upcomingTests.isEmpty() && isLabTestMode) {
                showEmptyState()
                binding.llEmptyState.visibility = View.VISIBLE
                binding.tvValleRen.visibility = View.GONE
            } else {
                binding.llEmptyState.visibility = View.GONE
                binding.tvValleRen.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Only sets the image and texts for the current mode; callers make llEmptyState visible
     * themselves.
     */
    private fun showEmptyState() {
        if (isLabTestMode) {
            binding.ivEmptyState.setImageResource(R.drawable.ic_empty_state_tests)
            binding.tvEmptyStateTitle.text = LocalizationManager.instance.getString(R.string.your_first_lab_test)
            binding.tvEmptyStateSubtitle.text = LocalizationManager.instance.getString(R.string.we_are_here_for_your_support_labs)
        } else {
            binding.ivEmptyState.setImageResource(R.drawable.img_book_apomnt)
            binding.tvEmptyStateTitle.text = LocalizationManager.instance.getString(R.string.your_first_consultation)
            binding.tvEmptyStateSubtitle.text = LocalizationManager.instance.getString(R.string.we_are_here_for_your_support)
        }
    }

    /**
     * The loading indicator is shown here and hidden inside each observer once a response arrives.
     * If the response data is null, no list or visibility changes are made, but loading still
     * ends.
     */
    private fun loadBookings() {
        showLoading()
        // A logged-out user gets the empty state at once and no request is made.
        if (session().isLoggedIn()) {
            if (!isLabTestMode) {
                (viewModel).getBookings().observe(
                    this@BookingsFragment
                ) { apiResponse ->
                    val bookings: PatientAppointments? = apiResponse.data as PatientAppointments?
                    bookings?.let { patientBookings ->
                        if (patientBookings.bookings.isNotEmpty()) {
                            // Sorting must come before assigning adapters, because the adapters
                            // are built from the lists' current contents.
                            distributeBookings(patientBookings.bookings)
                            assignAdapters()

                        } else {
                            showEmptyState()
                            binding.llEmptyState.visibility = View.VISIBLE
                        }
                    }
                    hideLoading()
                }
            } else {
                (viewModel).getReservedTests().observe(
                    this@BookingsFragment
                ) { apiResponse ->
                    val reservedTests: ReservedTests? = apiResponse.data as ReservedTests?
                    reservedTests?.let { pastResults ->
                        if (pastResults.reservedTestsList.isNotEmpty()) {
                            distributeBookings(listTest = pastResults.reservedTestsList)
                            assignAdapters()
                        } else {
                            showEmptyState()
                            binding.llEmptyState.visibility = View.VISIBLE
                        }
                    }
                    hideLoading()
                }
            }

            // The listener reads previousList when the card is clicked, not when it is set, so it
            // forwards the latest sorted appointments copied into the ArrayList that the
            // parcelable extra requires.
            binding.cvPreviousOrCanceledBookings.setOnClickListener {
                fragmentContext?.let {
                    it.startActivity(Intent(it, ValleRenActivity::class.java).apply {
                        this.putParcelableArrayListExtra(
                            "list",
                            ArrayList(previousList)
                        )
                    })
                }
            }
        } else {
            showEmptyState()
            binding.llEmptyState.visibility = View.VISIBLE
            hideLoading()
        }
    }

    /**
     * False by default, so the first load fetches doctor appointments.
     */
    private var isLabTestMode = false

    /**
     * Appointment lists live in the fragment, while test lists live in the view model; only
     * distributeBookings refills either set.
     */
    private var startingSoonList: MutableList<AppointmentModel> = mutableListOf()
    private var upcomingList: MutableList<AppointmentModel> = mutableListOf()
    private var previousList: MutableList<AppointmentModel> = mutableListOf()
    private val itemSpacing = 20


    override fun initViewModel() {
        // Scoped to the activity, so the view model outlives this fragment's view and is shared
        // with other fragments of the same activity.
        viewModel = ViewModelProvider(this.requireActivity()).get(BookingsViewModel::class.java)

    }

    override fun getViewBinding(): FragmentBookingsBinding = FragmentBookingsBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Loading starts before the launcher is registered; the launcher is only used from item
        // clicks, which happen after setupViews returns.
        loadBookings()
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BookingsResultCallback(
                this@BookingsFragment
            )
        )
        // Both modes open the same action string.
        binding.btnBookNow.setOnClickListener {
            if (!isLabTestMode) {
                startActivity(Intent("com.example.booking.bookingHost.open"))
            } else {
                startActivity(Intent("com.example.booking.bookingHost.open"))
            }
        }
        // The decoration is added once here, while adapters are replaced on every load, so spacing
        // is not stacked on reloads.
        binding.rvUpcomingBookings.addItemDecoration(SpacingItemDecoration(itemSpacing))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is matched by its displayed text against the localized strings, so a tab
                // whose text matches neither does nothing.
                when (tab?.text) {
                    LocalizationManager.instance.getString(R.string.doctor) -> {
                        Log.d("123123", "doctor")
                        // Each switch sets the mode before reloading, because loadBookings and
                        // everything it calls read the flag.
                        isLabTestMode = false
                        loadBookings()
                    }

                    LocalizationManager.instance.getString(R.string.test) -> {
                        Log.d("456456", "test")
                        isLabTestMode = true
                        loadBookings()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

}
