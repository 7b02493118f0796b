/*
 * Shows the details of one booking and lets the user cancel it or join its video call, depending
 * on its status. onFragmentCreated asks the activity-scoped BookingDetailsViewModel for the
 * appointment, then collects its appointmentDetails flow to store currentAppointment and fill the
 * doctor, date and payment views. A confirmed cancel dialog sends that appointment's id to
 * cancelAppointment, and a confirmed cancellation ends the host activity with RESULT_OK. A second
 * collector watches startCallState and opens VideoCallActivity with videoChatModel once the call
 * has started.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity
import common.ActivityModule
import bookingdetails.BookingDetailsClickListener
import common.DoctorImageTarget
import databinding.FragmentBookingDetailsBinding
import app.ui.dialog3.CancelAppointmentDialog
import kotlinx.coroutines.launch
import app.common.LocalizationManager
import app.adapter.GlideHelper
import java.text.SimpleDateFormat
import java.util.HashMap

class BookingDetailsFragment : ActivityModule<FragmentBookingDetailsBinding, BookingDetailsViewModel>() {
    /**
     * Assigned only in the success branch of the details collector. The cancel dialog reads it,
     * and reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentAppointment: AppointmentModel
    /**
     * Passed to VideoCallActivity.start when a call starts. It must be assigned before a
     * successful start-call result arrives, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var videoChatModel: VideoChatModel

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }

    override fun createBinding(): FragmentBookingDetailsBinding =
        FragmentBookingDetailsBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Uses requireActivity() as the owner, so the ViewModel and its flows are shared with the
        // host activity and other fragments in it.
        viewModel = ViewModelProvider(requireActivity()).get(BookingDetailsViewModel::class.java)
    }

    override fun onFragmentCreated() {
        // Get booking ID from arguments
        val bookingId = arguments?.getInt("bookingId")

        if (bookingId == null) {
            viewModel.getAppointmentDetails()
        } else {
            viewModel.getAppointmentDetails(bookingId)
        }


        binding.appbarLayout.topAppBar.title = LocalizationManager.instance.getString(R.string.booking_details)
        binding.appbarLayout.topAppBar.setNavigationOnClickListener { requireActivity().finish() }
        // The lambda runs when the user confirms the dialog. It shows loading, then posts
        // {"appointmentId": id} to the ViewModel.
        val dialog = CancelAppointmentDialog(requireContext()) {
            showLoading()
            val appointmentId = currentAppointment.appointmentId
            val params = HashMap<String, Int>()
            params["appointmentId"] = appointmentId
            // The LiveData is observed with the fragment as owner. A result with null data, or
            // with isAppointmentCanceled false, only hides loading and leaves the screen open.
            viewModel.cancelAppointment(params).observe(this) { result ->
                val data = result.data
                // Loading is hidden once a result arrives, with or without data.
                hideLoading()
                if (data != null) {
                    if (data.isAppointmentCanceled) {
                        finishWithResult()
                    }
                }
            }
        }
        binding.btnCancelBooking.setOnClickListener { dialog.show() }

        // Runs in the fragment's own lifecycleScope and restarts collection each time the fragment
        // reaches CREATED again.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.appointmentDetails.collect { response ->
                    when {
                        response.isLoading -> {
                            showLoading()
                        }

                        response.isSuccess -> {
                            response.data?.let { data ->
                                hideLoading()
                                currentAppointment = data
                                binding.apply {
                                    // The reserved-test and lab-test sections are always hidden
                                    // here, whatever the appointment holds.
                                    layoutReservedTest.contentLayout.visibility = View.GONE
                                    mcvTestsResults.visibility = View.GONE
                                    mcvLabTests.visibility = View.GONE
                                    // Statuses 7 and 8 allow joining the call, status 1 allows cancelling
                                    val status = data.statusId
                                    // For example, statusId 8 shows "join the call" and hides
                                    // cancelling, statusId 1 shows only the cancel section, and
                                    // statusId 3 hides both.
                                    if (status == 7 || status == 8) {
                                        textJoinTheCall.visibility = View.VISIBLE
                                        clCancelBooking.visibility = View.GONE
                                    } else if (status == 1) {
                                        textJoinTheCall.visibility = View.GONE
                                        clCancelBooking.visibility = View.VISIBLE
                                    } else {
                                        textJoinTheCall.visibility = View.GONE
                                        clCancelBooking.visibility = View.GONE
                                    }
                                    // A null doctor or name leaves the name empty.
                                    val doctorName = "${
                                        LocalizationManager.instance.getString(
                                            R.string.doctor_abbreviation
                                        )
                                    } ${currentAppointment.doctor?.name ?: ""}"
                                    ResourcesCompat.getFont(root.context, R.font.font_family)
                                    layoutDoctor.layoutDoctorInfo.tvDoctorName.text = doctorName
                                    layoutDoctor.layoutDoctorInfo.tvDoctorSpecialty.text =
                                        "${currentAppointment.doctor?.title ?: ""} ${currentAppointment.doctor?.specialityName ?: ""}"
                                    (GlideHelper.loadColor(
                                        Color.BLACK,
                                        Glide.with(this@BookingDetailsFragment)
                                            .load(currentAppointment.doctor?.imagePath),
                                        true
                                    ) as RequestBuilder<Drawable>)
                                        .placeholder(R.drawable.ic_user)
                                        .into(DoctorImageTarget(this@BookingDetailsFragment))
                                    layoutDoctor.layoutBookingInfo.tvLabel.text =
                                        LocalizationManager.instance.getString(R.string.booking_date)
                                    // Parses the slot's fromTime as yyyy-MM-dd'T'HH:mm:ss and
                                    // reformats it as day, short month, a bar and a 12-hour time,
                                    // so a time of 14:30:00 shows as "02:30 PM". A null or
                                    // unparseable fromTime makes parse throw, and runCatching
                                    // turns that into an empty string. Both formatters use the
                                    // default locale.
                                    layoutDoctor.layoutBookingInfo.tvValue.text = runCatching {
                                        SimpleDateFormat("dd MMM '|' hh:mm a").format(
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(currentAppointment.appointmentSlot?.fromTime)
                                        )
                                    }.getOrDefault("")
                                    layoutDoctor.layoutBookingInfo.actionView.visibility = View.GONE
                                    layoutDoctor.layoutBookingInfo.statusIcon.visibility = View.VISIBLE
                                    layoutDoctor.layoutBookingInfo.tvStatus.visibility = View.VISIBLE
                                    layoutDoctor.layoutExtra.extraView.visibility = View.GONE
                                    layoutDoctor.footerView.visibility = View.GONE
                                    // Shows the patient's share followed by the localized currency
                                    // label, for example "150 " plus that string.
                                    layoutPayment.tvPrice.text =
                                        currentAppointment.patientPay.toString() + " " + LocalizationManager.instance.getString(
                                            R.string.egp
                                        )
                                    layoutPayment.tvPaymentMethod.text = currentAppointment.paymentMethod
                                    tvDoctorBiography.text = currentAppointment.doctor?.description
                                    // Only shows the badge. Nothing in this code hides it again
                                    // for a doctor whose typeId is not 2.
                                    if (currentAppointment.doctor?.typeId == 2) {
                                        layoutDoctor.layoutDoctorInfo.ivBadge.visibility = View.VISIBLE
                                    }
                                    // The comparison is exact and case-sensitive, so any other
                                    // value, including null or "paid", marks the booking unpaid.
                                    // For a paid booking, tvStatus keeps the text it already has.
                                    if (currentAppointment.paymentStatus != "PAID") {
                                        layoutPayment.unpaidView.visibility = View.VISIBLE
                                        layoutDoctor.layoutBookingInfo.tvStatus.text =
                                            LocalizationManager.instance.getString(R.string.unpaid)
                                    }
                                    // The payment action button passes this fragment and 1 to the
                                    // shared click listener, while the join-call button passes 0.
                                    layoutPayment.actionButton.setOnClickListener(BookingDetailsClickListener(this@BookingDetailsFragment, 1))
                                }
                            }
                        }

                        // An error response with a null message only hides loading and shows no
                        // toast.
                        response.error != null -> {
                            hideLoading()
                            val error = response.error?.message
                            if (error != null) {
                                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
        binding.textJoinTheCall.setOnClickListener(BookingDetailsClickListener(this, 0))

        // Unlike the details collector, this one is tied to the view lifecycle, so it stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.startCallState.collect {
                    when {
                        it.isLoading -> {
                            showLoading()
                        }

                        it.isSuccess -> {
                            val data = it.data
                            if (data != null) {
                                val result = data.callStarted
                                hideLoading()
                                // A success with callStarted false only hides loading and opens
                                // nothing.
                                if (result) {
                                    VideoCallActivity.start(requireContext(), videoChatModel)
                                }
                            }
                        }

                        it.error != null -> {
                            hideLoading()
                            val error = it.error?.message
                            if (error != null) {
                                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The result intent carries no extras, so the caller can tell only from RESULT_OK that the
     * booking was cancelled. Both calls do nothing if the fragment is no longer attached to an
     * activity.
     */
    private fun finishWithResult() {
        val resultIntent = Intent()
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }
}
