/*
 * Shows the doctors of one speciality, taken from the navigation arguments, with search, a filter
 * screen, paging and a booking or subscription action on each row. setupViews wires the adapter
 * callback, the view model's LiveData observers and the search view. The view model holds the
 * current FiltrationModel, and each reload follows a change to it. A filter result comes back in
 * the current back stack entry's savedStateHandle under "filter_key"; onStart applies it and then
 * removes it. For a logged-in user, the row callback either opens BookingJourneyActivity with a
 * booking type or shows a bottom sheet that can start a subscription payment through ZaltevexSdk.
 */
package com.lorvonex.booking.ui.booking_host.doctors.doctor_list

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.modules.booking.databinding.FragmentDoctorListBinding
import app.modules.booking.payment.PaymentCallback
import app.modules.booking.ui.host.doctors.list.DoctorDetailsDirections
import app.modules.booking.ui.host.doctors.list.DoctorListAdapter
import app.modules.booking.ui.host.doctors.list.DoctorListFragmentArgs
import app.modules.booking.ui.host.doctors.list.DoctorListObserver
import app.modules.booking.ui.host.doctors.list.FilterClickListener
import app.modules.booking.ui.host.doctors.list.LoadMoreObserver
import app.modules.booking.ui.host.doctors.list.LoadingStateObserver
import app.modules.booking.ui.host.doctors.list.NavigateUpListener
import app.modules.booking.ui.host.doctors.list.SubscribeResultObserver
import app.modules.booking.ui.host.doctors.list.TotalPagesObserver
import app.common.LocalizationManager
import app.modules.utils.SearchCloseListener
import app.modules.utils.SearchQueryListener
import com.selvetor.android.fawryplugin.Plugininterfacing.ZaltevexSdk
import com.selvetor.android.fawryplugin.exceptions.ZaltevexException
import com.lorvonex.booking.model.FiltrationModel
import com.lorvonex.booking.model.PayableItemModel
import com.lorvonex.booking.model.SpecialityModel
import com.lorvonex.booking.ui.booking_host.booking_journey.BookingJourneyActivity
import com.lorvonex.booking.ui.booking_host.doctors.bottom_sheet.DoctorBookingBottomSheet
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.facebook.appevents.AppEventsConstants
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class DoctorListFragment : BaseFragment<FragmentDoctorListBinding, DoctorListViewModel>() {

    /**
     * Generated navigation arguments: a nullable speciality and the isDoctorType flag, read in
     * setupViews and onStart.
     */
    private val args: DoctorListFragmentArgs by navArgs()

    /**
     * Copied from the arguments in setupViews. When it is null, the title falls back to the
     * generic doctors string and setupViews starts no initial list load.
     */
    private var speciality: SpecialityModel? = null
    /**
     * loadMore returns at once while this is true. Its internal visibility lets other classes in
     * the module reach it.
     */
    internal var isLoadingMore = false
    /**
     * Assigned in setupViews before the RecyclerView receives it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: DoctorListAdapter
    /**
     * Keeps the last filter taken from the savedStateHandle in onStart, after the speciality id
     * and search text are merged into it.
     */
    private var filtration: FiltrationModel? = null

    override fun inflateBinding() = FragmentDoctorListBinding.inflate(layoutInflater)

    override fun createViewModel() {
        // Passing this as the owner scopes the view model to this fragment, so it outlives
        // configuration changes but not the fragment itself.
        viewModel = ViewModelProvider(this).get(DoctorListViewModel::class.java)
    }

    override fun setupViews() {
        args.speciality?.let {
            speciality = it
        }

        // Shows the speciality name when one was passed, otherwise the localized generic title.
        binding.layoutAppBar.topAppBar.title =
            if (speciality != null) speciality!!.name else LocalizationManager.instance.getString(R.string.doctors)
        binding.layoutAppBar.topAppBar.setNavigationOnClickListener(NavigateUpListener(this))
        binding.layoutSearch.cvFilter.visibility = View.VISIBLE
        binding.layoutSearch.ibFilter.setOnClickListener(FilterClickListener(this))

        // The second callback value is an action code, not a list index: 1 books and 2 opens
        // details. Any other value is ignored.
        adapter = DoctorListAdapter { doctorModel, position ->
            when (position) {
                1 -> { // Book
                    // Guests get only the login prompt; no analytics event is logged and no sheet
                    // or booking screen opens.
                    if (userSession.isLoggedIn()) {
                        // Logs the add-to-cart event to analytics and then to Facebook app events
                        // before any booking path is chosen.
                        logEvent(
                            "add_to_cart", bundleOf(
                                "CategoryType" to "BookAnAppointment",
                                "ServiceType" to doctorModel.specialityName,
                                "ContentType" to doctorModel.name,
                                "Location" to "Others"
                            )
                        )

                        logFacebookEvent(
                            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                            bundleOf(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to doctorModel.name)
                        )

                        // Building the sheet is deferred into a lambda, so it is created only on
                        // the subscription-offer branch below.
                        val onBook = {
                            val sheet =
                                DoctorBookingBottomSheet(
                                    doctorModel.totalSessions,
                                    doctorModel.subscriptionTotalDays,
                                    doctorModel.subscriptionFees,
                                    doctorModel.isPatientHaveFollowUp
                                ) { selected ->
                                    if (selected == 3) {
                                        // A sheet choice of 3 takes the subscription payment path.
                                        // Any other choice goes straight to BookingJourneyActivity
                                        // as the booking type.
                                        logEvent(
                                            "Subscribe", bundleOf(
                                                "ServiceType" to speciality?.name,
                                                "ContentType" to doctorModel.name,
                                                "MoneyValue" to doctorModel.subscriptionFees,
                                                "UserAge" to userSession.getPatient()?.age,
                                                "UserGender" to userSession.getPatient()?.gender,
                                                "DoctorAge" to "-1",
                                                "DoctorGender" to "",
                                                "DoctorTitle" to doctorModel.title
                                            )
                                        )

                                        logFacebookEvent(
                                            AppEventsConstants.EVENT_NAME_SUBSCRIBE,
                                            bundleOf(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to doctorModel.name)
                                        )

                                        // The spinner is hidden again inside the observer as soon
                                        // as the subscription result arrives.
                                        showLoading()
                                        // The fragment is the lifecycle owner. Each subscribe tap
                                        // observes the new LiveData returned by subscribeToDoctor.
                                        viewModel.subscribeToDoctor(doctorModel.id).observe(
                                            this,
                                            SubscribeResultObserver {
                                                hideLoading()
                                                // With no data in the result, the flow stops after
                                                // hiding the spinner, and no error is shown.
                                                it.data?.let { data ->
                                                    try {
                                                        // English is the default. Only the exact language
                                                        // code "ar" switches the payment screen to Arabic.
                                                        var lang = ZaltevexSdk.Language.EN
                                                        if (LocalizationManager.instance.getLanguage() == "ar") {
                                                            lang = ZaltevexSdk.Language.AR
                                                        }
                                                        // Both payment callbacks end by opening the host
                                                        // main screen. The order reference and the single
                                                        // item's code are both "S" followed by the
                                                        // subscription id, and the amount is patientPay as a
                                                        // string.
                                                        ZaltevexSdk.initialize(
                                                            requireActivity(),
                                                            "https://www.atfawry.com",
                                                            PaymentCallback(
                                                                { _, _ ->
                                                                    val i = Intent("com.lorvonex.host.ui.main.open")
                                                                    // Restricting the implicit intent to this app's own
                                                                    // package means only an activity inside the app can
                                                                    // answer it.
                                                                    i.setPackage(requireContext().packageName)
                                                                    startActivity(i)
                                                                },
                                                                { errorCode, _ ->
                                                                    showError(
                                                                        errorCode
                                                                            ?: LocalizationManager.instance.getString(
                                                                                R.string.payment_failed
                                                                            )
                                                                    )
                                                                    // On failure, the SDK's error code is shown, or the
                                                                    // localized payment-failed text if the code is null.
                                                                    // Then the same main-screen intent is sent as on
                                                                    // success.
                                                                    val i = Intent("com.lorvonex.host.ui.main.open")
                                                                    i.setPackage(requireContext().packageName)
                                                                    startActivity(i)
                                                                }),
                                                            "YOUR_ZALTEVEX_MERCHANT_ID",
                                                            "S" + data.id,
                                                            listOf(
                                                                PayableItemModel(
                                                                    "Subscription", "S" + data.id,
                                                                    data.patientPay.toString()
                                                                )
                                                            ),
                                                            lang,
                                                            1,
                                                            null,
                                                            UUID(1L, 2L)
                                                        )
                                                        // This runs inside the same try as initialize, so a
                                                        // ZaltevexException from either call skips the payment
                                                        // screen.
                                                        ZaltevexSdk.startPaymentActivity(requireActivity())
                                                    } catch (e: ZaltevexException) {
                                                        // Any ZaltevexException is logged and shown to the
                                                        // user as the generic payment-failed message.
                                                        e.printStackTrace()
                                                        showError(
                                                            LocalizationManager.instance.getString(
                                                                R.string.payment_failed
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        )
                                    } else {
                                        // For example, a sheet choice of 1 or 2 becomes the type
                                        // passed to BookingJourneyActivity.
                                        BookingJourneyActivity.start(requireContext(), doctorModel, selected)
                                    }
                                }

                            if (!sheet.isAdded) sheet.show(childFragmentManager, sheet.tag)
                        }

                        when {
                            // The sheet appears only when both flags are exactly true and false. A
                            // null isPatientSubscribed does not match, so that doctor goes to the
                            // direct booking branch.
                            doctorModel.isDoctorOffersSubscription == true &&
                                    doctorModel.isPatientSubscribed == false -> {
                                onBook()
                            }
                            else -> {
                                // For example, subscribed with payment status true gives 3.
                                // Subscribed with an unpaid or null status, but with a follow-up,
                                // gives 2. Everything else gives 1.
                                val type = when {
                                    doctorModel.isPatientSubscribed == true &&
                                            doctorModel.subscriptionPaymentStatus == true -> 3
                                    doctorModel.isPatientHaveFollowUp == true -> 2
                                    else -> 1
                                }

                                BookingJourneyActivity.start(requireContext(), doctorModel, type)
                            }
                        }
                    } else {
                        showLoginPrompt()
                    }
                }
                2 -> { // Doctor Details
                    // Opens the details destination with the tapped doctor's model as its
                    // argument.
                    findNavController().navigate(
                        DoctorDetailsDirections.actionDoctorDetails(
                            doctorModel
                        )
                    )
                }
            }
        }

        // The page-count and loading-state observers are registered before any load starts, so
        // they receive the first results.
        viewModel.totalPagesData.observe(this, TotalPagesObserver(this))
        viewModel.loadingState.observe(this, LoadingStateObserver(this))

        // Load data
        speciality?.let {
            // The list loads here only when a speciality was passed. With isDoctorType set, the
            // filter's doctorType is limited to the single value 2.
            showLoading()
            val filter = FiltrationModel(it.id).apply {
                if (args.isDoctorType) doctorType = arrayListOf(2)
            }
            // loadDoctorList takes no arguments, so the filter is stored in the view model first.
            viewModel.filtration = filter
            viewModel.loadDoctorList()
        }

        val doctorList = viewModel.doctorList
        // DoctorListObserver receives the fragment so it can update the adapter and paging state.
        doctorList.observe(this, DoctorListObserver(this))

        binding.rvDoctors.adapter = adapter

        binding.layoutSearch.searchView.apply {
            queryHint = LocalizationManager.instance.getString(R.string.search_doctor)
            setOnQueryTextListener(SearchQueryListener({
                // The trim drops every character up to and including the space, control characters
                // among them. A query such as "   " is ignored, with no spinner and no request.
                if (it?.trim { ch -> ch <= ' ' }?.isNotEmpty() == true) {
                    showLoading()
                    viewModel.searchDoctors(it)
                }
            }, false))

            // Replaces the default handler on the SearchView's close button, so clearing the field
            // also reloads the list.
            binding.layoutSearch.searchView
                .findViewById<AppCompatImageView>(R.id.search_close_btn)
                .setOnClickListener(
                    SearchCloseListener(binding.layoutSearch.searchView) {
                        showLoading()
                        // An empty query reloads the list without a name restriction.
                        // onSearchCleared then runs the fragment's own cleanup.
                        viewModel.searchDoctors("")
                        onSearchCleared()
                    }
                )
        }
    }

    /**
     * onStart runs again each time the user comes back from the filter screen, which is when a new
     * result is waiting.
     */
    override fun onStart() {
        super.onStart()
        findNavController().currentBackStackEntry?.savedStateHandle?.get<FiltrationModel>("filter_key")?.let {
            filtration = it
                .apply {
                    // Applying a filter result takes the speciality from the nav args. Without one,
                    // specialityId stays as the filter sent it.
                    speciality?.id?.let { id -> specialityId = id }
                    // Text still in the search box is carried into the filter as doctorName, so
                    // applying filters keeps the active search. The untrimmed query is stored.
                    if (binding.layoutSearch.searchView.query.toString().trim { ch -> ch <= ' ' }.isNotEmpty()) doctorName =
                        binding.layoutSearch.searchView.query.toString()
                }
            showLoading()
            viewModel.filtration = it
            // loadingFlag is set to true just before the reload.
            viewModel.loadingFlag.value = true
            viewModel.loadDoctorList()
            // Removing the key stops a later onStart, for example after leaving the app, from
            // applying the same filter twice.
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<FiltrationModel>("filter_key")
        }
    }

    /**
     * total is the page count passed in by the caller and handed on to LoadMoreObserver.
     */
    fun loadMore(total: Int) {
        if (isLoadingMore) return
        val currentPage = MutableLiveData<Int?>()
        // The value is set before observe, so the observer receives the current page once the
        // fragment is at least started. A null page is delivered as null.
        currentPage.value = viewModel.filtration?.currentPage
        currentPage.observe(this, LoadMoreObserver(this, total))
    }
}
