/*
 * Drives the second booking step: it shows the doctor's name, speciality and photo, then either
 * fee labels or the remaining subscription days and sessions, depending on the shared view model's
 * currentStep and its isLoading stream. Appointment slots come from the view model's booking
 * LiveData and go into AppointmentSlotAdapter, whose selection callback writes slotState and
 * enables or disables the next button. Pressing the button sets step state 2 and posts a
 * "choose_appointment_time" fragment result. The view model is scoped to the activity, so this
 * state is shared with the other journey fragments.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two

import app.adapter.GlideHelper
import app.adapter.ResourceTextAppender
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.booking.ui.AppointmentSlotAdapter
import app.booking.ui.FragmentImageTarget
import app.booking.ui.InjectableFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel
import com.lorvonex.se7etak.call.model.DoctorModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.common.DateFormatter
import app.common.LocalizationManager
import databinding.FragmentBookingStepTwoBinding
import databinding.LayoutDrFeesBinding
import databinding.LayoutDrTitleBinding
import booking.ui.LabelUpdater
import booking.ui.TextAppender

class BookingStepTwoFragment : InjectableFragment<FragmentBookingStepTwoBinding, BookingJourneyViewModel>() {

    /**
     * Stays -1 until onFragmentCreated copies currentStep into it; the click handler reads it to
     * choose the appointment type.
     */
    var bookingType = -1
    lateinit var doctorModel: DoctorModel
    lateinit var appointmentSlotAdapter: AppointmentSlotAdapter

    /**
     * Casts the base binding, so it only works once inflateBinding has produced a
     * FragmentBookingStepTwoBinding.
     */
    private val stepBinding: FragmentBookingStepTwoBinding
        get() = binding as FragmentBookingStepTwoBinding

    override fun onFragmentCreated() {
        (viewModel as BookingJourneyViewModel).loadCityName()
        // The callback gets the chosen slot, or null when nothing is picked; the next button is
        // enabled only for a non-null slot.
        appointmentSlotAdapter = AppointmentSlotAdapter {
            (viewModel as BookingJourneyViewModel).slotState.value = it
            updateNextButtonState(it != null)
        }
        doctorModel = (viewModel as BookingJourneyViewModel).doctor
        val nameBuilder = StringBuilder()
        // The builder starts with the doctor abbreviation and a space, and TextAppender then
        // appends the name into drNameText.
        ResourceTextAppender.appendResourceWithSeparator(LocalizationManager.instance, R.string.doctor_abbreviation, nameBuilder, ' ')
        TextAppender.appendAndShow(nameBuilder, doctorModel.name, stepBinding.footer.drNameText)
        // A null title becomes an empty string, so the speciality text then starts with a single
        // space.
        TextAppender.appendAndShow(
            StringBuilder().append(doctorModel.title ?: "").append(' '),
            doctorModel.specialityName,
            stepBinding.footer.specialityText
        )
        (
            GlideHelper.loadColor(
                Color.BLACK,
                Glide.with(stepBinding.root).load((viewModel as BookingJourneyViewModel).doctor.imagePath),
                true
            ) as RequestBuilder<Drawable>
        )
            .placeholder(R.drawable.ic_doctor_default)
            .into(FragmentImageTarget(this))
        // A null flag leaves the logo at whatever visibility the layout declares.
        doctorModel.se7etakDrFlag?.let {
            if (it) {
                stepBinding.footer.logoImage.isVisible = true
            } else {
                stepBinding.footer.logoImage.isGone = true
            }
        }
        // A null acceptPromoCodes counts as false, so the promo code layout is hidden.
        if (doctorModel.acceptPromoCodes == true) {
            stepBinding.header.promoCodeLayout.isVisible = true
        } else {
            stepBinding.header.promoCodeLayout.isGone = true
        }
        bookingType = (viewModel as BookingJourneyViewModel).currentStep
        // Values 1 and 2 show the fees at once, and 3 waits on isLoading. Any other value,
        // including 0 and the initial -1, leaves the header as inflated.
        when (bookingType) {
            1 -> showDoctorFees()
            2 -> showDoctorFees()
            3 -> {
                (viewModel as BookingJourneyViewModel).isLoading.observe(this) { isAppointment ->
                    if (isAppointment) {
                        showDoctorFees()
                    } else {
                        // The subscription branch reuses the fee layout's text views. For example,
                        // 5 remaining days puts "5 " plus the days string into acceptText, and the
                        // session count goes into feesText.
                        stepBinding.header.apply {
                            drFeesLayout.isGone = true
                            drSubscriptionExpirationLayout.isVisible = true
                            LabelUpdater.updateLabel(
                                LocalizationManager.instance,
                                R.string.days,
                                StringBuilder().append(doctorModel.subscriptionRemainingDays).append(' '),
                                acceptText
                            )
                            LabelUpdater.updateLabel(
                                LocalizationManager.instance,
                                R.string.sessions,
                                StringBuilder().append(doctorModel.subscriptionRemainingSessions).append(' '),
                                feesText
                            )
                        }
                    }
                }
            }
        }

        stepBinding.recycler.adapter = appointmentSlotAdapter

        (viewModel as BookingJourneyViewModel).booking.observe(
            this,
            Observer {
                // Each new booking replaces the slot list and clears the selection below, so the
                // button must start disabled again.
                updateNextButtonState(false)
                // The date is formatted with the pattern "MMMM d". If formatDate returns null,
                // emptyText keeps its previous text.
                DateFormatter.formatDate(normalPattern = "MMMM d", dateString = it.date)?.let { date ->
                    val message =
                        object {
                            override fun toString(): String = "${LocalizationManager.instance.getString(R.string.select_appointment_time)} $date"
                        }
                    stepBinding.emptyText.text = message.toString()
                }
                // When appointmentSlots is null, the adapter keeps the old list and the old
                // selection.
                it.appointmentSlots?.let { slot ->
                    // Replace the slot list and clear the previous selection
                    appointmentSlotAdapter.slots = slot
                    appointmentSlotAdapter.selectedPosition = -1
                    // A full refresh is used because the whole list object is swapped.
                    appointmentSlotAdapter.notifyDataSetChanged()
                }
            }
        )

        stepBinding.addButton.setOnClickListener {
            // The picked slot moves the journey on to the summary (step three).
            (viewModel as BookingJourneyViewModel).setStepState(2)
            // A bookingType of 0 or 1 gives "Online"; 2, 3 and the initial -1 give "Checkup".
            sendChooseAppointmentTimeResult(appointmentType = if (bookingType == 0 || bookingType == 1) "Online" else "Checkup")
        }
    }

    /**
     * Shows the fee layout and hides both subscription layouts. The consultation fee goes into
     * expirationText and the follow-up fee into expirationValueText, each followed by a space and
     * the currency string.
     */
    fun showDoctorFees() {
        stepBinding.header.apply {
            drFeesLayout.isVisible = true
            drSubscriptionExpirationLayout.isGone = true
            remainingSessionsLayout.isGone = true
            LabelUpdater.updateLabel(
                LocalizationManager.instance,
                R.string.egp,
                StringBuilder().append(doctorModel.fees).append(' '),
                expirationText
            )
            LabelUpdater.updateLabel(
                LocalizationManager.instance,
                R.string.egp,
                StringBuilder().append(doctorModel.followUpFees).append(' '),
                expirationValueText
            )
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        /**
         * Declared as an extension inside the companion object, so it can be called like a member
         * from within the fragment. requireContext means it must only run while the fragment is
         * attached.
         */
        fun BookingStepTwoFragment.updateNextButtonState(test: Boolean) {
            stepBinding.addButton.isEnabled = test
            // Enabled state: primary-colour background with a white icon. Disabled state: neutral
            // background with a primary-colour icon.
            if (test) {
                stepBinding.addButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
                stepBinding.addButton.supportImageTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
            } else {
                stepBinding.addButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.netural_400)
                stepBinding.addButton.supportImageTintList = ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
            }
        }
    }

    override fun initViewModel() {
        // Scoping to the activity gives every fragment in the journey the same
        // BookingJourneyViewModel instance.
        viewModel = ViewModelProvider(requireActivity()).get(BookingJourneyViewModel::class.java)
    }

    override fun inflateBinding(): ViewBinding {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against a container.
        val view = layoutInflater.inflate(R.layout.fragment_booking_step_two, null, false)
        // id always holds the view about to be looked up. When a lookup fails, the exception names
        // the first missing view, checked in order: button, fees, title, recycler, time title.
        var id = R.id.btn_appointment_next
        val button = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btn_appointment_next)
        if (button != null) {
            id = R.id.layout_dr_fees
            val feesView = ViewBindings.findChildViewById<View>(view, R.id.layout_dr_fees)
            if (feesView != null) {
                val feesBinding = LayoutDrFeesBinding.bind(feesView)
                id = R.id.layout_dr_title
                val titleView = ViewBindings.findChildViewById<View>(view, R.id.layout_dr_title)
                if (titleView != null) {
                    val titleBinding = LayoutDrTitleBinding.bind(titleView)
                    id = R.id.rv_appointment_slot
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_appointment_slot)
                    if (recycler != null) {
                        id = R.id.tv_time_title
                        val timeTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time_title)
                        if (timeTitle != null) {
                            // The root is cast to CoordinatorLayout, so the layout's root element
                            // must be one.
                            return FragmentBookingStepTwoBinding(
                                view as CoordinatorLayout,
                                button,
                                feesBinding,
                                titleBinding,
                                recycler,
                                timeTitle
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The date and time come from the booking's appointmentSlot rather than from slotState. They
     * are null when no booking or slot has been emitted yet.
     */
    fun sendChooseAppointmentTimeResult(appointmentType: String) {
        setFragmentResult(
            "choose_appointment_time",
            bundleOf(
                "SpecialityName" to doctorModel.specialityName,
                "DoctorName" to doctorModel.name,
                "UserCity" to (viewModel as BookingJourneyViewModel).cityName,
                "AppointmentType" to appointmentType,
                "DateSelected" to (viewModel as BookingJourneyViewModel).booking.value?.appointmentSlot?.startDate,
                "TimeSelected" to (viewModel as BookingJourneyViewModel).booking.value?.appointmentSlot?.fromTime
            )
        )
    }
}
