/*
 * Shows a screen of requests that the user can filter with a row of type chips, and lets the user
 * start a video call or open the booking details for a request. Two collectors watch the view
 * model. The request state fills both adapters and the empty-state view. The call state opens the
 * video call. Chip taps go through selectRequestType, which edits the view model's selectedTypeIds
 * and asks it to load again. A call tap stores the chosen VideoChatModel before calling startCall,
 * so the call-state collector can open the call with that model once the call has started.
 */
package com.lorvonex.se7etak.lca_request.presentation.view

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.LocalizationManager
import app.velnoria.BackPressCallback
import app.velnoria.InjectedBaseFragment
import app.velnoria.LcaRequestsAdapter
import app.velnoria.LcaRequestsFragmentArgs
import app.velnoria.RequestTypesAdapter
import app.toolbar.ToolbarSetup
import app.toolbar.ToolbarSetupImpl
import app.ui.binding2.AppBarBinding
import app.ui.binding2.RecyclerPageBinding
import com.lorvonex.core.RequestTypesResponse
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity
import com.lorvonex.se7etak.call.ui.video_call.VideoCallActivity
import com.lorvonex.se7etak.lca_request.presentation.viewmodel.LcaRequestsViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * The toolbar setup is delegated to ToolbarSetupImpl, so setupToolbar in onFragmentCreated runs
 * that shared code rather than code in this fragment.
 */
