/*
 * Lists the completed appointments of one subscription under an app bar with a back button and a
 * localized title. All data comes from the SubscriptionsViewModel shared with the host activity,
 * which the activity fills from its intent. setupViews decides whether a chat room with the
 * subscription's doctor already exists, then gives that flag and two click callbacks to
 * AppointmentAdapter. Each callback puts the doctor on the clicked appointment and opens either
 * PrescriptionActivity or LimitlessChatActivity.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.appointments.HiltAppointmentsFragmentBase
import app.clicks.ViewClickListener
import com.lorvonex.core.base.BaseViewModel
import app.common.LocalizationManager
import databinding.FragmentPreviousAppointmentsBinding
import app.ui.include.ActionBarBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.PrescriptionModel
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.model.DoctorModel
import com.lorvonex.se7etak.call.ui.chat.LimitlessChatActivity
import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity
import ui.subscriptions.AppointmentAdapter
import android.view.View

class PreviousAppointmentsFragment : HiltAppointmentsFragmentBase<ViewBinding, BaseViewModel>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * missingId starts as the app bar ID and switches to the recycler view ID only after the app
     * bar is found, so the exception names whichever lookup failed first.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_previous_appointments, null, false)
        var missingId = R.id.layout_app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
        if (appBar != null) {
            val header = ActionBarBinding.bind(appBar)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_previous_appointments)
            if (recyclerView != null) {
                return FragmentPreviousAppointmentsBinding(view as ConstraintLayout, header, recyclerView)
            }
            missingId = R.id.rv_previous_appointments
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * This mutates the appointment object held in the view model's list. navigateToPrescription
     * reads bookingModel.doctor, so the assignment has to come first.
     */
    private fun onRescheduleItemClick(bookingModel: AppointmentModel, doctor: DoctorModel) {
        bookingModel.doctor = doctor
        navigateToPrescription(bookingModel)
    }

    /**
     * The doctor is set before the chat starts, so LimitlessChatActivity receives the appointment
     * with its doctor filled in.
     */
    private fun onChatItemClick(bookingModel: AppointmentModel, doctor: DoctorModel) {
        bookingModel.doctor = doctor
        startChat(bookingModel)
    }

    private fun startChat(bookingModel: AppointmentModel) {
        LimitlessChatActivity.start(requireContext(), bookingModel, true)
    }

    private fun navigateToPrescription(bookingModel: AppointmentModel) {
        // The slot start time is null when the appointment has no slot. The doctor is the one just
        // assigned by the click handler.
        PrescriptionActivity.start(requireContext(), PrescriptionModel(bookingModel.appointmentId, bookingModel.appointmentSlot?.fromTime, bookingModel.doctor, 0))
    }

    override fun setupViews() {
        (binding!! as FragmentPreviousAppointmentsBinding).header.backButton.visibility = View.VISIBLE
        (binding!! as FragmentPreviousAppointmentsBinding).header.titleView.text = LocalizationManager.instance.getString(R.string.previous_appointments)
        (binding!! as FragmentPreviousAppointmentsBinding).header.backButton.setOnClickListener(ViewClickListener(this))

        // The flag only ever turns true. If the subscription's doctor or doctor id is null, the
        // let block is skipped, no adapter is attached and the list stays empty.
        var chatExist = false
        (viewModel as SubscriptionsViewModel).subscriptionModel.doctor?.id?.let { doctorId ->
            val chatId = "${(viewModel as SubscriptionsViewModel).prefRepo.userPref.getUserModel()?.patientId}-$doctorId"
            (viewModel as SubscriptionsViewModel).chatRooms.forEach {
                // A room matches on an exact string. For example, patientId 12 and doctor id 7
                // give "12-7". If no user model is stored, the template renders "null-7".
                if (it == chatId) chatExist = true
            }
            // The doctor is captured once so the item clicks use the one shown when the list was built
            val doctor = (viewModel as SubscriptionsViewModel).subscriptionModel.doctor!!
            (binding!! as FragmentPreviousAppointmentsBinding).recyclerView.adapter = AppointmentAdapter(
                    (viewModel as SubscriptionsViewModel).completedAppointments,
                    chatExist,
                    { onRescheduleItemClick(it, doctor) },
                    { onChatItemClick(it, doctor) }
            )
        }
    }

    /**
     * The view model comes from the activity's store rather than the fragment's, so the data
     * loaded by PreviousAppointmentsActivity is visible here.
     */
    override fun createViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(SubscriptionsViewModel::class.java)
    }
}
