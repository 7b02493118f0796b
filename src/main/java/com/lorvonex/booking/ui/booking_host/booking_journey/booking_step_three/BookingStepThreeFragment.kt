/*
 * Shows the last step of an appointment booking: the doctor's details, the chosen date and time,
 * the fees, an optional promo code and an anonymous-booking option, then books the slot. It reads
 * and writes an activity-scoped BookingJourneyViewModel shared with the earlier steps, and its
 * observers fill fields that the click handlers read later. selectedSlot comes from slotData,
 * paymentType from busyData and selectedIndex, promoCode from promo validation, and successMessage
 * from the booking response. Promo validation and booking do nothing until slotData has delivered
 * a slot. After booking, any paymentType other than 3 goes through PaymentActivity, whose result
 * is handled in onActivityResult; type 3 goes straight to the confirmation sheet.
 */
package com.lorvonex.booking.ui.booking_host.booking_journey.booking_step_three

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvonex.booking.bottom_sheet.AppointmentNotesBottomSheet
import com.lorvonex.booking.bottom_sheet.BookingConfirmationBottomSheet
import com.lorvonex.booking.bottom_sheet.PromoCodeBottomSheet
import com.lorvonex.booking.data.PromoCode
import com.lorvonex.booking.databinding.FragmentBookingStepThreeBinding
import com.lorvonex.booking.model.AppointmentSlotModel
import com.lorvonex.booking.model.BookAppointmentResponse
import com.lorvonex.booking.ui.booking_host.booking_journey.BookingJourneyViewModel
import com.lorvonex.booking.ui.payment.PaymentActivity
import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.prefs.version.VersionPreferences
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects versionPref before setupViews reads the localized appointment notes from it.
 */
@AndroidEntryPoint
class BookingStepThreeFragment : BaseFragment<FragmentBookingStepThreeBinding, BookingJourneyViewModel>() {

    @Inject
    lateinit var versionPref: VersionPreferences

    /**
     * Built inside setupViews and captured by its own callback, so it is always assigned before
     * the promo card's click listener can show it.
     */
    private lateinit var promoCodeBottomSheet: PromoCodeBottomSheet

    /**
     * Stays null until slotData emits; while it is null, promo validation and the finish button
     * silently do nothing.
     */
    private var selectedSlot: AppointmentSlotModel? = null
    /**
     * Starts at 1 and is overwritten by the busyData observer. It is sent with both validation and
     * booking, and the value 3 skips PaymentActivity.
     */
    private var paymentType = 1
    /**
     * Set from the booking response and read later by showBookingSuccess, which may run only after
     * PaymentActivity returns.
     */
    private var successMessage: String? = null

    /**
     * Holds the last successfully validated code, and only its ID is sent when booking. A null
     * value books without a promo code.
     */
    private var promoCode: PromoCode? = null

    override fun setupViews() {
        (viewModel as BookingJourneyViewModel).also {

            // If both title and name are null, the text becomes a single space.
            binding.tvDrName.text = "${it.doctor.title ?: ""} ${it.doctor.name ?: ""}"
            binding.tvSpeciality.text = it.doctor.specialityName ?: ""

            binding.layoutFees.tvTitle.text = LocalizationManager.instance.getString(R.string.fees)
            binding.layoutFees.tvValue.text =
                "${it.doctor.fees} ${LocalizationManager.instance.getString(R.string.egp)}"

            // A CustomTarget sets the drawable by hand, and skipMemoryCache makes Glide skip the
            // memory cache for this image. A failed load shows a black drawable.
            Glide.with(binding.root)
                .load("https://media.clinic.example/${it.doctor.imagePath}")
                .error(ColorDrawable(Color.BLACK))
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_doctor_placeholder)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.ivDoctor.setImageDrawable(resource)
                    }

