/*
 * Shows the first booking step for a chosen doctor, using a view model shared with the hosting
 * activity. bindDoctorData copies the doctor and the step index out of that view model, fills the
 * header and the fee or subscription panel, sets up the calendar, requests the doctor's
 * appointments and registers observers for them. A calendar date is turned into a day string and
 * matched against the loaded appointments to set the selected appointment. The next button either
 * advances straight away or first compares the appointment with an expiry date and may ask for
 * confirmation.
 */
package com.lorvonex.booking.ui.booking_host.booking_journey.booking_step_one

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lorvonex.booking.databinding.FragmentBookingStepOneBinding
import com.lorvonex.booking.model.AppointmentModel
import com.lorvonex.booking.ui.booking_host.booking_journey.BookingJourneyViewModel
import com.lorvonex.booking.ui.booking_host.booking_journey.dialog.DateConfirmationDialog
import com.lorvonex.call.model.DoctorModel
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class BookingStepOneFragment : Hilt_BookingStepOneFragment() {

    /**
     * Holds the last confirmation dialog built by showDateConfirmation; null until one is shown.
     */
    var activeDialog: DateConfirmationDialog? = null
    lateinit var doctorModel: DoctorModel
    lateinit var selectedAppointment: AppointmentModel
    /**
     * isHighlighted and highlightedDays are public and are only read here, in onResume, to put the
     * highlights back on the calendar.
     */
    var isHighlighted = false
    val highlightedDays: MutableList<Calendar> = ArrayList()
    var currentStep = FIRST_STEP


    /**
     * Inflates with the fragment's layoutInflater and returns the binding as a plain ViewBinding,
     * so every use below casts it back to FragmentBookingStepOneBinding.
     */
    override fun inflateBinding(): ViewBinding {
        return FragmentBookingStepOneBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        if (isHighlighted)
            (binding as FragmentBookingStepOneBinding).calendar.setHighlightedDays(highlightedDays)
    }

    override fun initViewModel() {
        // Scoped to the activity, not the fragment, so this fragment reads the doctor, step and
        // appointments that the other journey screens also see.
        viewModel = ViewModelProvider(requireActivity())[BookingJourneyViewModel::class.java]
    }

    override fun bindDoctorData() {
        (viewModel as BookingJourneyViewModel).apply {
            doctorModel = doctor
            // This index decides both the fee panel shown below and what the next button does.
            currentStep = selectedIndex
        }

        (binding as FragmentBookingStepOneBinding).apply {
            "${doctorModel.title} ${doctorModel.name}".also {
                layoutDrTitle.tvDrName.text = it
            }
            layoutDrTitle.tvSpeciality.text = doctorModel.specialityName
            Glide.with(root)
                .load("https://backend.example/" + (viewModel as BookingJourneyViewModel).doctor.imagePath)
                .placeholder(ColorDrawable(Color.BLACK))
                .skipMemoryCache(true)
                .error(R.drawable.ic_doctor_placeholder)
                .into(DoctorImageListener(this@BookingStepOneFragment))
            // A null flag leaves the badge's visibility as the layout set it.
            doctorModel.se7etakDrFlag?.let {
                if (it) layoutDrTitle.cvSe7etak.visibility = View.VISIBLE else layoutDrTitle.cvSe7etak.visibility = View.GONE
            }

            // A null acceptPromoCodes counts as false and hides the promo code row.
            if(doctorModel.acceptPromoCodes == true)
                layoutDrFees.clPromoCode.visibility = View.VISIBLE
            else
                layoutDrFees.clPromoCode.visibility = View.GONE

            // Any value other than the three step constants leaves the fee panel as the layout set
            // it.
            when (currentStep) {
                SECOND_STEP -> {
                    showDrFees()
                }
                THIRD_STEP -> {
                    // Subscription visits show remaining days and sessions in place of the fees.
                    layoutDrFees.llDrFees.visibility = View.GONE
                    layoutDrFees.llDrSubscriptionExpiration.visibility = View.VISIBLE
                    layoutDrFees.tvExpirationValue.text =
                        "${doctorModel.subscriptionRemainingDays}${LocalizationManager.instance.getString(
                            R.string.days)}"

                    layoutDrFees.tvRemainingSessionsValue.text =
                        "${doctorModel.subscriptionRemainingSessions} ${LocalizationManager.instance.getString(
                            R.string.sessions)}"
                }
                FIRST_STEP -> {
                    showDrFees()
                }
            }
        }
        setupCalendar()

        (viewModel as BookingJourneyViewModel).apply {

            // The appointment list is requested before the observers are attached; the two
            // observers receive this fragment so they can update it.
            getDoctorAppointments()
            appointmentsData.observe(this@BookingStepOneFragment, AppointmentsObserver(this@BookingStepOneFragment))
            appointmentData.observe(this@BookingStepOneFragment, AppointmentObserver(this@BookingStepOneFragment))

        }

        (binding as FragmentBookingStepOneBinding).fabNext.setOnClickListener {
            // On the first step the button advances with no date check.
            if (currentStep == FIRST_STEP)
                (viewModel as BookingJourneyViewModel).setStep(FIRST_STEP)
            else if (currentStep == SECOND_STEP || currentStep == THIRD_STEP) {

                // This is null when the appointment has no date, and showDateConfirmation then
                // does nothing. A parse failure counts as past expiry, so the user still gets the
                // confirmation dialog; a missing expiry date does not.
                val isPastExpiryDateVisit: Boolean? = try {
                    val appointmentDate: String? = selectedAppointment.date
                    val expiryDate: String? =
                        if (currentStep == SECOND_STEP) doctorModel.followUpExpiryDate
                        else doctorModel.subscribeExpiryDate

                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
                    )
                    // The result is null if the appointment has no date, false if there is no
                    // expiry date, and otherwise whether the appointment is strictly after the
                    // expiry, so an appointment one day past expiry gives true and one on the
                    // expiry instant gives false.
                    appointmentDate?.let { sdf.parse(it) }
                        ?.let { appt -> expiryDate?.let { appt.after(sdf.parse(it)) } ?: false }
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                    true
                }

                showDateConfirmation(isPastExpiryDateVisit, currentStep)
            }
        }
    }

    private fun showDateConfirmation(
        isPastExpiryDateVisit: Boolean?,
        selectedIndex: Int
    ) {
        // Null does nothing; true advances only when the dialog reports true; false clears busy
        // and advances at once.
        if (isPastExpiryDateVisit != null) {
            if (isPastExpiryDateVisit) {
                // The dialog gets the step index, and its callback sets busy to the state it
                // receives before moving on.
                activeDialog = DateConfirmationDialog(
                    requireContext(),
                    selectedIndex
                ) { state ->
                    if (state) {
                        (viewModel as BookingJourneyViewModel).busy.value = state
                        (viewModel as BookingJourneyViewModel).setStep(
                            1
                        )
                    }
                }
                activeDialog?.show()
            } else {
                (viewModel as BookingJourneyViewModel).busy.value =
                    false
                (viewModel as BookingJourneyViewModel).setStep(1)
            }
        }
    }

    /**
     * Shared by the first and second steps: shows the normal and follow-up fees, each followed by
     * the localized currency label, and hides both subscription layouts.
     */
    private fun showDrFees() {
        (binding as FragmentBookingStepOneBinding).apply {
            layoutDrFees.llDrFees.visibility = View.VISIBLE
            layoutDrFees.llDrSubscriptionExpiration.visibility = View.GONE
            layoutDrFees.clSubscription.visibility = View.GONE
            layoutDrFees.tvFees.text = buildString {
                append("${doctorModel.fees} ")
                append(LocalizationManager.instance.getString(R.string.egp))
            }
            layoutDrFees.tvFollowUpFees.text = buildString {
                append("${doctorModel.followUpFees} ")
                append(LocalizationManager.instance.getString(R.string.egp))
            }
            // A null isPatientHaveFollowUp leaves the follow-up card's visibility unchanged.
            doctorModel.isPatientHaveFollowUp?.let {
                if (it) {
                    cvFollowUp.visibility = View.VISIBLE
                    // Reformats the follow-up expiry from the API pattern into the app's language;
                    // a missing or unparsable date leaves the text empty.
                    tvFollowUpDate.text = run {
                        val inputFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        val sdf = SimpleDateFormat(
                            "d MMMM yyyy", Locale(
                                LocalizationManager.instance.getLanguage()
                            )
                        )
                        var expiryDate = ""
                        doctorModel.followUpExpiryDate?.let {
                            expiryDate = try {
                                val inputDate = inputFormat.parse(it)
                                sdf.format(inputDate)
                            } catch (ex: ParseException) {
                                ex.printStackTrace()
                                ""
                            }
                        }
                        expiryDate
                    }
                } else cvFollowUp.visibility = View.GONE
            }
        }
    }

    /**
     * Called with a calendar date; a null date selects nothing, and the first appointment whose
     * date contains the day string is set in the view model.
     */
    fun selectAppointmentForDate(date: Date?) {
        var clickedDay: String? = null
        val sdf = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        if (date != null) {
            // Formatting to "d MMMM yyyy" and parsing back drops the time of day, so the
            // re-formatted string always ends in T00:00:00 and can match appointment dates that
            // start at midnight.
            clickedDay = try {
                val strDate: String = sdf.format(date)
                inputFormat.format(sdf.parse(strDate))
            } catch (ex: ParseException) {
                ex.printStackTrace()
                ""
            }.toString()
        }
        clickedDay?.let { currentDate ->
            (viewModel as BookingJourneyViewModel).appointments.value?.appointments?.let { it ->
                it.forEach { appointmentModel ->
                    if (appointmentModel.date.contains(currentDate)) {
                        (viewModel as BookingJourneyViewModel).appointment.value = appointmentModel
                        // Returning here stops at the first match, so later appointments on the
                        // same day are never chosen.
                        return
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * These values are compared with the view model's selectedIndex, so they have to use the
         * same numbering as that index.
         */
        private const val FIRST_STEP = 1
        private const val SECOND_STEP = 2
        private const val THIRD_STEP = 3
    }

}
