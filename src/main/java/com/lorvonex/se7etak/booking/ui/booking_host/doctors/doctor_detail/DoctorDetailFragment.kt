/*
 * Shows a doctor's profile, built from the doctor passed in the navigation arguments, and starts
 * booking from it. createViewBinding builds the binding by hand. setupViews then fills the name,
 * speciality, fees, description, photo, availability and subscription offer, and wires clicks to
 * listener objects that receive this fragment. startBooking either opens a bottom sheet to pick a
 * booking type or launches BookingJourneyActivity directly with a type number; the subscription
 * choice subscribes through the view model, observes the result and launches payment. onResume
 * restarts booking once the view model's loginFlag is set and the stored phone is verified.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import bookingtype.BookingTypeBottomSheet
import app.clicks.ViewClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.SubscriptionModel
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity
import com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel
import com.lorvonex.se7etak.call.model.DoctorModel
import app.common.DateFormatter
import app.common.LocalizationManager
import app.ui.binding2.BookingItemBinding
import app.ui.binding2.DoctorDetailBinding
import databinding.DoctorFeesBinding
import databinding.DoctorTitleBinding
import app.doctordetail.DoctorDetailActionClickListener
import app.doctordetail.DoctorDetailArgs
import app.doctordetail.DoctorImageTarget
import app.doctordetail.HiltBaseFragment
import app.doctordetail.LoadingVisibilityClickListener
import app.adapter.GlideHelper
import app.ui.include.TopAppBarBinding
import app.booking.journey.ActionDispatcher
import app.payment.ZaltevexPaymentLauncher.launchZaltevexPayment
import booking.ui.LabelUpdater
import booking.ui.TextAppender

/**
 * doctorModel is assigned in setupViews, so logAddToCart and startBooking may only run after
 * setupViews.
 */
class DoctorDetailFragment: HiltBaseFragment<DoctorDetailBinding, DoctorListViewModel>() {

    /**
     * Resolved lazily from the fragment's arguments; setupViews reads it on the first access.
     */
    private val navArgs by navArgs<DoctorDetailArgs>()
    /**
     * Reading this before setupViews throws UninitializedPropertyAccessException.
     */
    lateinit var doctorModel: DoctorModel

    override fun createViewModel() {
        // The fragment itself is the owner here, so this view model lives in the fragment's own
        // store.
        viewModel = ViewModelProvider(this).get(DoctorListViewModel::class.java)
    }

