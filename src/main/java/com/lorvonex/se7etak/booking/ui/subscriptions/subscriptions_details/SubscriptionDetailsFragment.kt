/*
 * Shows one subscription in a swipe-to-refresh screen: the doctor header, remaining sessions and
 * expiry, a payment card, a booking panel and appointment lists grouped by status. The view model
 * comes from the host activity, so the subscription it holds is shared with other fragments of
 * that activity. initViews sets the listeners and calls bindDetails once. A swipe asks the view
 * model for the subscription again, and FragmentCreatedCallback stores the result, calls
 * bindDetails again and stops the spinner. Tapping a starting-soon appointment asks the view model
 * to start a call; if the call started, the activity finishes with RESULT_OK and VideoCallActivity
 * opens.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.include.ActionBarBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.se7etak.call.model.AppointmentModel
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity
import com.google.android.material.card.MaterialCardView
import app.common.DateFormatter
import app.common.LocalizationManager
import app.ui.binding2.BookingItemBinding
import app.ui.binding2.DoctorItemBinding
import app.ui.binding2.ZaltevexReferenceBinding
import databinding.FragmentSubscriptionDetailsBinding
import app.adapter.GlideHelper
import app.adapter.ResourceTextAppender
import app.adapter.ResourceTextBuilder
import app.ui.list.AppointmentAdapter
import app.ui.list.TextViewHelper
import app.subscriptions.ui.SubscriptionDetailsClickListener
import app.subscriptions.ui.SubscriptionDetailsClickListener2
import app.subscriptions.ui.SubscriptionDetailsHiltFragment
import app.subscriptions.ui.SubscriptionDetailsImageTarget

class SubscriptionDetailsFragment :
    SubscriptionDetailsHiltFragment<FragmentSubscriptionDetailsBinding, SubscriptionsViewModel>() {

    /**
     * Scoped to requireActivity() rather than to the fragment, so this screen reads the same
     * SubscriptionsViewModel instance, and its subscription, that other fragments of the activity
     * use.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[SubscriptionsViewModel::class.java]
    }

    /**
     * Inflates without a parent and looks up each required child in a fixed order; the first one
     * that is missing ends the lookups and leads to the NullPointerException below.
     */
    override fun createBinding(): FragmentSubscriptionDetailsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_subscription_details, null, false)
        // Remembers the view being looked up so a missing one can be reported by name
        var id = R.id.cv_previous_or_canceled_bookings
        val cvPreviousOrCanceledBookings: MaterialCardView? =
            ViewBindings.findChildViewById(view, R.id.cv_previous_or_canceled_bookings)
        // Each nested check runs only if every earlier view was found, so when control falls
        // through to the throw, id still names the first view that was missing.
        if (cvPreviousOrCanceledBookings != null) {
            id = R.id.layout_app_bar
            val layoutAppBar: View? = ViewBindings.findChildViewById(view, R.id.layout_app_bar)
            if (layoutAppBar != null) {
                val appBarBinding = ActionBarBinding.bind(layoutAppBar)
                id = R.id.layout_booking
                val layoutBooking: View? = ViewBindings.findChildViewById(view, R.id.layout_booking)
                if (layoutBooking != null) {
                    val bookingBinding = BookingItemBinding.bind(layoutBooking)
                    id = R.id.layout_item_doctor
                    val layoutItemDoctor: View? = ViewBindings.findChildViewById(view, R.id.layout_item_doctor)
                    if (layoutItemDoctor != null) {
                        val doctorBinding = DoctorItemBinding.bind(layoutItemDoctor)
                        id = R.id.layout_payment
                        val layoutPayment: View? = ViewBindings.findChildViewById(view, R.id.layout_payment)
                        if (layoutPayment != null) {
                            val paymentBinding = ZaltevexReferenceBinding.bind(layoutPayment)
                            id = R.id.ll_previous_bookings
                            val llValleRen: LinearLayout? =
                                ViewBindings.findChildViewById(view, R.id.ll_previous_bookings)
                            if (llValleRen != null) {
                                id = R.id.ll_starting_soon
                                val llStartingSoon: LinearLayout? =
                                    ViewBindings.findChildViewById(view, R.id.ll_starting_soon)
                                if (llStartingSoon != null) {
                                    id = R.id.ll_upcoming_bookings
                                    val llUpcomingBookings: LinearLayout? =
                                        ViewBindings.findChildViewById(view, R.id.ll_upcoming_bookings)
                                    if (llUpcomingBookings != null) {
                                        id = R.id.mcv_booking
                                        val mcvBooking: MaterialCardView? =
                                            ViewBindings.findChildViewById(view, R.id.mcv_booking)
                                        if (mcvBooking != null) {
                                            id = R.id.rv_starting_soon
                                            val rvStartingSoon: RecyclerView? =
                                                ViewBindings.findChildViewById(view, R.id.rv_starting_soon)
                                            if (rvStartingSoon != null) {
                                                id = R.id.rv_upcoming_bookings
                                                val rvUpcomingBookings: RecyclerView? =
                                                    ViewBindings.findChildViewById(view, R.id.rv_upcoming_bookings)
                                                if (rvUpcomingBookings != null) {
                                                    // The root is passed twice to the binding, as its
                                                    // root and as its swipeRefreshLayout field; this
                                                    // cast throws if the layout's root is any other view
                                                    // type.
                                                    val swipeRefreshLayout = view as SwipeRefreshLayout
                                                    id = R.id.tv_previous_bookings
                                                    val tvValleRen: TextView? =
                                                        ViewBindings.findChildViewById(view, R.id.tv_previous_bookings)
                                                    if (tvValleRen != null) {
                                                        return FragmentSubscriptionDetailsBinding(
                                                            swipeRefreshLayout, cvPreviousOrCanceledBookings,
                                                            appBarBinding, bookingBinding, doctorBinding,
                                                            paymentBinding, llValleRen, llStartingSoon,
                                                            llUpcomingBookings, mcvBooking, rvStartingSoon,
                                                            rvUpcomingBookings, swipeRefreshLayout, tvValleRen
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
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * These listeners are set once. bindDetails may run again on every refresh, and it rebinds
     * only contents, the copy-button listener and the list adapters.
     */
    override fun initViews() {
        binding.apply {
            // Each swipe creates a fresh LiveData that getSingleSubscription fills for the current
            // subscription id. The observer keeps the old subscription when the response has null
            // data, but it still rebinds and ends the refresh.
            swipeRefreshLayout.setOnRefreshListener {
                MutableLiveData<BaseResponse<MySubscriptionModel>>().also { viewModel.getSingleSubscription(viewModel.subscription.id, it) }
                    .observe(this@SubscriptionDetailsFragment, FragmentCreatedCallback(this@SubscriptionDetailsFragment))
            }
            layoutAppBar.backButton.visibility = View.VISIBLE
            layoutAppBar.titleView.text = LocalizationManager.instance.getString(R.string.subscription_details)
            layoutAppBar.backButton.setOnClickListener(SubscriptionDetailsClickListener(this@SubscriptionDetailsFragment, 1))
            bindDetails()
            layoutBooking.bookButton.setOnClickListener(
                SubscriptionDetailsClickListener(this@SubscriptionDetailsFragment, 0)
            )
            cvPreviousOrCanceledBookings.setOnClickListener(
                SubscriptionDetailsClickListener2(this@SubscriptionDetailsFragment, 0)
            )
        }
    }

    /**
     * Clears and refills the view model's appointment lists from the subscription, so it may run
     * again safely.
     */
    fun bindDetails() {
        // subscription here and details further down both read viewModel.subscription, so they
        // refer to the same object.
        val subscription = viewModel.subscription
        //---------header
        val nameBuilder = StringBuilder()
        // The name is the doctor_abbreviation string, appended through ResourceTextAppender with '
        // ' as separator, followed by the doctor name.
        ResourceTextAppender.appendResourceWithSeparator(LocalizationManager.instance, R.string.doctor_abbreviation, nameBuilder, ' ')
        // A null doctor name, title or subtitle becomes empty.
        val name = nameBuilder.append(subscription.doctor?.name ?: "").toString()
        // setTextAndCreateBuilder puts the name into tvDrName and returns a builder for the
        // speciality line, which gets the title, one space, then the speciality name; with a null
        // title and speciality "Dermatology", the appended text is " Dermatology" with a leading
        // space.
        val titleSub = TextViewHelper.setTextAndCreateBuilder(
            binding.layoutItemDoctor.drTitle.tvDrName,
            name
        )
            .append(subscription.doctor?.title ?: "").append(' ')
            .append(subscription.doctor?.specialityName ?: "")
            .toString()
        binding.layoutItemDoctor.drTitle.tvSpeciality.text = titleSub
        // The image is requested as a Drawable, passed through GlideHelper.loadColor, given
        // ic_doctor_default as placeholder, and delivered to SubscriptionDetailsImageTarget
        // instead of an ImageView, so that target decides where the picture is shown.
        val request: RequestBuilder<Drawable> = Glide.with(requireContext()).asDrawable()
        @Suppress("UNCHECKED_CAST")
        val imageRequest = (GlideHelper.loadColor(
            -16777216,
            request.load(subscription.doctor?.imagePath),
            true
        ) as RequestBuilder<Drawable>).placeholder(R.drawable.ic_doctor_default) as RequestBuilder<Drawable>
        imageRequest.into(SubscriptionDetailsImageTarget(this) as com.bumptech.glide.request.target.Target<Drawable>)

        val details = viewModel.subscription
        // Switches the doctor fees block into subscription mode: the promotion is hidden, and the
        // expiration area is shown under a remaining-sessions label.
        binding.layoutItemDoctor.drFees.feesPromotionLayout.visibility = View.GONE
        binding.layoutItemDoctor.drFees.subscriptionExpirationLayout.visibility = View.VISIBLE
        binding.layoutItemDoctor.drFees.subscriptionText.text =
            LocalizationManager.instance.getString(R.string.remaining_sessions)
        // With remainingSessions 3, the builder holds "3 " before appendResourceString adds the
        // sessions string.
        val sessionsBuilder = StringBuilder().append(details.remainingSessions).append(' ')
        binding.layoutItemDoctor.drFees.subscriptionFeesText.text =
            ResourceTextBuilder.appendResourceString(LocalizationManager.instance, R.string.sessions, sessionsBuilder)
        // Converts the server timestamp from the yyyy-MM-dd'T'HH:mm:ss pattern into day, full
        // month name and year for display.
        binding.layoutItemDoctor.drFees.subscriptionExpirationDateText.text = DateFormatter.formatDate(
            "yyyy-MM-dd'T'HH:mm:ss",
            "d MMMM yyyy",
            details.expirationDate
        )
        val params = LinearLayout.LayoutParams(-1, -2)
        params.setMargins(0, 0, 0, 0)
        binding.layoutItemDoctor.drFees.subscriptionLinearLayout.layoutParams = params
        // The booking item inside the doctor card is always hidden; booking is offered through the
        // separate layoutBooking panel instead.
        binding.layoutItemDoctor.bookingItem.rootView.visibility = View.GONE
        // The payment card shows only for statusId 2. With fees 250, the amount reads "250 "
        // followed by the egp string; the copy button's listener is set again on each bind.
        if (viewModel.subscription.statusId == 2) {
            binding.layoutPayment.card.visibility = View.VISIBLE
            val feesBuilder = StringBuilder().append(viewModel.subscription.fees).append(' ')
            binding.layoutPayment.feesAmountText.text =
                ResourceTextBuilder.appendResourceString(LocalizationManager.instance, R.string.egp, feesBuilder)
            binding.layoutPayment.refNumberValueText.text =
                viewModel.subscription.referenceNo
            binding.layoutPayment.copyButton.setOnClickListener(SubscriptionDetailsClickListener2(this, 1))
        } else {
            binding.layoutPayment.card.visibility = View.GONE
        }
        // The booking panel is hidden only when the status is 1 and no sessions remain.
        if (viewModel.subscription.statusId == 1 && viewModel.subscription.remainingSessions == 0) {
            binding.layoutBooking.rootView.visibility = View.GONE
        }
        // Each bind appends every appointment again, so the lists are cleared first to keep a
        // refresh from showing duplicates.
        viewModel.appointments.clear()
        viewModel.pendingAppointments.clear()
        viewModel.completedAppointments.clear()
        // A null or empty appointment list skips the grouping, the section visibility and the
        // adapter setup, so the adapters and visibility from the previous bind stay in place.
        if (!viewModel.subscription.appointments.isNullOrEmpty()) {
            // Sort appointments by status into starting soon, upcoming and previous bookings
            (viewModel.subscription.appointments as List<AppointmentModel>).forEach {
                // Status 7 goes to appointments, 1 to pendingAppointments, and 2, 3 or 4 to
                // completedAppointments; any other status goes to no list. For example, statuses
                // [7, 1, 5, 3] put one item in each list and drop the 5.
                when (it.statusId) {
                    7 -> viewModel.appointments.add(it)
                    1 -> viewModel.pendingAppointments.add(it)
                    3, 2, 4 -> viewModel.completedAppointments.add(it)
                }
            }
            // Sections are only turned visible here, never hidden, so their starting visibility
            // comes from the layout.
            if (viewModel.appointments.isNotEmpty()) {
                binding.llStartingSoon.visibility = View.VISIBLE
            }
            if (viewModel.pendingAppointments.isNotEmpty()) {
                binding.llUpcomingBookings.visibility = View.VISIBLE
            }
            if (viewModel.completedAppointments.isNotEmpty()) {
                binding.llValleRen.visibility = View.VISIBLE
            }
            // tvValleRen is hidden when both the starting-soon and the upcoming lists are empty,
            // even if previous bookings exist.
            if (viewModel.appointments.isEmpty() && viewModel.pendingAppointments.isEmpty()) {
                binding.tvValleRen.visibility = View.GONE
            }

            // The first lambda receives the id of the appointment acted on and starts a call for
            // it; the second lambda does nothing.
            binding.rvStartingSoon.adapter = AppointmentAdapter(
                viewModel.appointments, { appointmentId: Int ->
                    showLoading()
                    // The start-call request body is a map with a single appointmentId key.
                    val map = HashMap<String, Int>()
                    map["appointmentId"] = appointmentId
                    // Observed with the fragment as lifecycle owner, so updates stop once it is
                    // destroyed; the loading indicator is hidden on every response.
                    MutableLiveData<BaseResponse<StartCallResponse>>().also { viewModel.startCall(map, it) }.observe(this@SubscriptionDetailsFragment) { response ->
                        val data = response.data
                        // Loading is hidden before data is checked, so a response with null data,
                        // or with callStarted false, only ends the spinner.
                        hideLoading()
                        if (data != null) {
                            if (data.callStarted) {
                                // The activity is finished first. finish() only schedules the
                                // teardown, so requireContext() below still returns the activity
                                // for launching the call.
                                finishWithResult()
                                // The adapter passes only the id, so the appointment is looked up
                                // again in the starting-soon list. Its doctor is filled from the
                                // subscription before toVideoChatModel builds the call data. If no
                                // match is found, no call screen opens, although the activity
                                // still finishes.
                                val appointment = viewModel.appointments.firstOrNull {
                                    it.appointmentId == appointmentId
                                }
                                appointment?.doctor = viewModel.subscription.doctor
                                appointment?.let {
                                    VideoCallActivity.start(requireContext(), it.toVideoChatModel())
                                }
                            }
                        }
                    }
                }, {
                }, true, null, null, null, 0x70
            )

            // The upcoming list uses the same adapter, with no action for either callback.
            binding.rvUpcomingBookings.adapter = AppointmentAdapter(
                viewModel.pendingAppointments, {

                }, {
                }, true, null, null, null, 0x70
            )
        }
        // A null doctor, or a false isAppointmentsAvailable, shows the server's
        // nearestAvailableDateTimeMessage. Otherwise the nearest available time is shown as day,
        // month, hour, minutes and am/pm.
        if (viewModel.subscription.doctor?.isAppointmentsAvailable == true) {
            binding.layoutBooking.availableLayout.visibility = View.VISIBLE
            binding.layoutBooking.noAppointmentText.visibility = View.GONE
            binding.layoutBooking.dateText.text = DateFormatter.formatDate(
                normalPattern = "d MMMM h:mm a",
                dateString = viewModel.subscription.doctor?.nearestAvailableDateTime
            )
        } else {
            binding.layoutBooking.availableLayout.visibility = View.GONE
            binding.layoutBooking.noAppointmentText.visibility = View.VISIBLE
            binding.layoutBooking.noAppointmentText.text =
                viewModel.subscription.doctor?.nearestAvailableDateTimeMessage
        }
    }


    /**
     * Returns RESULT_OK with an empty Intent to whoever started the activity, then closes it; both
     * calls are skipped when the fragment has no activity.
     */
    fun finishWithResult() {
        val returnIntent = Intent()
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }
}
