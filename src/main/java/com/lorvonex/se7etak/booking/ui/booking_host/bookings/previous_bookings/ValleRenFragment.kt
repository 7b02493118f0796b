/*
 * Shows past bookings as either appointments or reserved tests, depending on the host activity's
 * flag. initViews builds the list from the host's fields and then registers a launcher whose OK
 * result redraws the list, while initViewModel shares the activity-scoped model. On the
 * appointment path, each booking's joinability is checked against chatKeys, and a one-time read of
 * the Chats node starts with this fragment handed to a listener. On the test path, tapping a test
 * opens its details for a result, and a test's file paths open a viewer.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.valleren.BookingKeysListener
import app.valleren.InjectableFragment
import app.clicks.ViewClickListener
import app.common.LocalizationManager
import app.ui.binding2.FragmentPeviousBookingsBinding
import app.ui.include.TopAppBarBinding
import app.ui.list.AppointmentAdapter
import app.ui.list.ReservedTestAdapter
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.core.ui.file_viewer_args.FileViewerActivity
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.PrescriptionModel
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatActivity
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class ValleRenFragment : InjectableFragment<FragmentPeviousBookingsBinding, AnyViewModel>() {
    /**
     * These three start at defaults and are replaced by the host's values in setupList.
     */
    var isTest: Boolean = false
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var appointments: MutableList<AppointmentModel> = mutableListOf()
    var reservedTests = mutableListOf<ReservedTestModel>()
    /**
     * Root reference of the default Firebase database, taken when the fragment is constructed;
     * only its Chats child is read.
     */
    var databaseReference: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * Exposed as a plain field rather than a property, so Java callers reach the list directly.
     */
    @JvmField
    var chatKeys: MutableList<String> = mutableListOf()

    override fun inflateBinding(): FragmentPeviousBookingsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_pevious_bookings, null, false)
        // Starts as the app bar ID and switches to the list's ID only when the app bar exists, so
        // the error names the first missing view; for example, an app bar with no RecyclerView
        // reports rv_previous_bookings.
        var missingId = R.id.appbar_layout
        val appbarLayout = ViewBindings.findChildViewById<View>(view, R.id.appbar_layout)
        if (appbarLayout != null) {
            val topAppBarBinding = TopAppBarBinding.bind(appbarLayout)
            val rvValleRen =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_previous_bookings)
            if (rvValleRen != null) {
                return FragmentPeviousBookingsBinding(view as ConstraintLayout, topAppBarBinding, rvValleRen)
            }
            missingId = R.id.rv_previous_bookings
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initViews() {
        binding.appbarLayout.topAppBar.title = LocalizationManager.instance.getString(R.string.previous_bookings)
        binding.appbarLayout.topAppBar.setNavigationOnClickListener(ViewClickListener(this))
        setupList()
        // The redraw reuses whatever list the adapter already holds, so nothing is fetched again.
        activityResultLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.rvValleRen.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initViewModel() {
        // Scoped to the host activity, so this is the same AnyViewModel instance that
        // ValleRenActivity holds.
        viewModel = ViewModelProvider(this.requireActivity()).get(AnyViewModel::class.java)
    }

    fun setupList() {
        // This cast assumes the host is ValleRenActivity, and any other host throws
        // ClassCastException.
        isTest = (activity as ValleRenActivity).isTest
        if (!isTest) {
            showLoading()
            // This now points to the same list object as the host's field, not a copy of it.
            appointments = (activity as ValleRenActivity).appointments
            binding.rvValleRen.adapter = AppointmentAdapter(appointments,
                { _: Int ->
                },
                { _: AppointmentModel ->
                },
                null,
                { id: Int? ->
                    if (id != null) {
                        // a booking is joinable when a chat exists under "<patientId>-<id>"
                        val chatKey = "${viewModel.prefRepo.userPref.getUserModel()?.patientId}-$id"
                        // With patientId 42 and id 7 the key is "42-7", and a row counts as
                        // joinable only on an exact match; a missing user model turns the prefix
                        // into "null".
                        chatKeys.any { it == chatKey }
                    } else {
                        false
                    }
                },
                { it: AppointmentModel ->
                    val model = PrescriptionModel(it.appointmentId, it.appointmentSlot?.fromTime, it.doctor, 0)
                    PrescriptionActivity.start(requireContext(), model)
                },
                { it: AppointmentModel ->
                    LimitlessChatActivity.start(requireContext(), it,true)
                }, 0x08)
            hideLoading()
            // The read is asynchronous and starts after the adapter is set, so chatKeys is still
            // empty on the first draw and every row starts out not joinable.
            databaseReference.child("Chats").addListenerForSingleValueEvent(BookingKeysListener(this))
        } else {
            reservedTests = (activity as ValleRenActivity).reservedTests
            binding.rvValleRen.adapter = ReservedTestAdapter(reservedTests, {
                // Launching for a result is what lets a RESULT_OK return trigger the redraw
                // registered in initViews; the tapped test travels under "reservedTest".
                if (isTest) activityResultLauncher.launch(
                    Intent(requireContext(), BookingDetailsActivity::class.java).putExtra("reservedTest", it)
                )
            }, {
                // A null path list opens nothing; otherwise the list is passed as an ArrayList,
                // because putStringArrayListExtra takes that type.
                it?.let {
                    startActivity(
                        Intent(
                            requireContext(),
                            FileViewerActivity::class.java
                        )
                            .putStringArrayListExtra("testsPaths", it as ArrayList<String>)
                    )
                }
            },true)
        }
    }
}