    override fun createViewBinding(): ViewBinding {
        // Inflated without a parent; the root must be a ConstraintLayout, because the constructor
        // call below casts it.
        val view = layoutInflater.inflate(R.layout.fragment_doctor_detail, null, false)
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent view; for example, if layout_dr_fees is missing, the throw reports
        // R.id.layout_dr_fees.
        var missingId = R.id.cl_large_doctor_image
        val clLargeDoctorImage = ViewBindings.findChildViewById<LinearLayout>(view, R.id.cl_large_doctor_image)
        if (clLargeDoctorImage != null) {
            missingId = R.id.iv_close_large_image
            val ivCloseLargeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close_large_image)
            if (ivCloseLargeImage != null) {
                missingId = R.id.iv_large_doctor
                val ivLargeDoctor = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_large_doctor)
                if (ivLargeDoctor != null) {
                    missingId = R.id.layout_app_bar
                    val layoutAppBar = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                    if (layoutAppBar != null) {
                        // Included layouts are bound with their own binding classes; the later
                        // fields reach their children through these.
                        val appBarBinding = TopAppBarBinding.bind(layoutAppBar)
                        missingId = R.id.layout_booking_item
                        val layoutBookingItem = ViewBindings.findChildViewById<View>(view, R.id.layout_booking_item)
                        if (layoutBookingItem != null) {
                            val bookingItemBinding = BookingItemBinding.bind(layoutBookingItem)
                            missingId = R.id.layout_dr_fees
                            val layoutDrFees = ViewBindings.findChildViewById<View>(view, R.id.layout_dr_fees)
                            if (layoutDrFees != null) {
                                val feesBinding = DoctorFeesBinding.bind(layoutDrFees)
                                missingId = R.id.layout_dr_title
                                val layoutDrTitle = ViewBindings.findChildViewById<View>(view, R.id.layout_dr_title)
                                if (layoutDrTitle != null) {
                                    val titleBinding = DoctorTitleBinding.bind(layoutDrTitle)
                                    missingId = R.id.ll_app_bar
                                    val llAppBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_app_bar)
                                    if (llAppBar != null) {
                                        missingId = R.id.tv_description
                                        val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                                        if (tvDescription != null) {
                                            missingId = R.id.v_first_empty
                                            val vFirstEmpty = ViewBindings.findChildViewById<View>(view, R.id.v_first_empty)
                                            if (vFirstEmpty != null) {
                                                missingId = R.id.v_second_empty
                                                val vSecondEmpty = ViewBindings.findChildViewById<View>(view, R.id.v_second_empty)
                                                if (vSecondEmpty != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // cast throws ClassCastException if the root is
                                                    // another view type.
                                                    return DoctorDetailBinding(
                                                        view as ConstraintLayout, clLargeDoctorImage, ivCloseLargeImage,
                                                        ivLargeDoctor, appBarBinding, bookingItemBinding, feesBinding,
                                                        titleBinding, llAppBar, tvDescription, vFirstEmpty, vSecondEmpty
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the id is turned into its full resource name
        // for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // cityName, which logAppointmentTypeChosen sends with its event, comes from this call.
        viewModel.loadCityName()
        // Must come before any use of doctorModel below and before startBooking.
        doctorModel = navArgs.doctor

        val doctorDetailBinding = (binding as DoctorDetailBinding)
        // The share item is switched on here explicitly, so it shows on this screen.
        doctorDetailBinding.layoutAppBar.topAppBar.menu.findItem(R.id.item_share).isVisible = true
        // Share sends the doctor's link as text, for a signed-in patient only; the click is
        // consumed either way.
        doctorDetailBinding.layoutAppBar.topAppBar.setOnMenuItemClickListener(ActionDispatcher(this))
        doctorDetailBinding.layoutAppBar.topAppBar.title = LocalizationManager.instance.getString(R.string.doctor_profile)
        // The same listener class serves three views and is told apart by its second argument: 0
        // for the book button, 1 for the first empty view, 2 for navigation.
        doctorDetailBinding.layoutAppBar.topAppBar.setNavigationOnClickListener(DoctorDetailActionClickListener(this, 2))

        // Analytics event that records the speciality and the doctor's name on each setup.
        logEvent(
            "view_doctor_profile",
            Bundle().apply {
                putString("CategoryType", doctorModel.specialityName)
                putString("ServiceType", doctorModel.name)
            }
        )

        // The prefix is the localized doctor abbreviation plus a space; the appender receives it,
        // the name and the target text view.
        TextAppender.appendAndShow(
            StringBuilder().append(
                LocalizationManager.instance.getString(
                    R.string.doctor_abbreviation
                )
            ).append(' '), doctorModel.name, doctorDetailBinding.layoutDrTitle.tvDoctorName
        )
        // The title and a space form the prefix placed before the speciality name.
        TextAppender.appendAndShow(
            StringBuilder()
                .append(doctorModel.title).append(' '), doctorModel.specialityName, doctorDetailBinding.layoutDrTitle.tvSpeciality
        )
        // The fee and a trailing space are passed with the currency string id; a fee of 300 gives
        // the builder "300 ".
        LabelUpdater.updateLabel(
            LocalizationManager.instance,
            R.string.egp,
            StringBuilder().append(doctorModel.fees).append(' '),
            doctorDetailBinding.layoutDrFees.tvExaminationFees
        )
        // Same layout as the examination fee, for the follow-up fee.
        LabelUpdater.updateLabel(
            LocalizationManager.instance,
            R.string.egp,
            StringBuilder().append(doctorModel.followUpFees).append(' '),
            doctorDetailBinding.layoutDrFees.tvFollowUpFees
        )
        doctorDetailBinding.tvDescription.text = doctorModel.description

        // The large photo is loaded straight into its view, with the fragment's context as Glide's
        // scope.
        Glide.with(requireContext()).load(doctorModel.imagePath).into(doctorDetailBinding.ivLargeDoctor)
        // A second request for the same image, scoped to the root view, goes through GlideHelper
        // with black and true; ic_doctor_default is the placeholder shown until it loads.
        val largeImageRequest = (GlideHelper.loadColor(
            Color.BLACK,
            Glide.with(doctorDetailBinding.root).load(doctorModel.imagePath),
            true
        ) as RequestBuilder<Drawable>).placeholder(R.drawable.ic_doctor_default)
        // The result goes to a custom target holding this fragment rather than a view.
        largeImageRequest.into(DoctorImageTarget(this))

        doctorDetailBinding.layoutBookingItem.bookButton.setOnClickListener(DoctorDetailActionClickListener(this, 0))
        // The photo opens large; the close button and the space around it close it.
        doctorDetailBinding.layoutDrTitle.ivDoctor.setOnClickListener(LoadingVisibilityClickListener(this, 0))
        // The close button's handler receives only the fragment.
        doctorDetailBinding.ivCloseLargeImage.setOnClickListener(ViewClickListener(this))
        // The first empty view uses listener code 1, while the second uses
        // LoadingVisibilityClickListener with code 1.
        doctorDetailBinding.vFirstEmpty.setOnClickListener(DoctorDetailActionClickListener(this, 1))
        doctorDetailBinding.vSecondEmpty.setOnClickListener(LoadingVisibilityClickListener(this, 1))

        // A null isPatientHaveFollowUp hides the follow-up row, the same as false.
        doctorDetailBinding.layoutDrFees.layoutFollowUp.visibility = if (doctorModel.isPatientHaveFollowUp == true) View.VISIBLE else View.GONE

        // A null isAppointmentsAvailable falls through to the plain availability text.
        if (doctorModel.isAppointmentsAvailable == true) {
            (doctorDetailBinding.layoutBookingItem.availableLayout.visibility) =
                View.VISIBLE
            (doctorDetailBinding.layoutBookingItem.noAppointmentText.visibility) =
                View.GONE
            (doctorDetailBinding.layoutBookingItem.dateText.text) =
                DateFormatter.formatDate(normalPattern = "d MMMM h:mm a", dateString = doctorModel.nearestAvailableDateTime)
        } else {
            (doctorDetailBinding.layoutBookingItem.availableLayout.visibility) =
                View.GONE
            (doctorDetailBinding.layoutBookingItem.noAppointmentText.visibility) =
                View.VISIBLE
            (doctorDetailBinding.layoutBookingItem.noAppointmentText.text) = doctorModel.nearestAvailableDateTimeMessage
        }

        // Subscription offer: "<sessions> sessions - <price> EGP"
        if (doctorModel.isDoctorOffersSubscription == true) {
            // The subscription row shows only when the flag is exactly true; null and false both
            // hide it.
            doctorDetailBinding.layoutDrFees.layoutSubscription.visibility = View.VISIBLE
            // With 8 sessions and a fee of 500, the builder holds "8 <sessions> - 500 " before the
            // currency string is added.
            LabelUpdater.updateLabel(
                LocalizationManager.instance,
                R.string.egp,
                StringBuilder().append(doctorModel.totalSessions).append(' ').append(
                    LocalizationManager.instance.getString(R.string.sessions)
                ).append(" - ").append(doctorModel.subscriptionFees).append(' '),
                doctorDetailBinding.layoutDrFees.tvSubscriptionPrice
            )
        } else {
            doctorDetailBinding.layoutDrFees.layoutSubscription.visibility = View.GONE
        }
    }

    override fun onResume() {
        // The check runs before super.onResume, and the flag is cleared first, so a later resume
        // does not start booking again.
        if (viewModel.loginFlag != null && viewModel.prefRepo.userPref.isPhoneVerified()) {
            viewModel.loginFlag = null
            logAddToCart()
            startBooking()
        }
        super.onResume()
    }

    /**
     * Public, so callers outside this class can log the event before booking.
     */
    fun logAddToCart() {
        logEvent(
            "fb_mobile_add_to_cart",
            bundleOf("fb_content_type" to doctorModel.name)
        )
    }

    /**
     * Sends the chosen booking kind with the speciality, doctor name and the view model's
     * cityName.
     */
    private fun logAppointmentTypeChosen(
        model: DoctorModel,
        appointmentType: String
    ) {
        logEvent(
            "choose_appointment_type",
            bundleOf(
                "SpecialityName" to model.specialityName,
                "DoctorName" to model.name,
                "UserCity" to viewModel.cityName,
                "AppointmentType" to appointmentType
            )
        )
    }

    /**
     * Only a true offer together with an explicit false for isPatientSubscribed opens the sheet; a
     * null subscription flag takes the direct-launch branch.
     */
    fun startBooking() {
        val context = requireContext()
        val model = doctorModel
        // Doctors offering a subscription the user doesn't have yet let the user pick the booking type first
        if (model.isDoctorOffersSubscription == true && model.isPatientSubscribed == false) {
            // The sheet gets the subscription figures and the follow-up flag, and reports the
            // chosen type number to the lambda.
            val sheet = BookingTypeBottomSheet(
                model.totalSessions,
                model.subscriptionTotalDays,
                model.subscriptionFees,
                model.isPatientHaveFollowUp,
                { type ->
                    // Type 3 is a subscription, paid before the journey starts
                    if (type == 3) {
                        // Age and gender fields are sent as fixed values here, not taken from the
                        // model.
                        logEvent(
                            "payed_doctor_subscription",
                            bundleOf(
                                "ServiceType" to model.specialityName,
                                "ContentType" to model.name,
                                "Money" to model.subscriptionFees,
                                "UserAge" to -1,
                                "UserGender" to "",
                                "DoctorAge" to -1,
                                "DoctorGender" to "",
                                "DoctorTitle" to model.title
                            )
                        )
                        logEvent(
                            "Subscribe",
                            bundleOf("fb_content_type" to model.name)
                        )
                        logAppointmentTypeChosen(model, "Subscription")
                        // The loading state shown here is hidden again in onSubscribed.
                        showLoading()
                        val result = viewModel.subscribeToDoctor(model.id)
                        // Observed with this fragment as the lifecycle owner; each subscription
                        // choice observes a new result.
                        result.observe(this, ::onSubscribed)
                    } else {
                        logAppointmentTypeChosen(model, "SingleAppointment")
                        // Any type other than 3 goes to the journey unchanged, with no payment
                        // step.
                        BookingJourneyActivity.start(requireContext(), model, type)
                    }
                }
            )
            if (!sheet.isAdded) {
                // Shown in the child fragment manager, so the sheet is tied to this fragment.
                sheet.show(childFragmentManager, sheet.tag)
            }
        } else {
            // Type is 3 when subscribed and paid, else 2 when a follow-up exists, else 1; for
            // example, subscribed with payment status false and a follow-up gives 2.
            BookingJourneyActivity.start(
                context,
                model,
                if (model.isPatientSubscribed == true && model.subscriptionPaymentStatus == true) 3 else if (model.isPatientHaveFollowUp == true) 2 else 1
            )
        }
    }

    private fun onSubscribed(it: BaseResponse<SubscriptionModel>) {
        // Loading is hidden whatever the response holds; when data is null, no payment starts.
        hideLoading()
        val model = it.data
        model?.let {
            // The order reference is "S" plus the subscription id, so id 42 gives "S42";
            // patientPay is passed as text.
            requireActivity().launchZaltevexPayment(
                "S${model.subscriptionId}",
                "Subscription",
                model.patientPay.toString(),
                {
                    // The first callback sends an intent with this action, limited to the app's
                    // own package.
                    startActivity(Intent("com.lorvonex.se7etak.ui.main.open").setPackage(requireContext().getPackageName()))
                },
                null
            )
        }
    }

}