class LcaRequestsFragment : InjectedBaseFragment<RecyclerPageBinding, LcaRequestsViewModel>(), ToolbarSetup by ToolbarSetupImpl() {
    /**
     * Becomes true once a non-zero requestTypeId from the navigation arguments has been handled.
     * It is set even when no type matches, so that argument is applied at most once in the
     * fragment's life.
     */
    private var initialTypeApplied: Boolean = false
    /**
     * Set by a call tap and read when startCallState reports success. It is lateinit, so it must
     * be assigned before that success arrives.
     */
    private lateinit var videoChatModel: VideoChatModel
    override fun inflateBinding(): RecyclerPageBinding {
        // The layout is inflated with no parent, so any layout params on its root are not resolved
        // against a container here.
        val view = layoutInflater.inflate(R.layout.lca_requests_fragment, null, false)
        // id always holds the view looked up last, so the exception below names the first required
        // view that is missing. For example, if rv_requests is absent, id is R.id.rv_requests when
        // the lookup fails.
        var id = R.id.btn_login
        val btnLogin = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_login)
        if (btnLogin != null) {
            id = R.id.image_search_not_found
            val imageSearchNotFound =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_search_not_found)
            if (imageSearchNotFound != null) {
                id = R.id.layout_app_bar
                val layoutAppBar = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                if (layoutAppBar != null) {
                    val appBarBinding = AppBarBinding.bind(layoutAppBar)
                    id = R.id.rv_requests
                    val rvRequests = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_requests)
                    if (rvRequests != null) {
                        id = R.id.rv_requests_type
                        val rvRequestsType =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_requests_type)
                        if (rvRequestsType != null) {
                            id = R.id.text_no_results_found
                            val textNoResultsFound =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_no_results_found)
                            if (textNoResultsFound != null) {
                                id = R.id.text_results_not_found
                                val textResultsNotFound =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_results_not_found)
                                if (textResultsNotFound != null) {
                                    id = R.id.view_empty_state
                                    val viewEmptyState =
                                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_empty_state)
                                    if (viewEmptyState != null) {
                                        // The root of lca_requests_fragment must be a
                                        // ConstraintLayout, or this cast throws.
                                        return RecyclerPageBinding(
                                            view as ConstraintLayout,
                                            btnLogin,
                                            imageSearchNotFound,
                                            appBarBinding,
                                            rvRequests,
                                            rvRequestsType,
                                            textNoResultsFound,
                                            textResultsNotFound,
                                            viewEmptyState
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private lateinit var chipsAdapter: RequestTypesAdapter
    private lateinit var adapter: LcaRequestsAdapter
    private val navArgs: LcaRequestsFragmentArgs by navArgs()

    /**
     * When a user is logged in, the empty-state view and login button are hidden. When no user is
     * logged in, only the message changes, and the layout's own visibility stays in effect.
     */
    override fun onFragmentCreated() {
        val viewModel = getViewModel()
        if (viewModel.currentUser != null) {
            // logged in
            binding.emptyText.text = LocalizationManager.instance.getString(R.string.there_is_no_requests_of_this_type_till_now)
            binding.viewEmptyState.visibility = View.GONE
            binding.btnLogin.visibility = View.GONE
        } else {
            binding.emptyText.text = LocalizationManager.instance.getString(R.string.login_singup_to_see_your_requests)
        }
        binding.btnLogin.setOnClickListener { findNavController().navigate(R.id.loginFragment) }
        // The toolbar's environment-switch item stays hidden (ToolbarSetupImpl), so no switch
        // callback is passed.
        setupToolbar(
            binding.layoutAppBar.toolbar,
            LocalizationManager.instance.getString(R.string.requests), null, null, null
        )
        // The callback is bound to the view's lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this)
        )

        // Collection is restarted whenever the view lifecycle reaches CREATED again, and it stops
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                getViewModel().lcaRequestsState.collect { it ->
                    when {
                        // isLoading is tested first, so a state with both flags set only shows
                        // loading. A success with null data changes nothing.
                        it.isLoading -> showLoading()
                        it.isSuccess -> it.data?.let {
                            hideLoading()
                            Log.e("types", Gson().toJson(it.types))
                            val types = it.types
                            // The chip adapter is built only on the first success. Later emissions
                            // reuse it, which keeps the selected flags that selectRequestType set.
                            // The "All" chip, selected, is put at index 0, and selectRequestType
                            // relies on that position.
                            if (!this@LcaRequestsFragment::chipsAdapter.isInitialized) {
                                chipsAdapter = RequestTypesAdapter(requireContext()) { requestType ->
                                    selectRequestType(this@LcaRequestsFragment, requestType)
                                }
                                if (types != null) {
                                    val newList =
                                        mutableListOf(
                                            RequestTypesResponse(
                                                DEFAULT_TYPE_ID,
                                                getString(R.string.all),
                                                true
                                            )
                                        )
                                    // The type objects are shared with the list that was emitted,
                                    // so flipping selected on a type taken from it also changes
                                    // the chip shown.
                                    newList.addAll(types)
                                    chipsAdapter.types = newList
                                }
                            }
                            binding.secondaryList.adapter = chipsAdapter

                            Log.e("requests", Gson().toJson(it.requests))

                            // A new request adapter is built on every emission that has a non-null
                            // list. A null list leaves the old adapter and visibility as they
                            // were.
                            it.requests?.let { requests ->
                                adapter = LcaRequestsAdapter({ call ->
                                    call?.let {
                                        videoChatModel = call
                                        call.requestId?.let { id ->
                                            getViewModel().startCall(id)
                                            // analytics
                                            call.doctor?.let { doctor ->
                                                val user =
                                                    getViewModel().currentUser
                                                // Only speciality, name and title come from the
                                                // doctor, and age and gender from the current user.
                                                // Every other field is a fixed value.
                                                logEvent(
                                                    "start_call_action",
                                                    bundleOf(
                                                        "CategoryType" to "BookAnAppointment",
                                                        "ServiceType" to doctor.specialityName,
                                                        "ContentType" to doctor.name,
                                                        "Location" to "Others",
                                                        "LabName" to "Others",
                                                        "Money" to 0,
                                                        "UserAge" to user?.age,
                                                        "UserGender" to user?.gender,
                                                        "DoctorAge" to "-1",
                                                        "DoctorGender" to "",
                                                        "DoctorTitle" to doctor.title
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }) { call ->
                                    call?.let {
                                        // The second lambda opens BookingDetailsActivity with the
                                        // value the adapter passes stored under "request_id". A
                                        // null value opens nothing.
                                        val intent = Intent(
                                            requireContext(),
                                            BookingDetailsActivity::class.java
                                        )
                                        intent.putExtra(
                                            "request_id",
                                            it
                                        )
                                        requireActivity().startActivity(intent)
                                    }
                                }
                                adapter.requests = requests
                                binding.rvRequests.adapter = adapter

                                // The emitted list is copied into the view model's lcaRequests
                                // only while DEFAULT_TYPE_ID is among the selected ids.
                                if (getViewModel().selectedTypeIds.contains(
                                        DEFAULT_TYPE_ID
                                    )
                                ) {
                                    getViewModel().lcaRequests.requests =
                                        requests
                                }
                                // The empty-state view and the list are exclusive. An empty list
                                // shows the empty state and hides the RecyclerView, and any
                                // non-empty list does the opposite.
                                binding.viewEmptyState.visibility =
                                    if (requests.isEmpty()) View.VISIBLE else View.GONE
                                binding.rvRequests.visibility =
                                    if (requests.isNotEmpty()) View.VISIBLE else View.GONE
                            }

                            // pre-select the request type passed in the navigation arguments, only once
                            if (!initialTypeApplied) {
                                // A requestTypeId of 0 equals DEFAULT_TYPE_ID and means nothing to
                                // pre-select. For example, with an argument of 7 and a type whose
                                // typeId is 7, selectRequestType toggles that type on, leaving
                                // selectedTypeIds as {7}.
                                if (navArgs.requestTypeId != 0) {
                                    initialTypeApplied = true
                                    if (types != null) {
                                        val requestedType =
                                            types.firstOrNull { item ->
                                                item.typeId == navArgs.requestTypeId
                                            }
                                        if (requestedType != null) {
                                            selectRequestType(this@LcaRequestsFragment, requestedType)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A second, independent collector reacts to the result of startCall.
                getViewModel().startCallState.collect {
                    when {
                        it.isLoading -> showLoading()
                        it.isSuccess -> it.data?.let { result ->
                            val callStarted = result.callStarted
                            hideLoading()
                            // Comparing with == true treats a null callStarted as not started.
                            if (callStarted == true) {
                                videoChatModel.let {
                                    VideoCallActivity.start(
                                        requireContext(),
                                        it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // The bottom navigation is shown again each time this screen resumes. If the activity has
        // no such view, the safe calls do nothing.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.VISIBLE
        super.onResume()
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, so selectedTypeIds lives as long as the
        // fragment's ViewModelStore.
        viewModel = ViewModelProvider(this)[LcaRequestsViewModel::class.java]
    }

    companion object {
        /**
         * The typeId of the synthetic "All" chip, which is also the value that means "no
         * pre-selection" in the navigation arguments.
         */
        private const val DEFAULT_TYPE_ID = 0

        // The "All" chip excludes every other type; the other chips toggle and fall back to "All" when none is left
        fun selectRequestType(fragment: LcaRequestsFragment, response: RequestTypesResponse) {
            // Before this is called, chipsAdapter must be initialized and types[0] must be the
            // "All" chip. The collector ensures both before any chip can be tapped.
            val viewModel = fragment.getViewModel()
            if (response.typeId != null && response.typeId == DEFAULT_TYPE_ID) {
                // reset all selected flags
                fragment.chipsAdapter.types.forEach { it.selected = false }
                response.selected = true
                viewModel.selectedTypeIds.clear()
                if (response.typeId != null) {
                    viewModel.selectedTypeIds.add(response.typeId)
                }
            } else {
                if (response.typeId != null) {
                    // Other chips toggle. For example, with {0} selected, tapping type 5 gives {5}
                    // and turns "All" off. Tapping 5 again empties the set, so the fallback below
                    // restores {0} and marks "All".
                    if (response.selected) {
                        viewModel.selectedTypeIds.remove(response.typeId)
                    } else {
                        viewModel.selectedTypeIds.add(response.typeId)
                        viewModel.selectedTypeIds.remove(DEFAULT_TYPE_ID)
                    }
                }
                // The flag is flipped after the set is updated, because the branch above reads its
                // old value to decide between add and remove.
                response.selected = !response.selected
                fragment.chipsAdapter.types[0].selected = false
                if (viewModel.selectedTypeIds.isEmpty()) {
                    fragment.chipsAdapter.types[0].selected = true
                    viewModel.selectedTypeIds.add(DEFAULT_TYPE_ID)
                }
            }
            // Several chips can change state in one tap, so the whole chip list is rebound.
            fragment.chipsAdapter.notifyDataSetChanged()
            // Reloads the requests with the updated selectedTypeIds, and the request-state
            // collector above shows the result.
            viewModel.getRequestsWithType()
        }

    }
}

// The binding's field names under the names this screen uses.
private val RecyclerPageBinding.btnLogin get() = btnAdd
private val RecyclerPageBinding.layoutAppBar get() = includeAppBar
/**
 * The requests RecyclerView is the binding's rvFeatureChips, and the chip row reached as
 * secondaryList is rvFeaturedItems.
 */
private val RecyclerPageBinding.rvRequests get() = rvFeatureChips
private val RecyclerPageBinding.secondaryList get() = rvFeaturedItems
private val RecyclerPageBinding.emptyText get() = tvNoSpecialItemsMessage
private val RecyclerPageBinding.viewEmptyState get() = va
