/*
 * Shows step two of a booking journey: a doctor header, fee or promo panels, and a list of
 * appointment slots. Its state lives in an activity-scoped BookingJourneyViewModel, which supplies
 * the doctor, booking type and slot data. Picking a slot writes it back to the view model and
 * enables the Next button. Tapping Next sets the step to 2 and logs two analytics events.
 */
package com.lorvonex.booking.ui.booking_host.booking_journey.booking_step_two

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorvonex.booking.databinding.FragmentBookingStepTwoBinding
import com.lorvonex.booking.ui.booking_host.booking_journey.BookingJourneyViewModel
import com.lorvonex.call.model.DoctorModel
import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.se7etak.R

class BookingStepTwoFragment : BaseFragment<FragmentBookingStepTwoBinding, BookingJourneyViewModel>() {
    /**
     * Holds -1 until onFragmentCreated copies it from the view model; 1 and 2 select fee display,
     * 3 selects the subscription path.
     */
    private var bookingType = -1
    private lateinit var doctorModel: DoctorModel
    private lateinit var appointmentSlotAdapter: AppointmentSlotAdapter

    override fun inflateBinding(): ViewBinding {
        return FragmentBookingStepTwoBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // Scoping to the activity shares one instance with every fragment of the journey in that
        // activity, so the doctor, booking type and chosen slot carry across steps.
        viewModel = ViewModelProvider(requireActivity())[BookingJourneyViewModel::class.java]
    }

    override fun onFragmentCreated() {
        // The adapter passes the selected slot, or null, which is stored on the view model and
        // disables Next when null.
        appointmentSlotAdapter = AppointmentSlotAdapter {
            (viewModel as BookingJourneyViewModel).appointmentSlot.value = it
            setFabNextState(it != null)
        }
        doctorModel = (viewModel as BookingJourneyViewModel).doctor

        binding.layoutDrTitle.tvDrName.text = "${doctorModel.title} ${doctorModel.name}"
        binding.layoutDrTitle.tvSpeciality.text = doctorModel.specialityName

        // The image is fetched from the doctor's imagePath, bypassing Glide's memory cache; a
        // black drawable replaces it on error.
        Glide.with(binding.root).load(StringBuilder().append("https://images.example/")
            .append((viewModel as BookingJourneyViewModel).doctor.imagePath).toString())
            .error(ColorDrawable(Color.BLACK))
            .skipMemoryCache(true)
            .placeholder(R.drawable.ic_doctor_placeholder)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.layoutDrTitle.ivImage.setImageDrawable(resource)
                }

                // Glide may reuse the old resource after clearing, so the view is switched to the
                // placeholder instead of keeping it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.layoutDrTitle.ivImage.setImageDrawable(placeholder)
                }
            })

        // The badge is left untouched when the flag is unknown
        doctorModel.se7etakDrFlag?.let { isSe7etakDr ->
            if (isSe7etakDr) {
                binding.layoutDrTitle.cvSe7etak.visibility = View.VISIBLE
            } else
                binding.layoutDrTitle.cvSe7etak.visibility = View.GONE
        }

        // A null acceptPromoCodes counts as false and hides the promo section.
        if (doctorModel.acceptPromoCodes == true) {
            binding.layoutDrFees.clPromoCode.visibility = View.VISIBLE
        } else
            binding.layoutDrFees.clPromoCode.visibility = View.GONE

        bookingType = (viewModel as BookingJourneyViewModel).bookingType
        // No branch touches the fee views for any other booking type, so they keep their layout
        // defaults.
        when (bookingType) {
            1, 2 -> {
                showDoctorFees()
            }
            3 -> {
                (viewModel as BookingJourneyViewModel).subscriptionData.observe(this) {

                }
            }
        }

        binding.rvAppointmentSlot.adapter = appointmentSlotAdapter
        (viewModel as BookingJourneyViewModel).appointmentData.observe(this) {
            // When the wrapped result has null data, the adapter keeps its previous list.
            it.peekContent().data?.let {
                appointmentSlotAdapter.submitList(it)
            }
        }
        binding.fabNext.setOnClickListener {
            (viewModel as BookingJourneyViewModel).setStep(2)
            // The reported amount depends on the booking type
            val fees =
                when (bookingType) {
                    1 -> doctorModel.fees
                    2 -> doctorModel.followUpFees
                    else -> 0
                }
            logFirebaseEvent(
                "begin_checkout", bundleOf(
                    "CategoryType" to "BookAnAppointment",
                    "ServiceType" to doctorModel.specialityName,
                    "ContentType" to doctorModel.name,
                    "Location" to "Others",
                    "LabName" to "Others",
                    "MoneyValue" to fees,
                )
            )
            logFacebookEvent("fb_mobile_initiated_checkout", bundleOf("fb_content_type" to doctorModel.name))
        }
    }

    /**
     * The enabled state and both tints always change together: an enabled button gets a primary
     * background with a white icon, and a disabled one a pale background with a primary icon.
     */
    private fun setFabNextState(isClicked: Boolean) {
        binding.fabNext.isEnabled = isClicked
        if (isClicked) {
            binding.fabNext.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.primary_color
            )
            binding.fabNext.supportImageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
        } else {
            binding.fabNext.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.deep_purple_50
            )
            binding.fabNext.supportImageTintList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.primary_color
            )
        }
    }

    /**
     * Only reached for booking types 1 and 2; it hides the subscription views and shows both fees
     * with the currency string appended, so fees of 300 display as "300 " followed by that string.
     */
    private fun showDoctorFees() {
        binding.layoutDrFees.llDrFees.visibility = View.VISIBLE
        binding.layoutDrFees.llDrSubscriptionExpiration.visibility = View.GONE
        binding.layoutDrFees.clSubscription.visibility = View.GONE
        binding.layoutDrFees.tvFees.text =
            "${doctorModel.fees} " + LocalizationManager.instance.getString(R.string.egp)
        binding.layoutDrFees.tvFollowUpFees.text =
            "${doctorModel.followUpFees} " + LocalizationManager.instance.getString(R.string.egp)
    }
}
