/*
 * Shows the booking journey's first step, where the user picks a date. The step shows the doctor's
 * header, then either fees or subscription details, then a calendar that highlights the doctor's
 * appointment days and preselects the first one. The view model is scoped to the activity and is
 * assigned by initViewModel, which must run before initViews reads it. initViews also sets
 * doctorModel, fills listCalendar and selectedDate, and sets datesLoaded once appointments arrive.
 * selectAppointmentForDate writes the matching appointment into the view model's bookingState.
 * publishAppointmentChoice sends the chosen date and doctor details as a fragment result, so
 * selectedDate and doctorModel must already be set when it is called.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.click.ViewClickListener
import com.applandeo.materialcalendarview.CalendarView
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.AppointmentModel
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel
import com.lorvonex.se7etak.call.model.DoctorModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.common.DateFormatter
import app.common.LocalizationManager
import databinding.FragmentBookingStepOneBinding
import databinding.LayoutDrFeesBinding
import databinding.LayoutDrTitleBinding
import app.ui.dialog.DateConfirmationDialog
import booking.ui.CalendarDaySelectListener
import booking.ui.DrawableTarget
import booking.ui.HiltFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Booking journey step one: choose an appointment date.
 */
class BookingStepOneFragment :
    HiltFragment<FragmentBookingStepOneBinding, BookingJourneyViewModel>() {

    /**
     * Assigned only by the viewModel.booking observer, so reading it before that LiveData emits
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedAppointment: AppointmentModel
    /**
     * Holds Date.toString() output, which publishAppointmentChoice parses back with the matching
     * "EEE MMM dd HH:mm:ss zzz yyyy" pattern.
     */
    lateinit var selectedDate: String


    /**
     * Set once appointments have been processed, even if none produced a calendar entry; onResume
     * checks it before re-highlighting.
     */
    var datesLoaded: Boolean = false
    /**
     * Gets one entry per appointment, so two appointments on the same day give two entries for
     * that day.
     */
    val listCalendar: MutableList<Calendar> = ArrayList()
    /**
     * Copied from viewModel.currentStep: 1 or 2 shows fees, 3 shows subscription data, and any
     * other value leaves the toolbar as laid out.
     */
    var bookingType: Int = 1

    override fun initViews() {

        // Loads the city name so that cityName is ready for publishAppointmentChoice.
        viewModel.loadCityName()
        doctorModel = viewModel.doctor

        bookingType = viewModel.currentStep

        binding.emptyLayout.drNameText.text =
            "${LocalizationManager.instance.getString(R.string.doctor_abbreviation)} ${doctorModel.name}"
        // A null title becomes an empty string, which leaves a leading space before the
        // speciality.
        binding.emptyLayout.specialityText.text =
            "${doctorModel.title ?: ""} ${doctorModel.specialityName}"
        // The image goes to a DrawableTarget bound to this fragment; a failed load shows black,
        // and the placeholder shows while loading.
        Glide.with(binding.root)
            .load(viewModel.doctor.imagePath)
            .error(ColorDrawable(Color.BLACK))
            .skipMemoryCache(true)
            .placeholder(R.drawable.ic_baseline_emergency_24)
            .into(DrawableTarget(this))

        // A null flag leaves the logo's visibility as the layout sets it.
        when (doctorModel.se7etakDrFlag) {
            true -> {
                binding.emptyLayout.logoImage.visibility = android.view.View.VISIBLE
            }

            false -> {
                binding.emptyLayout.logoImage.visibility = android.view.View.GONE
            }

            null -> {}
        }

        // Only an explicit true shows the promo section; false and null both hide it.
        when (doctorModel.acceptPromoCodes) {
            true -> {
                binding.toolbarLayout.promoCodeLayout.visibility = android.view.View.VISIBLE
            }

            else -> {
                binding.toolbarLayout.promoCodeLayout.visibility = android.view.View.GONE
            }
        }

        when (bookingType) {
            1, 2 -> {
                bindDoctorFees()
            }

            // Subscription mode reuses acceptText and feesText: with 12 remaining days, acceptText
            // reads "12" directly followed by the days string, with no space.
            3 -> {
                binding.toolbarLayout.drFeesLayout.visibility = android.view.View.GONE
                binding.toolbarLayout.drSubscriptionExpirationLayout.visibility =
                    android.view.View.VISIBLE
                binding.toolbarLayout.acceptText.text =
                    "${doctorModel.subscriptionRemainingDays}${LocalizationManager.instance.getString(R.string.days)}"
                binding.toolbarLayout.feesText.text =
                    "${doctorModel.subscriptionRemainingSessions} ${LocalizationManager.instance.getString(R.string.sessions)}"

            }

            else -> {
            }
        }
        bindViews()
        // Appointments are requested first, then observed; each emission runs the block below
        // again.
        viewModel.getDoctorAppointments()
        viewModel.doctorAppointments.observe(this, Observer {
            // A null payload or a null appointments list is ignored, so the calendar stays empty.
            it?.let { doctorAppointmentModel ->
                doctorAppointmentModel.appointments?.let { appointments ->
                    appointments.forEach { appointmentModel ->

                        val date = DateFormatter.formatDate(
                            "yyyy-MM-dd'T'HH:mm:ss", "d MMMM yyyy", appointmentModel.date
                        )
                        // The day string is parsed back, so each calendar holds midnight of that
                        // day in the default time zone and the appointment's time of day is
                        // dropped.
                        val format = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                        val calendar = Calendar.getInstance()

                        // If formatting returned null or parsing fails, the calendar keeps the
                        // current moment and is still added.
                        if (date != null) {
                            try {
                                format.parse(date)?.let { parsed -> calendar.time = parsed }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }

                        listCalendar.add(calendar)
                    }

                    // Preselects the first entry: it moves the calendar there, enables the button
                    // and records the matching appointment and date.
                    if (listCalendar.isNotEmpty()) {
                    binding.calendarView.setDate(listCalendar[0])
                    binding.fab.isEnabled = true

                    selectAppointmentForDate(listCalendar[0].time)

                    selectedDate = listCalendar[0].time.toString()

                    // Tints the button so it looks enabled once a date exists.
                    binding.fab.backgroundTintList =  ContextCompat.getColorStateList(requireContext(),R.color.primary_color)

                    binding.fab.supportImageTintList = ContextCompat.getColorStateList(requireContext(),R.color.white)
                    }

                    datesLoaded = true
                    binding.calendarView.setHighlightedDays(listCalendar)

                    // Day clicks are handled only after appointments have loaded, because the
                    // listener is registered here.
                    binding.calendarView.setOnDayClickListener(CalendarDaySelectListener(this))
                }
            }
        })

        // Mirrors the view model's booking LiveData into selectedAppointment.
        viewModel.booking.observe(this, Observer { appointmentModel ->
            selectedAppointment = appointmentModel
        })

        binding.fab.setOnClickListener(ViewClickListener(this))


    }

    /**
     * Shows fees mode: expirationText holds the fee and expirationValueText the follow-up fee,
     * each followed by the currency string, so a fee of 300 reads "300" plus a space and that
     * string.
     */
    fun bindDoctorFees() {


        binding.toolbarLayout.drFeesLayout.visibility = android.view.View.VISIBLE
        binding.toolbarLayout.drSubscriptionExpirationLayout.visibility = android.view.View.GONE
        binding.toolbarLayout.remainingSessionsLayout.visibility = android.view.View.GONE
        binding.toolbarLayout.expirationText.text =
            "${doctorModel.fees} ${LocalizationManager.instance.getString(R.string.egp)}"

        binding.toolbarLayout.expirationValueText.text =
            "${doctorModel.followUpFees} ${LocalizationManager.instance.getString(R.string.egp)}"

        // The follow-up card shows only when the patient has a follow-up, and it shows the expiry
        // formatted as "d MMMM yyyy". A null leaves the card as it is.
        when (doctorModel.isPatientHaveFollowUp) {
            true -> {
                binding.card.visibility = android.view.View.VISIBLE
                binding.title.text = DateFormatter.formatDate(
                    normalPattern = "d MMMM yyyy",
                    dateString = doctorModel.followUpExpiryDate
                )
            }

            false -> {
                binding.card.visibility = android.view.View.GONE
            }

            null -> {}
        }
    }

    /**
     * Using the activity as owner shares this view model with every fragment in the same activity.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(
            BookingJourneyViewModel::class.java
        )
    }

    /**
     * Assigned in initViews; bindDoctorFees and publishAppointmentChoice need it to be set first.
     */
    lateinit var doctorModel: DoctorModel


    /**
     * Converts selectedDate from the Date.toString form to "d MMMM yyyy". It then posts the
     * doctor, city, type and date under the "choose_appointment_date" key, for any listener
     * registered on that key.
     */
    fun publishAppointmentChoice(appointmentType: String) {
        val specialityName = doctorModel.specialityName
        val doctorName = doctorModel.name
        val cityModel = (viewModel as BookingJourneyViewModel).cityName
        val séauctedDate = DateFormatter.formatDate(
            "EEE MMM dd HH:mm:ss zzz yyyy", "d MMMM yyyy", selectedDate
        )

        setFragmentResult(
            "choose_appointment_date",
            bundleOf(
                "SpecialityName" to specialityName,
                "DoctorName" to doctorName,
                "UserCity" to cityModel,
                "AppointmentType" to appointmentType,
                "DateSelected" to séauctedDate
            )
        )
    }

    /**
     * Formats the date as a day string and parses it back to drop the time, then renders it in
     * "yyyy-MM-dd'T'HH:mm:ss" form, which always ends in T00:00:00. It matches an appointment only
     * if that appointment's date string is exactly equal, case-sensitive. A null date matches
     * nothing.
     */
    fun selectAppointmentForDate(date: Date?) {
        val pattern = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        // Locale.ENGLISH keeps the digits and separators matching the appointment strings whatever
        // the device locale is.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        var appointmentDate: String? = null
        date?.let {
            try {
                val date = pattern.format(it)
                val parsedDate = pattern.parse(date) as Date
                appointmentDate = format.format(parsedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                // On a parse failure the key becomes empty, so only an appointment with an empty
                // date string could match.
                appointmentDate = ""
            }
        }


        appointmentDate?.let { date ->
            viewModel.doctorAppointmentsState.value?.let { doctorAppointmentModel ->
                doctorAppointmentModel.appointments?.forEach { appointmentModel ->
                    if (appointmentModel.date.equals(date, false)) {
                        // The first match wins; the return leaves the whole method, so later
                        // appointments with the same date are never checked.
                        viewModel.bookingState.value = appointmentModel

                        return
                    }
                }
            }

        }

    }


    /**
     * A null flag does nothing. True opens a confirmation dialog and moves to step 1 only if the
     * user confirms. False skips the dialog, clears loading and moves to step 1.
     */
    fun showDateConfirmation(bol: Boolean?, bookingStepOne: Int) {
        bol?.let {
            if (it) {
                DateConfirmationDialog(requireContext(), bookingStepOne) { it ->
                    if (it) {
                        viewModel.loading.value = it
                        viewModel.setStepState(1)

                    }
                }.show()
            } else {
                viewModel.loading.value = false
                viewModel.setStepState(1)

            }

        }

    }

    /**
     * Inflates without a parent, then looks up each required child in a fixed order. The first
     * missing child stops the chain, and the method throws naming that view. The root must be a
     * CoordinatorLayout, or the cast fails.
     */
    override fun inflateBinding(): FragmentBookingStepOneBinding {
        val view = layoutInflater.inflate(R.layout.fragment_booking_step_one, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.btn_appointment_next
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btn_appointment_next)
        if (fab != null) {
            id = R.id.calendar_book_appointment
            val calendarView = ViewBindings.findChildViewById<CalendarView>(view, R.id.calendar_book_appointment)
            if (calendarView != null) {
                id = R.id.cv_follow_up
                val card = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_follow_up)
                if (card != null) {
                    id = R.id.layout_dr_fees
                    val feesView = ViewBindings.findChildViewById<View>(view, R.id.layout_dr_fees)
                    if (feesView != null) {
                        // The fees and title sections are included layouts, so each is wrapped in
                        // its own binding class.
                        val toolbarLayout = LayoutDrFeesBinding.bind(feesView)
                        id = R.id.layout_dr_title
                        val titleView = ViewBindings.findChildViewById<View>(view, R.id.layout_dr_title)
                        if (titleView != null) {
                            val emptyLayout = LayoutDrTitleBinding.bind(titleView)
                            id = R.id.tv_follow_up_date
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_follow_up_date)
                            if (title != null) {
                                return FragmentBookingStepOneBinding(
                                    view as CoordinatorLayout, fab, calendarView, card,
                                    toolbarLayout, emptyLayout, title
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {

        super.onResume()

        // Re-applies highlights on return to the screen; before data loads, the list would be
        // empty anyway.
        if (datesLoaded) {
            binding.calendarView.setHighlightedDays(listCalendar)

        }
    }
}
