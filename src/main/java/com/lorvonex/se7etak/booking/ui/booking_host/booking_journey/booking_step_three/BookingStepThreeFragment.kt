/*
 * Builds and runs the third and final booking step: it shows the chosen doctor, date, time and
 * fees, lets the user apply a promo code, choose anonymity and EMR sharing, then books the slot.
 * The fragment reads doctor, slot and booking data from the activity-scoped
 * BookingJourneyViewModel. Promo validation and booking both send a request through the view model
 * and then handle the response in an observer. The booking response decides between paying through
 * launchZaltevexPayment and confirming directly. Both paths end in onBookingSuccess, which shows a
 * confirmation sheet that opens BookingDetailsActivity.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three

import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.booking.sheets.AppointmentNotesSheet
import app.booking.sheets.BookingConfirmationSheet
import app.booking.sheets.BookingImageTarget
import app.booking.sheets.InjectableBaseFragment
import app.booking.sheets.PromoCodeSheet
import app.ui.binding2.SearchBarBinding2
import app.ui.include.DividerBinding
import com.bumptech.glide.Glide
import com.lorvonex.core.model.DoctorModel
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.AppointmentModel
import com.lorvonex.se7etak.booking.domain.model.AppointmentSlotModel
import com.lorvonex.se7etak.booking.domain.model.PromoCodeModel
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyViewModel
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.session.ConfigStore
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentBookingStepThreeBinding
import databinding.SummaryRowBinding
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import app.payment.ZaltevexPaymentLauncher.launchZaltevexPayment
import app.common.DateFormatter
import app.common.LocalizationManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The Hilt entry point annotation lets versionPref be injected. The binding is built by hand in
 * inflateBinding, and the view model comes from initViewModel.
 */
