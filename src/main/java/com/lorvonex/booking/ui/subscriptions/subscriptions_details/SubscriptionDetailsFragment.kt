/*
 * Shows one subscription held in the activity-scoped SubscriptionsViewModel: the doctor header,
 * remaining sessions, a formatted expiration date, the doctor's nearest open slot and the
 * subscription's appointments sorted into three lists. setupViews reads getSubscriptionModel()
 * many times and refills the view model's appointments, activeCalls and callAppointments lists.
 * The adapters and the see-all click then read those lists from the same shared instance.
 * ClickHandler routes the two buttons: booking copies subscription fields onto the doctor and
 * opens BookingJourneyActivity, while see-all hands previous appointments, chat rooms and the
 * model to PreviousAppointmentsActivity. The model must already be set in the activity's view
 * model before this fragment builds its views.
 */
package com.lorvonex.booking.ui.subscriptions.subscriptions_details

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.modules.booking.databinding.SubscriptionDetailsBinding
import app.modules.booking.ui.shared.appointments.AppointmentsAdapter
import app.modules.booking.ui.subscriptions.details.BackClickListener
import app.modules.booking.ui.subscriptions.details.ImageLoadListener
import app.modules.booking.ui.subscriptions.details.StartCallObserver
import app.common.LocalizationManager
import com.bumptech.glide.Glide
import com.lorvonex.booking.ui.booking_host.booking_journey.BookingJourneyActivity
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsActivity
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class SubscriptionDetailsFragment : BaseFragment<SubscriptionDetailsBinding, SubscriptionsViewModel>() {

    override fun createBinding() = SubscriptionDetailsBinding.inflate(layoutInflater)
    override fun initViewModel() {
        // Scoping the provider to the activity rather than the fragment means this screen reads
        // the same SubscriptionsViewModel, and the same subscription model, that other screens of
        // the activity filled in.
        baseViewModel = ViewModelProvider(requireActivity())
            .get(SubscriptionsViewModel::class.java)
    }

    override fun setupViews() {
        binding.layoutAppBar.ibBack.visibility = View.VISIBLE
        binding.layoutAppBar.tvAppBarTitle.text =
            LocalizationManager.instance.getString(R.string.subscription_details)
        binding.layoutAppBar.ibBack.setOnClickListener(BackClickListener(this))

        (baseViewModel as SubscriptionsViewModel).let {
            // With no doctor, the name part concatenates as the text "null", so the label reads as
            // the abbreviation followed by "null".
            val doctorName =
                LocalizationManager.instance.getString(R.string.doctor_abbreviation) + " " +
                        it.getSubscriptionModel().doctor?.name
            binding.layoutItemDoctor.layoutDrTitle.tvDrName.text = doctorName

            // Each missing part becomes an empty string, so with neither title nor speciality the
            // label is a single space.
            binding.layoutItemDoctor.layoutDrTitle.tvSpeciality.text =
                (it.getSubscriptionModel().doctor?.title ?: "") + " " +
                        (it.getSubscriptionModel().doctor?.specialityName ?: "")


            // The image path is appended to a fixed base address, so a null doctor or path also
            // becomes "null" in the request. The placeholder shows until ImageLoadListener
            // receives the circle-cropped drawable.
            Glide.with(requireContext()).asDrawable()
                .load("https://media.example/" + it.getSubscriptionModel().doctor?.imagePath)
                .circleCrop()
                .placeholder(R.drawable.ic_doctor_placeholder)
                .into(ImageLoadListener(this))
            // The shared doctor fees layout is reused here: the promotion row is hidden and the
            // expiration block is shown in its place.
            binding.layoutItemDoctor.layoutDrFees.llFeesPromotion.visibility = View.GONE
            binding.layoutItemDoctor.layoutDrFees.clSubscriptionExpiration.visibility = View.VISIBLE
            binding.layoutItemDoctor.layoutDrFees.tvSubscription.text =
                LocalizationManager.instance.getString(R.string.remaining_sessions)
            // For a remainingSessions of 4 this reads "4" plus a space and the localized sessions
            // word.
            binding.layoutItemDoctor.layoutDrFees.tvSubscriptionFees.text =
                "${it.getSubscriptionModel().remainingSessions} ${
                    LocalizationManager.instance.getString(
                        R.string.sessions
                    )
                }"
            val input = it.getSubscriptionModel().expirationDate
            // The server value is parsed without a time zone. The output uses the app's chosen
            // language, not the device locale, so month names follow the in-app setting.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val language = LocalizationManager.instance.getLanguage()
            val outputFormat = SimpleDateFormat("d MMMM yyyy", Locale(language))
            // SimpleDateFormat.parse(String) reads from the start and ignores trailing text, so
            // fractional seconds or a zone suffix after the seconds do not cause a failure. A null
            // date leaves the result null, and a failed parse yields an empty string after
            // printing the stack trace.
            val outPutDate = input?.let {
                return@let try {
                    val oneWayTripDate = inputFormat.parse(it)
                    outputFormat.format(oneWayTripDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    ""
                }
            }

            binding.layoutItemDoctor.layoutDrFees.tvSubscriptionExpirationDate.text = outPutDate
            // These are LinearLayout.LayoutParams, so they only take effect while llSubscription's
            // parent is a LinearLayout. They replace any margins set in XML with zero on all
            // sides.
            binding.layoutItemDoctor.layoutDrFees.llSubscription.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 0)
                }
            binding.layoutItemDoctor.layoutDrBookingItem.itemDrBooking.visibility = View.GONE
            // A null or empty list skips everything below. The view model lists then keep whatever
            // they held before, and neither appointment adapter is set.
            it.getSubscriptionModel().appointmentsList?.let {
                // The lists live in the activity-scoped view model. Clearing them before the
                // refill stops a repeated setupViews, for example after view recreation, from
                // adding every appointment twice.
                if (it.isNotEmpty()) {
                    (baseViewModel as SubscriptionsViewModel).appointments.clear()
                    (baseViewModel as SubscriptionsViewModel).activeCalls.clear()
                    (baseViewModel as SubscriptionsViewModel).callAppointments.clear()
                    // 7: starting soon, 1: upcoming, 2/3/4: previous bookings
                    for (item in this.baseViewModel.getSubscriptionModel().appointmentsList as List<AppointmentModel>) {
                        // Any status outside 1, 2, 3, 4 and 7 lands in no list. For example, an
                        // appointment with statusId 5 is neither shown here nor passed to the
                        // see-all screen.
                        when (item.statusId) {
                            7 -> {
                                (baseViewModel as SubscriptionsViewModel).appointments.add(item)
                            }
                            1 -> {
                                (baseViewModel as SubscriptionsViewModel).activeCalls.add(item)
                            }
                            2, 3, 4 -> {
                                (baseViewModel as SubscriptionsViewModel).callAppointments.add(item)
                            }
                            else -> {}
                        }
                    }

                    // These checks only ever make a section visible. A section with no items keeps
                    // the visibility it has from the layout.
                    if ((baseViewModel as SubscriptionsViewModel).appointments.isNotEmpty()) {
                        binding.llStartingSoon.visibility = View.VISIBLE
                    }
                    if ((baseViewModel as SubscriptionsViewModel).activeCalls.isNotEmpty()) {
                        binding.llUpcomingBookings.visibility = View.VISIBLE
                    }
                    if ((baseViewModel as SubscriptionsViewModel).callAppointments.isNotEmpty()) {
                        binding.llValleRen.visibility = View.VISIBLE
                    }
                    // tvValleRen is hidden only when both the starting-soon list and the upcoming
                    // list are empty.
                    if ((baseViewModel as SubscriptionsViewModel).appointments.isEmpty() && (baseViewModel as SubscriptionsViewModel).activeCalls.isEmpty()) {
                        binding.tvValleRen.visibility = View.GONE
                    }

                    // The first lambda gets the tapped appointment's id. It shows loading, starts
                    // the call and observes the result with the fragment as lifecycle owner, so
                    // StartCallObserver stops receiving updates once the fragment is destroyed.
                    // The second lambda does nothing.
                    binding.rvStartingSoon.adapter =
                        AppointmentsAdapter((baseViewModel as SubscriptionsViewModel).appointments,
                            { appointmentId: Int ->
                                showLoading()

                                val params = hashMapOf<String, Any>(
                                    "appointmentId" to appointmentId
                                )
                                (baseViewModel as SubscriptionsViewModel).let {
                                    val liveData = it.startCall(params)
                                    liveData.observe(
                                        this,
                                        StartCallObserver(
                                            this,
                                            appointmentId
                                        )
                                    )
                                }

                                // The analytics event is logged right away, without waiting for
                                // the call result. If the id is not found in appointments, every
                                // doctor field in the bundle is null.
                                val indexModel =
                                    (baseViewModel as SubscriptionsViewModel).appointments.find { it.id == appointmentId }
                                logEvent(
                                    "StartCallAction", bundleOf(
                                        "CategoryType" to "BookAnAppointment",
                                        "ServiceType" to indexModel?.doctor?.specialityName,
                                        "ContentType" to indexModel?.doctor?.name,
                                        "Location" to "Others",
                                        "LabName" to "Others",
                                        "UserAge" to userViewModel.getProfile()?.age,
                                        "UserGender" to userViewModel.getProfile()?.gender,
                                        "DoctorAge" to "-1",
                                        "DoctorGender" to "",
                                        "DoctorTitle" to indexModel?.doctor?.title
                                    )
                                )
                            },
                            { appointment ->

                            },
                            true)

                    (baseViewModel as SubscriptionsViewModel).let {
                        print("${it.activeCalls}***********")
                    }
                    // The upcoming list gets no-op handlers for both callbacks, so tapping those
                    // items triggers nothing from this fragment.
                    binding.rvUpcomingBookings.adapter =
                        AppointmentsAdapter((baseViewModel as SubscriptionsViewModel).activeCalls,
                            { },
                            { appointment ->
                            },
                            true
                        )
                }
            }
            // A null doctor or a null flag compares unequal to true, so both fall into the
            // no-appointment branch.
            if (this.baseViewModel.getSubscriptionModel().doctor?.isAppointmentsAvailable == true) {
                binding.layoutBooking.clAvailableAppointment.visibility = View.VISIBLE
                binding.layoutBooking.tvNoAvailableAppointment.visibility = View.GONE
                binding.layoutBooking.tvDate.text = run {
                    val language = LocalizationManager.instance.getLanguage()
                    val input =
                        this.baseViewModel.getSubscriptionModel().doctor?.nearestAvailableDateTime
                    val inputFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    // This pattern gives a 12-hour time with an AM/PM marker and no year,
                    // localized to the app language.
                    val outputFormat =
                        SimpleDateFormat("d MMMM h:mm a", Locale(language))
                    val outPutDate = input?.let {
                        return@let try {
                            val oneWayTripDate = inputFormat.parse(it)
                            "${outputFormat.format(oneWayTripDate)}"
                        } catch (e: ParseException) {
                            e.printStackTrace()
                            ""
                        }
                    }
                    // The run block yields this value, so a null nearestAvailableDateTime sets the
                    // date text to null, and a parse failure sets it to an empty string.
                    outPutDate
                }
            } else {
                binding.layoutBooking.clAvailableAppointment.visibility = View.GONE
                binding.layoutBooking.tvNoAvailableAppointment.visibility = View.VISIBLE
                // This message comes straight from the doctor object and is null when the doctor
                // or the message is missing.
                binding.layoutBooking.tvNoAvailableAppointment.text =
                    this.baseViewModel.getSubscriptionModel().doctor?.nearestAvailableDateTimeMessage
            }
            // Each button gets its own ClickHandler, and the type constant picks the branch in
            // onClick.
            binding.layoutBooking.btnBookAppointment.setOnClickListener(
                ClickHandler(ClickHandler.TYPE_BOOK_APPOINTMENT, this)
            )
            binding.cvPreviousOrCanceledBookings.setOnClickListener(
                ClickHandler(ClickHandler.TYPE_SEE_ALL, this)
            )

        }
    }

    /**
     * fragment is typed Any?, and each branch casts it to SubscriptionDetailsFragment, so only
     * this fragment should be passed in.
     */
    class ClickHandler(val type: Int, val fragment: Any?) : View.OnClickListener {
        override fun onClick(view: View) {
            when (type) {
                // The host activity is given RESULT_OK and asked to finish first. finish() only
                // requests the close, so the fragment is still attached for requireContext below.
                // The expiration date, remaining sessions and remaining days are copied onto the
                // doctor object so they travel with it into BookingJourneyActivity.
                TYPE_BOOK_APPOINTMENT -> {
                    (fragment as SubscriptionDetailsFragment).finishWithResult()
                    (fragment as SubscriptionDetailsFragment).baseViewModel.getSubscriptionModel().doctor?.subscribeExpiryDate = fragment.baseViewModel.getSubscriptionModel().expirationDate
                    (fragment as SubscriptionDetailsFragment).baseViewModel.getSubscriptionModel().doctor?.subscriptionRemainingSessions = fragment.baseViewModel.getSubscriptionModel().remainingSessions
                    (fragment as SubscriptionDetailsFragment).baseViewModel.getSubscriptionModel().doctor?.subscriptionRemainingDays = fragment.baseViewModel.getSubscriptionModel().remainingDays
                    // Without a doctor no booking screen is started, but the activity has already
                    // been told to finish.
                    fragment.baseViewModel.getSubscriptionModel().doctor?.let {
                        BookingJourneyActivity.start(
                            (fragment as SubscriptionDetailsFragment).requireContext(),
                            it,
                            3
                        )
                    }
                }
                TYPE_SEE_ALL -> {
                    (fragment as SubscriptionDetailsFragment).apply {
                        val context = requireContext()
                        // callAppointments holds the statuses 2, 3 and 4 gathered in setupViews.
                        // It is empty here if setupViews found no appointments.
                        val appointments =
                            (fragment.baseViewModel as SubscriptionsViewModel).callAppointments
                        val groupChatRooms = (fragment.baseViewModel as SubscriptionsViewModel).chatRoomsSnapshot
                        val subscriptionModel = (fragment.baseViewModel as SubscriptionsViewModel).getSubscriptionModel()
                        val intent = Intent(context, PreviousAppointmentsActivity::class.java)
                        // Intent extras need ArrayList instances, so both lists are copied into
                        // new ones. The appointment elements must be Parcelable to go through this
                        // extra.
                        intent.putParcelableArrayListExtra("list", ArrayList(appointments))
                        intent.putStringArrayListExtra("chat_list", ArrayList(groupChatRooms))
                        intent.putExtra("subscription_model", subscriptionModel)
                        context.startActivity(intent)
                    }
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            /**
             * These values only select the branch in onClick.
             */
            const val TYPE_BOOK_APPOINTMENT = 0
            const val TYPE_SEE_ALL = 1
        }
    }

    /**
     * The result intent carries no extras; the caller learns only that RESULT_OK was set.
     */
    fun finishWithResult() {
        val intent = Intent()
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
