/*
 * Shows one doctor's profile, taken from the navigation argument, and fills the name, speciality,
 * fees, description, photo, nearest-appointment and subscription sections from it. The
 * `doctorModel` field is the shared state: `setupViews` assigns it, and `OnBookAction` later reads
 * it, so booking only works after the views are set up. `OnBookAction` opens a bottom sheet and
 * passes it a callback that takes the chosen option index. Index 3 asks the view model to
 * subscribe, and its response flows into `onSubscribed`, which starts the payment SDK. Any other
 * index starts `BookingJourneyActivity`.
 */
package com.lorvonex.booking.ui.booking_host.doctors.doctor_detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.selvetor.android.fawryplugin.Plugininterfacing.ZaltevexSdk
import com.selvetor.android.fawryplugin.exceptions.ZaltevexException
import com.lorvonex.booking.databinding.FragmentDoctorDetailBinding
import com.lorvonex.booking.model.PayableItemModel
import com.lorvonex.booking.model.SubscriptionResult
import com.lorvonex.booking.payment.ZaltevexPaymentCallback
import com.lorvonex.booking.ui.booking_host.booking_journey.BookingJourneyActivity
import com.lorvonex.booking.ui.booking_host.doctors.bottom_sheet.DoctorBookingBottomSheet
import com.lorvonex.booking.ui.booking_host.doctors.doctor_list.DoctorListViewModel
import com.lorvonex.call.model.DoctorModel
import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

@AndroidEntryPoint
class DoctorDetailFragment : BaseFragment<FragmentDoctorDetailBinding>() {

    private val args by navArgs<DoctorDetailFragmentArgs>()
    /**
     * Set in `setupViews` from the navigation args. Reading it earlier, for example from
     * `OnBookAction`, throws because the property is lateinit.
     */
    lateinit var doctorModel: DoctorModel