                    // Glide calls this when the resource is released, so the view switches to the
                    // placeholder instead of holding a drawable that is no longer valid.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.ivDoctor.setImageDrawable(placeholder)
                    }
                })

            // Both this observer and slotData write layoutTime.tvValue, so whichever emits last
            // decides the text shown.
            it.appointmentData.observe(this) { appointment ->
                binding.layoutTime.tvValue.text = appointment
            }

            it.slotData.observe(this) { slot ->
                selectedSlot = slot

                binding.layoutDate.tvValue.text = slot.date ?: ""
                binding.layoutTime.tvTitle.text = getString(R.string.time)
                binding.layoutTime.tvValue.text =
                    slot.slots?.firstOrNull()?.startTime ?: ""
            }

            // Turning the switch off hides the nickname row without clearing it. Booking ignores
            // the nickname and the EMR box while the switch is off.
            binding.switchAnonymous.setOnCheckedChangeListener { _, enabled ->
                binding.llAnonymous.visibility = if (enabled) View.VISIBLE else View.GONE
                if (enabled) {
                    binding.etNickname.requestFocus()
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(binding.etNickname, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            // An empty submission keeps the sheet open and shows a message. A non-empty one closes
            // the sheet and observes the LiveData returned by validatePromoCode, with this
            // fragment as lifecycle owner.
            promoCodeBottomSheet = PromoCodeBottomSheet { promoCodeStr ->
                if (promoCodeStr.isNotEmpty()) {
                    promoCodeBottomSheet.dismiss()
                    hideKeyboard()
                    selectedSlot?.let { slot ->
                        (viewModel as BookingJourneyViewModel)
                            .validatePromoCode(
                                slot,
                                paymentType,
                                promoCodeStr
                            ).observe(this) { result ->
                                (result as? PromoCode)?.let { code ->
                                    promoCode = code

                                    // On a valid code, the plain fees row and its divider are
                                    // swapped for the discounted-fees row and the promo divider.
                                    binding.layoutFees.root.visibility = View.GONE
                                    binding.layoutDiscount.root.visibility = View.VISIBLE
                                    binding.layoutDivider.root.visibility = View.GONE
                                    binding.layoutDividerPromo.root.visibility = View.VISIBLE

                                    binding.layoutDiscount.tvValue.text =
                                        "${code.discountPrice} ${getString(R.string.egp)}"
                                    binding.tvPromoCode.text = promoCodeStr
                                    // A percentage above zero picks the percentage hint. For
                                    // example, 20.0 fills it with "20.0", while 0.0 falls back to
                                    // the fixed-amount hint built from discountPrice.
                                    binding.tvPromoHint.text =
                                        if (code.promoCodePercentage > 0.0)
                                            getString(R.string._0_off_promo_code_hint, code.noOfUsesLeft.toString(), code.promoCodePercentage.toString())
                                        else
                                            getString(R.string._0_egp_off_promo_code_hint, code.noOfUsesLeft.toString(), code.discountPrice.toString())
                                }
                            }
                    }
                } else
                    showMessage(LocalizationManager.instance.getString(R.string.please_enter_promo_code))
            }

            binding.layoutDiscount.tvTitle.text =
                LocalizationManager.instance.getString(R.string.your_discounted_fees)
            binding.layoutDiscount.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            binding.cvPromoCode.setOnClickListener {
                promoCodeBottomSheet.show(childFragmentManager, promoCodeBottomSheet.tag)
            }

            // Any language other than "ar" reads the English notes key. A missing value becomes an
            // empty string.
            val appointmentNotes = when (LocalizationManager.instance.getLanguage()) {
                "ar" -> versionPref.sharedPrefManager.getString("appointment_notes_ar")
                else -> versionPref.sharedPrefManager.getString("appointment_notes_en")
            } ?: ""

            val bottomSheet = AppointmentNotesBottomSheet(appointmentNotes)

            binding.cvNotes.setOnClickListener {
                bottomSheet.show(childFragmentManager, bottomSheet.tag)
            }

            // When busy, paymentType is forced to 1. Otherwise it copies selectedIndex. Reaching
            // the final setPromoVisibility() hides the promo card, its label and the fees row, and
            // the early returns exist to keep them visible when the doctor accepts promo codes.
            // For example, not busy with selectedIndex 2 shows the anonymous card but hides the
            // promo controls. An index outside 1 to 3 returns without changing any visibility.
            it.busyData.observe(this) { busy ->
                if (busy) {
                    paymentType = 1
                    binding.cvAnonymous.visibility = View.VISIBLE
                    if (it.doctor.acceptPromoCodes == true) {
                        setPromoVisibility(View.VISIBLE)
                        return@observe
                    }
                } else {
                    paymentType = (viewModel as BookingJourneyViewModel).selectedIndex
                    when ((viewModel as BookingJourneyViewModel).selectedIndex) {
                        1 -> {
                            binding.cvAnonymous.visibility = View.VISIBLE
                            if (it.doctor.acceptPromoCodes == true) {
                                setPromoVisibility(View.VISIBLE)
                                return@observe
                            }
                        }
                        2 -> {
                            binding.cvAnonymous.visibility = View.VISIBLE
                        }
                        3 -> {
                            binding.cvAnonymous.visibility = View.GONE
                        }
                        else -> return@observe
                    }
                }
                setPromoVisibility()
            }

            // Enabling CHANGING on the container's LayoutTransition animates size changes as rows
            // are shown and hidden by the observers above.
            with(binding.ll.layoutTransition) {
                enableTransitionType(LayoutTransition.CHANGING)
            }

            binding.fabFinish.setOnClickListener {
                val isAnonymous = binding.switchAnonymous.isChecked
                val nickName = binding.etNickname.text.toString().trim()
                val emrChecked = binding.cbShowEmr.isChecked

                // A nickname is required only when the booking is anonymous and selectedIndex is
                // not 3.
                if ((viewModel as BookingJourneyViewModel).selectedIndex != 3 && isAnonymous && nickName.isEmpty())
                    showMessage(LocalizationManager.instance.getString(R.string.please_enter_a_nickname))
                else {
                    hideKeyboard()
                    selectedSlot?.let { slot ->
                        (viewModel as BookingJourneyViewModel).bookAppointment(
                            slot,
                            paymentType,
                            isAnonymous,
                            if (isAnonymous) emrChecked else false,
                            if (isAnonymous) nickName else null,
                            promoCode?.promoCodeID
                        ).observe(this) { response ->
                            successMessage = (response as? BookAppointmentResponse)?.message

                            // Request code 1 is the value that onActivityResult checks for this
                            // payment result.
                            if (paymentType != 3)
                                startActivityForResult(
                                    PaymentActivity.newInstance(
                                        requireActivity(),
                                        successMessage ?: "",
                                        response
                                    ),
                                    1
                                )
                            else
                                showBookingSuccess()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the booking's success message, or a generic payment-succeeded text if there is none.
     * It then opens a confirmation sheet whose callback finishes the host activity.
     */
    private fun showBookingSuccess() {
        showSuccessMessage(
            successMessage ?: LocalizationManager.instance.getString(R.string.payment_succeeded)
        )
        BookingConfirmationBottomSheet(successMessage ?: "") {
            requireActivity().finish()
        }.apply {
            if (!isAdded) show(this@BookingStepThreeFragment.childFragmentManager, this.tag)
        }
    }

    /**
     * Defaults to GONE. The same value also applies to the fees row, so showing promo controls
     * also brings back the fees row that a validated code had hidden.
     */
    private fun setPromoVisibility(visibility: Int = View.GONE) {
        binding.cvPromoCode.visibility = visibility
        binding.tvHavePromoCode.visibility = visibility
        binding.layoutFees.root.visibility = visibility
    }

    /**
     * Scoping the ViewModel to the activity lets this step see the doctor, slot and selection
     * chosen in earlier steps.
     */
    override fun initViewModel() {
        ViewModelProvider(requireActivity()).get(BookingJourneyViewModel::class.java)
            .also { viewModel ->
                setViewModel(viewModel)
            }
    }

    override fun createBinding(): FragmentBookingStepThreeBinding {
        return FragmentBookingStepThreeBinding.inflate(layoutInflater)
    }

    /**
     * Any result other than RESULT_OK for request 1, including a cancel, counts as a failed
     * payment. It shows a message and sends an implicit intent limited to this app's own package.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                showMessage(LocalizationManager.instance.getString(R.string.payment_failed))
                startActivity(
                    Intent("com.lorvonex.host.ui.main.open")
                        .setPackage(requireContext().packageName)
                )
            } else {
                showBookingSuccess()
            }
        }
    }

}