@AndroidEntryPoint
class BookingStepThreeFragment :
    InjectableBaseFragment<FragmentBookingStepThreeBinding, BookingJourneyViewModel>() {
    /**
     * Supplies the SharedPreferences that hold the localized appointment notes read in
     * onFragmentCreated.
     */
    @Inject
    lateinit var versionPref: ConfigStore
    /**
     * Set by the payment callback before onBookingSuccess runs, which shows it instead of the
     * generic message. It stays null on the zero-fee path.
     */
    private var zaltevexData: String? = null
    /**
     * The latest booking from viewModel.booking. It is read only to log the doctor title in
     * logBookAppointment.
     */
    private var appointment: AppointmentModel? = null
    /**
     * Stays null until viewModel.slot delivers a value. Until then, onBookAppointment and
     * handlePromo do nothing.
     */
    private var slot: AppointmentSlotModel? = null
    /**
     * Holds the last promo code the server accepted, and its id is sent with the booking. An
     * invalid response leaves any earlier accepted code in place.
     */
    private var promoCode: PromoCodeModel? = null
    /**
     * Assigned in onFragmentCreated before any observer or click that casts its binding to
     * SearchBarBinding2, so it must not be touched earlier.
     */
    lateinit var promoCodeBottomSheet: PromoCodeSheet
    /**
     * Built from each booking response so that both the zero-fee branch and the payment callback
     * can pass it to onBookingSuccess.
     */
    var videoChat: VideoChatModel? = null
    /**
     * Holds patientPay from the last booking response. A later tap therefore logs the previous
     * amount as Money, and the first tap logs null.
     */
    private var fees: Double? = null

    // 1 = single appointment, 2 = follow-up, 3 = subscription
    private var appointmentType = 1

    /**
     * The wiring order matters here. promoCodeBottomSheet is created before the promoCodeState
     * observer reads its binding, and the visibility rules in the isLoading observer overwrite
     * appointmentType whenever loading changes.
     */
    override fun onFragmentCreated() {
        viewModel.clearErrors()
        binding.tvDrName.text =
            "${LocalizationManager.instance.getString(R.string.doctor_abbreviation)} ${viewModel.doctor.name ?: ""}"
        binding.tvSpeciality.text =
            "${viewModel.doctor.title ?: ""} ${viewModel.doctor.specialityName ?: ""}"
        binding.layoutFees.tvTitle.text = LocalizationManager.instance.getString(R.string.fees)
        binding.layoutFees.tvValue.text =
            "${viewModel.doctor.fees} ${LocalizationManager.instance.getString(R.string.egp)}"

        // Loads the doctor photo with a black color filter into a custom target built with this
        // fragment, and shows the default doctor icon while loading or when the path is missing.
        Glide.with(binding.root)
            .load(viewModel.doctor.imagePath)
            .transform(ColorFilterTransformation(Color.BLACK))
            .placeholder(R.drawable.ic_doctor_default)
            .into(BookingImageTarget(this))

        viewModel.booking.observe(this) {
            it?.let {
                this.appointment = it
                binding.layoutDate.tvTitle.text = LocalizationManager.instance.getString(R.string.date)
                // Shows the booking date in the "d MMMM yyyy" pattern through DateFormatter.
                binding.layoutDate.tvValue.text = DateFormatter.formatDate(
                    normalPattern = "d MMMM yyyy",
                    dateString = it.date
                )
            }
        }

        viewModel.slot.observe(this) {
            it?.let {
                slot = it
                binding.layoutTime.tvTitle.text = LocalizationManager.instance.getString(R.string.time)
                // The slot start time comes as "yyyy-MM-dd'T'HH:mm:ss" and is shown as "hh:mm a"
                // in the app language. For example, a value ending "T14:30:00" becomes "02:30 PM"
                // in English.
                val inputDate: String? = it.startDate
                val inputFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val mOutputDateFormat =
                    SimpleDateFormat("hh:mm a", Locale(LocalizationManager.instance.getLanguage()))

                var formattedTime: String? = null
                // A null start time leaves formattedTime null, which clears the time text. A
                // string that cannot be parsed shows an empty string after the stack trace is
                // printed.
                if (inputDate != null) {
                    formattedTime = try {
                        val mParsedDate = inputFormat.parse(inputDate) as Date
                        mOutputDateFormat.format(mParsedDate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        ""
                    }
                }
                binding.layoutTime.tvValue.text = formattedTime
            }
        }
        // The nickname field can be edited only while the anonymous switch is on.
        // onBookAppointment also sends the nickname only in that case.
        binding.switchAnonymous.setOnCheckedChangeListener { _, isChecked ->
            binding.etNickname.isEnabled = isChecked
        }
        // The sheet passes the entered coupon text to handlePromo.
        promoCodeBottomSheet = PromoCodeSheet {
            handlePromo(it)
        }
        // Shows the view model's promo message as the sheet hint and ends the loading started in
        // handlePromo.
        viewModel.promoCodeState.observe(this) {
            (promoCodeBottomSheet.binding as SearchBarBinding2).hintText.text = it
            (promoCodeBottomSheet.binding as SearchBarBinding2).hintText.visibility = View.VISIBLE
            hideLoading()
        }
        binding.layoutDiscount.tvTitle.text =
            LocalizationManager.instance.getString(R.string.your_discounted_fees)
        binding.layoutDiscount.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.title2))
        binding.cardPromoCode.setOnClickListener {
            // Shows the sheet only when it is not already added, so a quick second tap does not
            // add the same fragment again.
            promoCodeBottomSheet.takeIf { !it.isAdded }?.show(
                childFragmentManager, promoCodeBottomSheet.tag
            )
        }
        // Picks the Arabic or English notes by the app language. A missing preference becomes an
        // empty string.
        val notes = if (LocalizationManager.instance.getLanguage() == "ar") versionPref.preferences
            .getString("appointment_notes_ar", null)
            ?: "" else versionPref.preferences
            .getString("appointment_notes_en", null) ?: ""
        val appointmentNotes = AppointmentNotesSheet(notes)
        binding.cvNotes.setOnClickListener {
            appointmentNotes.takeIf { !it.isAdded }
                ?.show(childFragmentManager, appointmentNotes.tag)
        }

        // While loading, the screen shows the single-appointment layout, with the promo section
        // only if the doctor accepts promo codes. After loading, currentStep sets both
        // appointmentType and the layout. For example, step 3 hides the anonymous card and the
        // promo section. A step outside 1 to 3 still becomes appointmentType, but it changes no
        // visibility.
        viewModel.isLoading.observe(this) {
            if (it) {
                appointmentType = 1
                binding.cvAnonymous.visibility = View.VISIBLE
                if (viewModel.doctor.acceptPromoCodes == true) {
                    setSectionVisibility(View.VISIBLE)
                } else {
                    setSectionVisibility()
                }
            } else {
                appointmentType = viewModel.currentStep
                when (viewModel.currentStep) {
                    1 -> {
                        binding.cvAnonymous.visibility = View.VISIBLE
                        if (viewModel.doctor.acceptPromoCodes == true) {
                            setSectionVisibility(View.VISIBLE)
                        } else {
                            setSectionVisibility()
                        }
                    }

                    2 -> {
                        binding.cvAnonymous.visibility = View.VISIBLE
                        setSectionVisibility()
                    }

                    3 -> {
                        binding.cvAnonymous.visibility = View.GONE
                        setSectionVisibility()
                    }
                }
            }
        }
        // Animates size changes of views inside ll when sections are shown or hidden. It needs ll
        // to have a non-null LayoutTransition.
        binding.ll.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        binding.btnAppointmentNext.setOnClickListener {
            onBookAppointment()
        }
    }

    /**
     * Hides the promo card, its prompt and the fees row together, because no other visibility is
     * passed.
     */
    private fun setSectionVisibility(visibility: Int = View.GONE) {
        with(binding) {
            cardPromoCode.visibility = visibility
            tvHavePromoCode.visibility = visibility
            layoutFees.root.visibility = visibility
        }
    }

    /**
     * Does nothing until a slot has arrived. Each tap logs the event, shows loading and sends a
     * booking request, and that request's response hides the loading again.
     */
    fun onBookAppointment() {
        slot?.let {
            val type =
                if (appointmentType == 1) "SingleAppointment" else if (appointmentType == 2) "FollowUp" else if (appointmentType == 3) "Subscription" else ""
            logBookAppointment(type)
            showLoading()
            // The nickname goes with an anonymous booking only; an accepted promo code applies to it.
            viewModel.bookAppointment(
                it, appointmentType, binding.switchAnonymous.isChecked, binding.cbShowEmr.isChecked,
                binding.etNickname.text?.toString()?.takeIf { name -> binding.switchAnonymous.isChecked && name.isNotBlank() },
                promoCode?.promoCodeId
            ).observe(this) { response ->
                hideLoading()
                // A patientPay of 0.0 skips payment and confirms directly, and 150.0 launches the
                // payment. When patientPay is null the default of 1.0 picks the payment branch,
                // but a null data then launches nothing.
                fees = response.data?.patientPay
                videoChat = response.data?.let { bookedAppointment ->
                    VideoChatModel(
                        bookedAppointment.id,
                        bookedAppointment.doctor?.let { doctor ->
                            DoctorModel(
                                doctor.id,
                                doctor.name,
                                doctor.imagePath,
                                doctor.title,
                                doctor.specialityName,
                                doctor.description,
                                doctor.typeId
                            )
                        }
                    )
                }
                // A booking without fees is confirmed directly, otherwise it goes through Zaltevex
                if ((response.data?.patientPay ?: 1.0) > 0.0) {
                    // launchZaltevexPayment needs the booking id, reference number and amount as
                    // strings. With a null referenceNo this passes the text "null".
                    response.data?.let { bookedAppointment ->
                        launchZaltevex(bookedAppointment)
                    }
                } else {
                    videoChat?.let { chat -> onBookingSuccess(chat) }
                }
            }
        }
    }

    private fun launchZaltevex(bookedAppointment: AppointmentModel) {
        requireActivity().launchZaltevexPayment(
            bookedAppointment.id.toString(),
            bookedAppointment.referenceNo.toString(),
            bookedAppointment.patientPay.toString(),
            { data: String ->
                zaltevexData = data
                // zaltevexData is stored first so that onBookingSuccess shows the payment result
                // text. Nothing happens here if the booking response gave no data for videoChat.
                videoChat?.let { onBookingSuccess(it) }
            }
        )
    }

    /**
     * Logs the book_appointment event with the doctor, city, type and switch states. Age, gender,
     * location and lab use fixed values, and Money is the fee from the previous response.
     */
    private fun logBookAppointment(type: String) {
        logEvent(
            "book_appointment", bundleOf(
                "CategoryType" to "BookAnAppointment",
                "SpecialityName" to viewModel.doctor.specialityName,
                "DoctorName" to viewModel.doctor.name,
                "Location" to "Others",
                "LabName" to "Others",
                "Money" to fees,
                "UserAge" to -1,
                "UserGender" to "",
                "DoctorAge" to -1,
                "DoctorGender" to "",
                "DoctorTitle" to appointment?.doctor?.title,
                "UserCity" to viewModel.cityName,
                "AppointmentType" to type,
                "IsAnonymous" to binding.switchAnonymous.isChecked,
                "ShareEMR" to binding.cbShowEmr.isChecked
            )
        )
    }

    /**
     * An empty coupon shows an error and sends no request. A coupon of only spaces is still sent,
     * because only emptiness is checked.
     */
    private fun handlePromo(coupon: String) {
        if (coupon.isNotEmpty()) {
            showLoading()
            (promoCodeBottomSheet.binding as SearchBarBinding2).hintText.text = ""
            slot?.let {
                viewModel.validatePromoCode(
                    it,
                    appointmentType, coupon
                ) {
                    // The trailing lambda logs a NotValid result at the doctor's full fee whenever
                    // the view model invokes it. Nothing is logged when the doctor's fees are
                    // null.
                    val type =
                        if (appointmentType == 1) "SingleAppointment" else if (appointmentType == 2) "FollowUp" else if (appointmentType == 3) "Subscription" else ""

                    viewModel.doctor.fees?.let { fees ->
                        logConfirmedPromo(
                            type, coupon, "NotValid",
                            fees
                        )
                    }
                }.observe(this@BookingStepThreeFragment) {
                    // Every response, accepted or not, goes through promoResponse, which also
                    // hides the loading and dismisses the sheet.
                    promoResponse(it, coupon)
                }
            }
        } else {
            showError(LocalizationManager.instance.getString(R.string.please_enter_promo_code))
        }
    }

    /**
     * An accepted code is stored for the booking request and its UI is shown: the coupon text, the
     * divider, the discount row and the discounted fees. The log always runs afterwards. With fees
     * of 300 and discountedFees of 240, it logs Valid with a discount of 60. A rejected code logs
     * NotValid at 300, so the discount is 0.
     */
    private fun promoResponse(
        response: BaseResponse<PromoCodeModel>,
        coupon: String,
    ) {
        hideLoading()
        response.data?.let { promoData ->
            promoCode = promoData
            (promoCodeBottomSheet.binding as SearchBarBinding2).inputField.setText(coupon)
            binding.tvPromoCode.text = coupon
            binding.tvPromoCode.visibility = View.VISIBLE
            binding.tvPromoHint.visibility = View.GONE
            binding.layoutDividerPromo.root.visibility = View.VISIBLE
            binding.flPromoCode.visibility = View.VISIBLE
            binding.layoutDiscount.tvValue.text =
                "${promoData.discountedFees} ${LocalizationManager.instance.getString(R.string.egp)}"
        }
        var loggedFees: Double? = viewModel.doctor.fees
        val resType =
            if (appointmentType == 1) "SingleAppointment" else if (appointmentType == 2) "FollowUp" else if (appointmentType == 3) "Subscription" else ""
        val status = if (response.data == null) {
            "NotValid"
        } else {
            loggedFees = response.data?.discountedFees
            "Valid"
        }
        // Nothing is logged when the fee is null, such as an accepted code whose discountedFees is
        // null.
        loggedFees?.let {
            logConfirmedPromo(
                resType,
                coupon,
                status,
                it
            )
        }
        // The sheet closes after every response, including a rejected code. The rejected case
        // leaves the screen's promo section unchanged.
        promoCodeBottomSheet.dismiss()
    }

    /**
     * Inflates the layout without a parent and looks up every child by id. Included rows are bound
     * through SummaryRowBinding and DividerBinding. Any missing id fails at once with its resource
     * name, and a root that is not a CoordinatorLayout fails the cast.
     */
    override fun inflateBinding(): FragmentBookingStepThreeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_booking_step_three, null, false)

        // Returns Nothing, so it can sit on the right of each elvis while the lookup value stays
        // non-null.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val btnAppointmentNext = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.btn_appointment_next)
            ?: missingView(R.id.btn_appointment_next)
        val cardPromoCode = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_promo_code)
            ?: missingView(R.id.card_promo_code)
        val cbShowEmr = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.cb_show_emr)
            ?: missingView(R.id.cb_show_emr)
        val cvAnonymous = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_anonymous)
            ?: missingView(R.id.cv_anonymous)
        val cvBookingSummery = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_booking_summery)
            ?: missingView(R.id.cv_booking_summery)
        val cvNotes = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_notes)
            ?: missingView(R.id.cv_notes)
        val etNickname = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_nickname)
            ?: missingView(R.id.et_nickname)
        val flPromoCode = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_promo_code)
            ?: missingView(R.id.fl_promo_code)
        val guideline1 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_1)
            ?: missingView(R.id.guideline_1)
        val guideline2 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_2)
            ?: missingView(R.id.guideline_2)
        val ilNickname = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.il_nickname)
            ?: missingView(R.id.il_nickname)
        val ivAnonymous = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_anonymous)
            ?: missingView(R.id.iv_anonymous)
        val ivArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_arrow)
            ?: missingView(R.id.iv_arrow)
        val ivDoctor = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_doctor)
            ?: missingView(R.id.iv_doctor)
        val ivNotes = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_notes)
            ?: missingView(R.id.iv_notes)
        val layoutDateView = ViewBindings.findChildViewById<View>(view, R.id.layout_date)
            ?: missingView(R.id.layout_date)
        val layoutDate = SummaryRowBinding.bind(layoutDateView)
        val layoutDiscountView = ViewBindings.findChildViewById<View>(view, R.id.layout_discount)
            ?: missingView(R.id.layout_discount)
        val layoutDiscount = SummaryRowBinding.bind(layoutDiscountView)
        val layoutDividerView = ViewBindings.findChildViewById<View>(view, R.id.layout_divider)
            ?: missingView(R.id.layout_divider)
        val layoutDivider = DividerBinding.bind(layoutDividerView)
        val layoutDividerPromoView = ViewBindings.findChildViewById<View>(view, R.id.layout_divider_promo)
            ?: missingView(R.id.layout_divider_promo)
        val layoutDividerPromo = DividerBinding.bind(layoutDividerPromoView)
        val layoutFeesView = ViewBindings.findChildViewById<View>(view, R.id.layout_fees)
            ?: missingView(R.id.layout_fees)
        val layoutFees = SummaryRowBinding.bind(layoutFeesView)
        val layoutTimeView = ViewBindings.findChildViewById<View>(view, R.id.layout_time)
            ?: missingView(R.id.layout_time)
        val layoutTime = SummaryRowBinding.bind(layoutTimeView)
        val ll = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll)
            ?: missingView(R.id.ll)
        val llAnonymous = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_anonymous)
            ?: missingView(R.id.ll_anonymous)
        val switchAnonymous = ViewBindings.findChildViewById<SwitchMaterial>(view, R.id.switch_anonymous)
            ?: missingView(R.id.switch_anonymous)
        val tvAnonymous = ViewBindings.findChildViewById<TextView>(view, R.id.tv_anonymous)
            ?: missingView(R.id.tv_anonymous)
        val tvAnonymousWarning = ViewBindings.findChildViewById<TextView>(view, R.id.tv_anonymous_warning)
            ?: missingView(R.id.tv_anonymous_warning)
        val tvDrName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dr_name)
            ?: missingView(R.id.tv_dr_name)
        val tvHavePromoCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_have_promo_code)
            ?: missingView(R.id.tv_have_promo_code)
        val tvNotes = ViewBindings.findChildViewById<TextView>(view, R.id.tv_notes)
            ?: missingView(R.id.tv_notes)
        val tvNotesDetails = ViewBindings.findChildViewById<TextView>(view, R.id.tv_notes_details)
            ?: missingView(R.id.tv_notes_details)
        val tvPromoCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_promo_code)
            ?: missingView(R.id.tv_promo_code)
        val tvPromoHint = ViewBindings.findChildViewById<TextView>(view, R.id.tv_promo_hint)
            ?: missingView(R.id.tv_promo_hint)
        val tvSpeciality = ViewBindings.findChildViewById<TextView>(view, R.id.tv_speciality)
            ?: missingView(R.id.tv_speciality)
        // The arguments must follow the order of the FragmentBookingStepThreeBinding constructor.
        // Views of the same type, such as the many TextViews, would swap silently if reordered.
        return FragmentBookingStepThreeBinding(
            view as CoordinatorLayout,
            btnAppointmentNext, cardPromoCode, cbShowEmr, cvAnonymous, cvBookingSummery, cvNotes,
            etNickname, flPromoCode, guideline1, guideline2,
            ilNickname, ivAnonymous, ivArrow, ivDoctor, ivNotes,
            layoutDate, layoutDiscount, layoutDivider, layoutDividerPromo, layoutFees, layoutTime,
            ll, llAnonymous, switchAnonymous, tvAnonymous,
            tvAnonymousWarning, tvDrName, tvHavePromoCode, tvNotes, tvNotesDetails,
            tvPromoCode, tvPromoHint, tvSpeciality
        )
    }

    /**
     * DiscountValue is the doctor's fee minus feesValue, and it is null when the doctor has no
     * fee. For example, 300 and 240 give 60.
     */
    fun logConfirmedPromo(typeValue: String, promoValue: String, statusValue: String, feesValue: Double) {
        logEvent(
            "confirmed_promocode", bundleOf(
                "SpecialityName" to viewModel.doctor.specialityName,
                "DoctorName" to viewModel.doctor.name,
                "UserCity" to viewModel.cityName,
                "AppointmentType" to typeValue,
                "PromoCodeNumber" to promoValue,
                "VerificationResult" to statusValue,
                "DiscountValue" to (viewModel.doctor.fees?.minus(feesValue)),
                "OriginalFees" to viewModel.doctor.fees,
                "FeesAfterDiscount" to feesValue
            )
        )
    }

    /**
     * Logs what the user did in the confirmation sheet. The payment method is always recorded as
     * "zaltevex", even on the zero-fee path.
     */
    private fun logBookingConfirmationPopup(type: String, action: String) {
        logEvent(
            "view_booking_confirmation_popup", bundleOf(
                "SpecialityName" to viewModel.doctor.specialityName,
                "DoctorName" to viewModel.doctor.name,
                "UserCity" to viewModel.cityName,
                "AppointmentType" to type,
                "PaymentMethod" to "zaltevex",
                "Action" to action
            )
        )
    }

    /**
     * Shows the payment text or the generic success message, then opens the confirmation sheet.
     * The sheet's first callback finishes the activity and opens BookingDetailsActivity with the
     * VideoChatModel under "request_id". The start still works after finish(), because finish only
     * schedules the activity to close. The second callback logs the action string the sheet
     * passes, but only for appointment types 1 to 3.
     */
    fun onBookingSuccess(videoChat: VideoChatModel) {
        // Text returned by Zaltevex takes precedence over the generic success message.
        showMessage(zaltevexData ?: LocalizationManager.instance.getString(R.string.payment_succeeded))
        val sheet = BookingConfirmationSheet(
            zaltevexData ?: "", {
                requireActivity().finish()
                val intent = Intent(requireContext(), BookingDetailsActivity::class.java)
                intent.putExtra("request_id", videoChat)
                requireActivity().startActivity(intent)
            }, {
                val type = when (appointmentType) {
                    1 -> "SingleAppointment"
                    2 -> "FollowUp"
                    3 -> "Subscription"
                    else -> null
                }

                if (type != null) {
                    logBookingConfirmationPopup(type, it)
                }
            })
        if (!sheet.isAdded) {
            sheet.show(childFragmentManager, sheet.tag)
        }
    }

    /**
     * Takes the view model from the activity, so all booking steps share the same doctor, slot,
     * booking and loading state.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[BookingJourneyViewModel::class.java]
    }
}