    override fun createBinding(): FragmentDoctorDetailBinding
        = FragmentDoctorDetailBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Scoped to this fragment. `OnBookAction` casts the inherited `viewModel` back to
        // `DoctorListViewModel`, so the two must stay the same type.
        viewModel = ViewModelProvider(this).get(DoctorListViewModel::class.java)
    }

    override fun setupViews() {
        doctorModel = args.doctorModel
        binding.layoutAppBar.apply {
            topAppBar.menu.findItem(R.id.item_share).isVisible = true
            topAppBar.setOnMenuItemClickListener(ToolbarMenuListener(this@DoctorDetailFragment))
            topAppBar.title = LocalizationManager.instance.getString(R.string.doctor_profile)
            topAppBar.setNavigationOnClickListener(NavigationClickListener(this@DoctorDetailFragment))
        }

        // Logs the profile view with the speciality as the category and the doctor's name as the
        // service.
        logEvent("DoctorProfileView", bundleOf("CategoryType" to doctorModel.specialityName,
            "ServiceType" to doctorModel.name))


        binding.layoutDrTitle.tvDrName.text = doctorModel.title + " " + doctorModel.name
        binding.layoutDrTitle.tvSpeciality.text = doctorModel.specialityName
        binding.layoutDrFees.tvFees.text = doctorModel.fees.toString()
        binding.layoutDrFees.tvFollowUpFees.text = doctorModel.followUpFees.toString()
        binding.tvDescription.text = doctorModel.description

        Glide.with(binding.root)
            .asDrawable()
            .load("https://se7etaklive.azurewebsites.net/" + doctorModel.imagePath)
            .error(ColorDrawable(Color.BLACK))
            .skipMemoryCache(true)
            .placeholder(R.drawable.ic_doctor_placeholder)
            .into(ImageLoadListener(this)

            )

        binding.layoutBookingItem.apply {
            btnBook.setOnClickListener(BookClickListener(this@DoctorDetailFragment))
        }

        // `acceptPromoCodes` is nullable, so comparing with `== true` hides the promo section for
        // both null and false.
        binding.layoutDrFees.clPromoCode.visibility =
            if (doctorModel.acceptPromoCodes == true) View.VISIBLE
            else View.GONE

        binding.layoutBookingItem.apply {
            if (doctorModel.isAppointmentsAvailable == true)  {
                clAvailableAppointment.visibility = View.VISIBLE
                tvNoAvailableAppointment.visibility = View.GONE
                // The ISO-like server timestamp is parsed with the device locale and then
                // reformatted in the app's chosen language. A null timestamp makes `run` yield
                // null, which leaves the date text empty.
                tvDate.text = doctorModel.nearestAvailableDateTime?.run {
                    try {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                            .parse(this).run {
                            SimpleDateFormat(
                                "d MMMM h:mm a",
                                Locale(
                                    LocalizationManager.instance.getLanguage()

                                )
                            ).format(this)
                        }
                    } catch (e: ParseException) {
                        // If the text does not match the input pattern, the date is shown as an
                        // empty string instead of crashing the screen.
                        e.printStackTrace()
                        ""
                    }
                }

            } else {
                clAvailableAppointment.visibility = View.GONE
                tvNoAvailableAppointment.visibility = View.VISIBLE
                // When no appointment is available, the server-supplied message replaces the date
                // row.
                tvNoAvailableAppointment.text = doctorModel.nearestAvailableDateTimeMessage
            }
        }

        if (doctorModel.isDoctorOffersSubscription == true) {
            binding.layoutDrFees.clSubscription.visibility = View.VISIBLE
            // Builds, for example with 4 sessions and a fee of 500, "4 " + the sessions string + "
            // - 500 " + the currency string.
            binding.layoutDrFees.tvSubscriptionFees.text =
                "${doctorModel.totalSessions} "
                    .plus(LocalizationManager.instance.getString(R.string.sessions))
                    .plus(" - ")
                    .plus(doctorModel.subscriptionFees)
                    .plus(" ")
                    .plus(LocalizationManager.instance.getString(R.string.egp))
        } else {
            binding.layoutDrFees.clSubscription.visibility = View.GONE
        }

    }

    /**
     * A no-argument function object holding the fragment, so the booking flow can reach its model,
     * view model, session and logging helpers.
     */
    class OnBookAction(
        private val fragment: DoctorDetailFragment
    ) : () -> Unit {

        override fun invoke() {
            val doctor = fragment.doctorModel
            val action: (Int) -> Unit = {index: Int ->

                // Option 3 subscribes to the doctor; the others start the booking journey
                if (index != 3) {
                    BookingJourneyActivity.start(fragment.requireContext(), doctor, index)
                } else {
                    // Subscribe analytics include the current user's age and gender, which are
                    // null when no user is signed in.
                    fragment.logEvent("Subscribe", bundleOf("ServiceType" to doctor.specialityName,
                        "ContentType" to doctor.name,
                        "MoneyValue" to doctor.subscriptionFees,
                        "UserAge" to fragment.userSession.currentUser?.age,
                        "UserGender" to fragment.userSession.currentUser?.gender,
                        "DoctorAge" to "-1", "DoctorGender" to "",
                        "DoctorTitle" to doctor.title))

                    fragment.logFacebookEvent("Subscribe", bundleOf("fb_content_type" to doctor.name))

                    // Loading stays visible until the subscription LiveData emits and
                    // `onSubscribed` hides it.
                    fragment.showLoading()
                    val liveData = (fragment.viewModel as DoctorListViewModel).subscribeToDoctor(doctor.id)

                    // Observed with the fragment as lifecycle owner, so each emission calls
                    // `onSubscribed` while the fragment is started.
                    liveData.observe(fragment) {
                        fragment.onSubscribed(it)
                    }
                }
            }
            // The sheet receives the subscription details, the follow-up flag and the index
            // callback defined above.
            val bottomSheet = DoctorBookingBottomSheet(doctor.totalSessions ,
                doctor.subscriptionTotalDays, doctor.subscriptionFees, doctor.isPatientHaveFollowUp,
                action)
            if (!bottomSheet.isAdded) {
                bottomSheet.show(fragment.childFragmentManager, bottomSheet.tag)
            }
        }
    }

    private fun onSubscribed(resp: BaseResponse) {

        // Loading is hidden before the null check, so an empty response still clears the spinner.
        hideLoading()

        (resp.data as SubscriptionResult?)?.run {

            // The SDK runs in Arabic only when the app language is "ar". Every other language
            // falls back to English.
            val language = if (LocalizationManager.instance.getLanguage() == "ar") ZaltevexSdk.Language.AR else ZaltevexSdk.Language.EN

            val activity = requireActivity()

            // Success and failure both open the host's main screen through an implicit action
            // limited to this app's package. Failure first shows the SDK message, or a generic
            // payment-failed text when that message is null.
            val onSuccess = { _: String?, _: Any? ->
                startActivity(Intent("com.lorvonex.host.ui.main.open").setPackage(requireContext().packageName))
            }
            val onFailure = { errMessage: String?, _: Any? ->
                showToast(errMessage ?: LocalizationManager.instance.getString(R.string.payment_failed))
                startActivity(Intent("com.lorvonex.host.ui.main.open").setPackage(requireContext().packageName))
            }

            // A single payable line per subscription. For example, id 12 and patientPay 150.0 give
            // reference "S12" and amount "150.0".
            val itemList = listOf(
                PayableItemModel("Subscription", "S${this.id}", "${this.patientPay}")
            )

            try {
                // The same "S"-prefixed id is passed here as the payment reference, matching the
                // item's id.
                ZaltevexSdk.initialize(activity, "https://www.atfawry.com", ZaltevexPaymentCallback(onSuccess, onFailure),
                    "YOUR_ZALTEVEX_MERCHANT_CODE", "S${id}", itemList, language, 1, null, UUID(1, 2))
                // Runs only if `initialize` did not throw. A `ZaltevexException` from either call
                // is printed and the payment screen is not shown.
                ZaltevexSdk.startPaymentActivity(activity)
            } catch (e: ZaltevexException) {
                e.printStackTrace()
            }
        }
    }
}
