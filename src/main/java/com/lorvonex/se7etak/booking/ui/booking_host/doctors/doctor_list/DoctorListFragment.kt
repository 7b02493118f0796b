/*
 * Shows a list of doctors, optionally limited to a speciality from the navigation arguments, and
 * starts booking an appointment or a subscription with one of them. initViews registers the view
 * model observers and fetches the first page. Later pages are appended to the adapter through a
 * scroll listener that is rebuilt whenever a new total arrives. Search text and filters returned
 * from the filter screen both go through the view model's shared filtration and trigger a new
 * fetch. Booking goes through startBooking, and a user whose phone is not verified is sent to
 * login first; onResume continues that booking using the view model's loginFlag.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import bookingtype.BookingTypeBottomSheet
import com.lorvonex.core.base.LoginFlag
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.utils.SearchQueryListener
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.FiltrationModel
import com.lorvonex.se7etak.booking.domain.model.SpecialityModel
import com.lorvonex.se7etak.booking.domain.model.SubscriptionModel
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity
import com.lorvonex.se7etak.call.model.DoctorModel
import com.facebook.appevents.AppEventsConstants
import app.common.FocusSearchListener
import app.common.LoadMoreScrollListener
import app.common.LocalizationManager
import databinding.FragmentDoctorListBinding
import booking.doctorlist.DoctorAdapter
import booking.doctorlist.DoctorListFragmentArgs
import booking.doctorlist.DoctorsListToDoctorDetailAction
import doctorlist.DoctorsToFilterAction
import booking.doctorlist.HiltDoctorListFragmentBase
import kotlin.jvm.internal.Ref
import app.payment.ZaltevexPaymentLauncher.launchZaltevexPayment

class DoctorListFragment : HiltDoctorListFragmentBase() {

    private val args: DoctorListFragmentArgs by navArgs()

    /**
     * Filled only from the navigation arguments; onStart copies its id into every filter that
     * comes back from the filter screen.
     */
    private var speciality: SpecialityModel? = null
    /**
     * Latest filter received from the filter screen; onStart hands it to the view model, which
     * reads it when fetching.
     */
    private var filtration: FiltrationModel? = null
    private lateinit var adapter: DoctorAdapter
    /**
     * Stops overlapping page fetches: loadMore sets it, and it is cleared only when a result
     * carrying a non-null doctors list arrives.
     */
    private var isLoadingMore = false

    /**
     * The base class holds the view model under a wider type, so this class casts it to
     * DoctorListViewModel wherever it needs list-specific calls.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[DoctorListViewModel::class.java]
    }

    // Set up once per fragment (observers on this fragment, the first load): back from the filter
    // the list's view is reused, as the app's bases keep their binding (see BaseMapFragment).
    override val keepsView = true

    override fun createViewBinding(): ViewBinding {
        return FragmentDoctorListBinding.inflate(layoutInflater)
    }

    /**
     * Swaps the list content for the shimmer placeholder; hideLoading does the reverse.
     */
    override fun showLoading() {
        binding.shimmerDoctor.visibility = View.VISIBLE
        binding.contentDoctor.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.shimmerDoctor.visibility = View.GONE
        binding.contentDoctor.visibility = View.VISIBLE
    }

    override fun onResume() {
        // Runs on return from the login screen. If a flag was stored before login and the phone is
        // now verified, the doctor kept in the flag's extra is booked and the flag is cleared, so
        // the next resume does not book again.
        if (viewModel.loginFlag != null && viewModel.prefRepo.userPref.isPhoneVerified()) {
            logAddToCart(viewModel.loginFlag?.extra as DoctorModel)
            startBooking(viewModel.loginFlag?.extra as DoctorModel)
            viewModel.loginFlag = null
            viewModel.loginFlag?.extra = null
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // get data from filter
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.get<FiltrationModel?>(FILTER_KEY)?.let {
                filtration = it
                // The filter keeps the screen's speciality, when one came in the navigation
                // arguments.
                speciality?.let { filtration?.specialtyId = it.specialityId }
                // Spaces and control characters count as blank, so a query of only spaces does not
                // override the filter's doctor name.
                if (binding.layoutSearch.searchView.query.toString().trim { it <= ' ' }.isNotEmpty()) {
                    filtration?.doctorName = binding.layoutSearch.searchView.query.toString()
                }
                filtration?.let { showLoading() }
                (viewModel as DoctorListViewModel).apply {
                    filtration = this@DoctorListFragment.filtration
                    isLoading.value = true
                    fetchDoctorList()
                }
                // Removing the key makes the next onStart, for example after returning from
                // another screen, skip the refetch with the same filter.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<FiltrationModel?>(FILTER_KEY)
            }
        }
    }

    override fun initViews() {
        viewModel.loadCityName()
        // Runs before the speciality block further down, which builds the first filter from this
        // value.
        args.speciality?.let { this.speciality = it }
        binding.apply {
            if (speciality != null) {
                layoutAppBar.topAppBar.title = speciality!!.name
            } else {
                layoutAppBar.topAppBar.title = LocalizationManager.instance.getString(R.string.doctors)
            }
            layoutAppBar.topAppBar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            layoutSearch.filterCard.visibility = View.VISIBLE
            layoutSearch.filterButton.setOnClickListener {
                findNavController().navigate(DoctorsToFilterAction())
            }
        }

        // The adapter reports action 1 for the book button and action 2 for opening the doctor's
        // details.
        adapter = DoctorAdapter { item, action ->
            when (action) {
                1 -> {
                    if (viewModel.prefRepo.userPref.isPhoneVerified()) {
                        logAddToCart(item)
                        logEvent(
                            "request_appointment",
                            bundleOf(
                                "SpecialityName" to item.specialityName,
                                "DoctorName" to item.name,
                                "UserCity" to viewModel.cityName,
                                "ButtonLocation" to "SpecialtyLandingPage"
                            )
                        )
                        startBooking(item)
                    } else {
                        // Stored in the view model so that onResume can find the flag and doctor
                        // after the login screen closes.
                        viewModel.loginFlag = LoginFlag.Book_Appointment_in_Specialty_Landing_Page
                        viewModel.loginFlag?.extra = item
                        // The main host's route 14 is the login screen.
                        startActivity(
                            Intent("com.lorvonex.se7etak.ui.main.open")
                                .setPackage(requireContext().packageName).putExtra("routeId", 14)
                        )
                    }
                }
                2 -> {
                    findNavController().navigate(
                        DoctorsListToDoctorDetailAction(item)
                    )
                }
            }
        }
        viewModel.totalCountData.observe(this) { page ->
            // A new search brings a new total, so the listener of the earlier total goes.
            binding.rvDoctors.clearOnScrollListeners()
            binding.rvDoctors.addOnScrollListener(LoadMoreScrollListener(::loadMore, page))
        }

        // Every emission empties the adapter, whatever value it carries, so the next result starts
        // a fresh list instead of being appended to the old one.
        viewModel.isLoadingData.observe(this) {
            if (adapter.doctors.isNotEmpty()) {
                adapter.doctors.clear()
            }
            adapter.notifyDataSetChanged()
        }
        speciality?.let {// speciality passed in the navigation arguments
            showLoading()
            // Starts from a default filter holding only the speciality id; when args.isSe7etak is
            // set, doctorTypes is narrowed to the single value 2.
            val filter = FiltrationModel().also { f -> f.specialtyId = it.specialityId }
            if (args.isSe7etak) {
                filter.doctorTypes = mutableListOf(2)
            }
            viewModel.filtration = filter
            (viewModel as DoctorListViewModel).fetchDoctorList()
        }
        // Results are appended rather than replacing the list, so pages build up. Only a reset
        // through isLoadingData clears them.
        viewModel.doctorListResult.observe(this) { entity ->
            hideLoading()
            entity.data?.let { data ->
                data.doctors?.let {
                    isLoadingMore = false
                    adapter.doctors.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.rvDoctors.adapter = adapter

        binding.layoutSearch.searchView.apply {
            // close state shared by the focus and query listeners
            val isClose = Ref.BooleanRef()
            this.queryHint = LocalizationManager.instance.getString(R.string.search_doctor)
            this.setOnQueryTextFocusChangeListener(FocusSearchListener(isClose))
            this.setOnQueryTextListener(SearchQueryListener(::onSearch, this, false, isClose))
            // Clears the text without submitting it, then reloads through onCloseSearch.
            findViewById<AppCompatImageView>(R.id.search_close_btn).setOnClickListener {
                setQuery("", false)
                onCloseSearch()
            }
        }
    }

    /**
     * Wraps the view model's currentPage in a one-off LiveData. Because its value is set before
     * observe, the block runs once the fragment is at least started and compares that page with
     * the page argument.
     */
    private fun loadMore(page: Int) {
        if (!isLoadingMore) {
            MutableLiveData<Int>().apply {
                value = (viewModel as DoctorListViewModel).filtration?.currentPage
            }.observe(this) {
                // fetch the next page only while the current page is within the total
                if (it <= page) {
                    isLoadingMore = true
                    showLoading()
                    (viewModel as DoctorListViewModel).fetchDoctorList()
                }
            }

        }
    }

    private fun startBooking(item: DoctorModel) {
        val context = requireContext()
        // Builds the booking-type sheet. Choice 3 subscribes and then pays; any other choice opens
        // the booking journey with that type.
        val onBook: () -> Unit = {
            val bookBottomSheetFragment = BookingTypeBottomSheet(
                item.totalSessions,
                item.subscriptionTotalDays,
                item.subscriptionFees,
                item.isPatientHaveFollowUp) { type ->
                when (type) {
                    // subscription
                    3 -> {
                        logAppointmentTypeEvent(item, "Subscription")
                        logEvent(
                            "payed_doctor_subscription",
                            bundleOf(
                                "ServiceType" to item.specialityName,
                                "ContentType" to item.name,
                                "Money" to item.subscriptionFees,
                                "UserAge" to -1,
                                "UserGender" to "",
                                "DoctorAge" to -1,
                                "DoctorGender" to "",
                                "DoctorTitle" to item.title
                            )
                        )
                        logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, bundleOf("fb_content_type" to item.name))
                        showLoading()
                        (viewModel as DoctorListViewModel).subscribeToDoctor(
                            item.id
                        ).observe(this, ::onSubscribed)
                    }
                    else -> {
                        logAppointmentTypeEvent(item, "SingleAppointment")
                        BookingJourneyActivity.start(
                            requireContext(),
                            item,
                            type
                        )
                    }
                }
            }
            if (!bookBottomSheetFragment.isAdded)
                bookBottomSheetFragment.show(childFragmentManager, bookBottomSheetFragment.tag)
        }
        // Each branch is a Boolean compared with true, so the first condition that holds wins.
        when (true) {
            // `== true` and `== false` treat a null flag as not matching. Only a doctor offering a
            // package to an unsubscribed patient gets the booking-type sheet. Every other doctor goes straight
            // into the booking journey.
            (item.isDoctorOffersSubscription == true && item.isPatientSubscribed == false) -> {
                onBook()
            }
            else -> {
                // 3 = subscription, 2 = follow-up, 1 = single appointment
                val type = when (true) {
                    // Subscription is chosen only for a paid subscription.
                    // Otherwise a due follow-up takes type 2.
                    (item.isPatientSubscribed == true && item.subscriptionPaymentStatus == true) -> {
                        3
                    }
                    (item.isPatientHaveFollowUp == true) -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
                BookingJourneyActivity.start(
                    context,
                    item,
                    type
                )
            }
        }
    }

    /**
     * Called both on a direct book tap and when onResume continues a booking after login, so each
     * booking attempt is logged once as added to cart.
     */
    private fun logAddToCart(item: DoctorModel) {
        logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            bundleOf(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to item.name)
        )
    }

    /**
     * Records which appointment type was picked in the sheet, together with the doctor, speciality
     * and the city name loaded in initViews.
     */
    private fun logAppointmentTypeEvent(item: DoctorModel, type: String) {
        logEvent(
            "choose_appointment_type",
            bundleOf(
                "SpecialityName" to item.specialityName,
                "DoctorName" to item.name,
                "UserCity" to viewModel.cityName,
                "AppointmentType" to type
            )
        )
    }

    /**
     * A null or blank query is ignored, so the current list stays as it is.
     */
    private fun onSearch(text: String?) {
        if (text != null && text.trim { it <= ' ' }.isNotEmpty()) {
            showLoading()
            (viewModel as DoctorListViewModel).search(text)
        }
    }

    /**
     * Asks the view model to search with an empty query and closes the keyboard.
     */
    private fun onCloseSearch() {
        showLoading()
        (viewModel as DoctorListViewModel).search("")
        hideKeyboard()
    }


    /**
     * Starts payment only when the response carries data, using the subscription id prefixed with
     * S and the patient's share as a string. The callback it passes reopens the app's main screen.
     */
    private fun onSubscribed(data: BaseResponse<SubscriptionModel>) {
        hideLoading()
        data.data?.let { model ->
            requireActivity().launchZaltevexPayment(
                "S" + model.subscriptionId,
                "Subscription",
                model.patientPay.toString(),
                {
                    // Open the main screen
                    startActivity(
                        Intent("com.lorvonex.se7etak.ui.main.open")
                            .setPackage(requireContext().packageName)
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Key under which the filter screen leaves a FiltrationModel in this entry's saved state
         * handle; onStart reads it and then removes it.
         */
        const val FILTER_KEY = "filter_key"
        const val DOCTOR_LIST_FRAGMENT = "DoctorListFragment"
    }
}
