/*
 * Builds the home screen, which has a services grid, a horizontal list of recent providers, a
 * network card and an assurance card. The screen's views are bound by hand when the view is
 * created. Once the view exists, the screen asks the view model for data and collects two state
 * flows. Each flow sets its own loaded flag and calls updateLoadingState, which swaps the shimmer
 * placeholder for the content only when both flags are set. Clicks on a service or provider go to
 * login when there is no current user; otherwise they navigate by route name or by whether the
 * provider has an area.
 */
package com.lorvonex.se7etak.ui.host.home.presentaion.home_lca

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_details.data.data.ProviderResponseItem
import com.lorvonex.se7etak.ui.host.home.domain.model.HomeService
import com.lorvonex.se7etak.ui.network_providers.StaffIdViewModel
import com.facebook.shimmer.ShimmerFrameLayout

import app.modules.core.loading.LoadingIndicator
import app.modules.core.util.MessageHelper
import app.modules.main.ui.staff.StaffIdBottomSheet
import app.modules.main.ui.host.home.presentation.RecentProviderAdapter
import app.modules.main.ui.host.home.presentation.lca.AssuranceClickListener
import app.modules.main.ui.host.home.presentation.lca.BaseHomeFragment
import app.modules.main.ui.host.home.presentation.lca.HomeBackPressCallback
import app.modules.main.ui.host.home.presentation.lca.HomeServiceAdapter
import app.modules.main.ui.host.home.presentation.lca.NetworkClickListener
import app.modules.main.ui.host.home.presentation.lca.ProviderDetailsAction
import app.modules.main.ui.host.home.presentation.lca.ProviderListAction
import app.modules.main.ui.host.home.presentation.lca.ServiceSpanSizeLookup
import app.modules.main.ui.host.home.presentation.lca.StaffIdObserver
import app.modules.main.databinding.HomeCardBinding
import app.modules.main.databinding.HomeLcaBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeLcaFragment : BaseHomeFragment(), RecentProviderAdapter.ProviderClickListener,
    HomeServiceAdapter.ServiceClickListener {

    /**
     * Holds the binding between onCreateView and onDestroy. Reading binding while this is null
     * throws, so binding must not be used outside that window.
     */
    private var _binding: HomeLcaBinding? = null
    private val binding get() = _binding!!

    private val loadingIndicator = LoadingIndicator()
    private val homeViewModel: HomeLcaViewModel by viewModels()

    /**
     * Two separate readiness flags, both read by updateLoadingState. The content stays hidden
     * behind the shimmer until both are true.
     */
    private var servicesLoaded = false
    private var recentProviderLoaded = false

    /**
     * This is assigned in onViewCreated before the services flow is collected. The services
     * collector replaces its span size lookup on each successful emission.
     */
    private lateinit var gridLayoutManager: GridLayoutManager


    /**
     * Created once per fragment instance. The fragment itself is the click listener.
     */
    private val homeServiceAdapter: HomeServiceAdapter by lazy {
        HomeServiceAdapter(this)
    }

    private val recentProviderAdapter: RecentProviderAdapter by lazy {
        RecentProviderAdapter(this)
    }

    private val staffIdViewModel: StaffIdViewModel by viewModels()
    /**
     * Assigned only inside showStaffIdBottomSheet.
     */
    private lateinit var staffIdBottomSheet: StaffIdBottomSheet


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_lca, container, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are passed in the order of the binding constructor. A missing id throws with
        // its resource name, and the root cast fails if the layout root is not a ConstraintLayout.
        _binding = HomeLcaBinding(
            view as ConstraintLayout,
            HomeCardBinding.bind(findRequiredView<View>(R.id.card_assurance)),
            HomeCardBinding.bind(findRequiredView<View>(R.id.card_network)),
            findRequiredView<NestedScrollView>(R.id.lca_home_content),
            findRequiredView<LinearLayoutCompat>(R.id.ll1),
            findRequiredView<LinearLayoutCompat>(R.id.ll2),
            findRequiredView<LinearLayoutCompat>(R.id.ll3),
            findRequiredView<RecyclerView>(R.id.rvLcaService),
            findRequiredView<RecyclerView>(R.id.rvRecentlyProvider),
            findRequiredView<ShimmerFrameLayout>(R.id.shimmer_home),
            findRequiredView<CardView>(R.id.tv1),
            findRequiredView<CardView>(R.id.tv2),
            findRequiredView<TextView>(R.id.tv3),
            findRequiredView<TextView>(R.id.tv4),
            findRequiredView<TextView>(R.id.tv5),
            findRequiredView<TextView>(R.id.tv_recent_provider),
            findRequiredView<TextView>(R.id.tv_service_provider)
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Services are always requested. Recent providers are requested only when a user is signed
        // in, because that call sits inside the check below.
        homeViewModel.getHomeServices()

        if (homeViewModel.currentUser() != null) {
            homeViewModel.getRecentProvider()
            binding.rvRecentlyProvider.apply {
                adapter = recentProviderAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                hasFixedSize()
            }
        } else {
            // With no user the recent-provider header stays hidden, since no data will arrive to
            // show it.
            binding.tvRecentProvider.visibility = View.GONE
            recentProviderLoaded = true // Don't show loading for recent provider when there is no user
        }

        // Handle the back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, HomeBackPressCallback(this))

        // Setup RecyclerView Adapter and LayoutManager
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // The services grid uses two columns. ServiceSpanSizeLookup, set later from the loaded
        // state, decides how many columns each item takes.
        binding.rvLcaService.apply {
            adapter = homeServiceAdapter
            layoutManager = gridLayoutManager
            hasFixedSize()
        }

        binding.cardNetwork.apply {
            image.setImageResource(R.drawable.ic_limitless_network)
            title.text = getString(R.string.limitless_care_network)
            description.text = getString(R.string.check_now_our_limitless_care_service_providers)
            cardView.setOnClickListener(NetworkClickListener(this@HomeLcaFragment))
        }
        // The assurance card is shown for insuranceType 0 or when no one is signed in. For
        // example, a user with insuranceType 1 gets the card hidden.
        if (homeViewModel.currentUser()?.insuranceType == 0 || (homeViewModel.currentUser() == null)) {
            binding.cardAssurance.apply {
                cardView.visibility = View.VISIBLE
                image.setImageResource(R.drawable.ic_limitless_care_assurance_thumb)
                title.text = getString(R.string.limitless_care_assurance_program).uppercase()
                description.text =
                    getString(R.string.checkout_limitless_care_assurance_discounts_and_benefits)
                cardView.setOnClickListener(AssuranceClickListener(this@HomeLcaFragment))
            }
        }else{
            binding.cardAssurance.cardView.visibility = View.GONE
        }


        // Collection runs while the fragment lifecycle is at least CREATED, inside the view
        // lifecycle scope. Only a finished, successful state is acted on. A loading or failed
        // state leaves servicesLoaded false, so the shimmer stays.
        homeViewModel.services
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                if (!state.loading && state.success) {
                    servicesLoaded = true
                    // Null data is submitted as an empty list, so the adapter is cleared rather
                    // than left stale.
                    homeServiceAdapter.differ.submitList(state.data ?: emptyList())
                    // The span lookup is rebuilt from the same state as the list, so span sizes
                    // match the items just submitted.
                    gridLayoutManager.spanSizeLookup = ServiceSpanSizeLookup(state)
                    updateLoadingState()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        homeViewModel.recentProvider
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                if (!state.loading && state.success) {
                    // The flag is set before the visibility change. Even an empty provider list
                    // therefore counts as loaded and can reveal the content.
                    recentProviderLoaded = true
                    val providers = state.data?.providers
                    recentProviderAdapter.differ.submitList(providers ?: emptyList())
                    // For example, a null or empty providers list hides the header, while a list
                    // with one provider shows it.
                    binding.tvRecentProvider.visibility = if (providers?.isNotEmpty() == true) {
                        View.VISIBLE // If Providers is not null and not empty, show the view
                    } else {
                        View.GONE // If Providers is null or empty, hide the view
                    }
                    updateLoadingState()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Staff ID

        staffIdViewModel.responseLiveData.observe(viewLifecycleOwner, StaffIdObserver(this))
    }

    override fun onPause() {
        super.onPause()
        // LiveData hands its latest value to an observer when that observer becomes active again.
        // Replacing the value with an empty response means the StaffIdObserver sees this empty
        // value on return instead of the earlier result.
        staffIdViewModel.responseLiveData.value =
            BaseResponse() // Reset the staff ID response
    }

    override fun onProviderClick(index: Int, item: ProviderResponseItem) {
        // Anyone not signed in is sent to login before any provider navigation.
        if (homeViewModel.currentUser() == null) {
            findNavController().navigate(R.id.loginFragment)
        } else {
            // A provider with an area opens the provider list with its id and branchId, which
            // falls back to 0 when null. The null check below covers the opposite case, so only
            // one of the two navigations runs.
            item.area?.let {
                findNavController().navigate(ProviderListAction(providerId = item.id, branchId = item.branchId ?: 0))
            }
            if (item.area == null) {
                // A provider without an area opens its details directly, with empty int arrays and
                // a null last argument.
                findNavController().navigate(ProviderDetailsAction(item, intArrayOf(), intArrayOf(), null))
            }
        }
    }

    override fun onServiceClick(index: Int, item: HomeService) {
        // routeName is matched against fixed keys, and every branch first sends users who are not
        // signed in to login. Any unmatched route shows a message built from routeName and routeId
        // instead of navigating.
        when (item.routeName) {
            "lab_tests" -> if (homeViewModel.currentUser() == null) {
                findNavController().navigate(R.id.loginFragment)
            } else findNavController().navigate(R.id.labTestRequestFragment)

            "diseases_management" -> if (homeViewModel.currentUser() == null) {
                findNavController().navigate(R.id.loginFragment)
            } else findNavController().navigate(R.id.action_homeFragment_to_psp)

            "radiology_request" -> if (homeViewModel.currentUser() == null) {
                findNavController().navigate(R.id.loginFragment)
            } else findNavController().navigate(R.id.prilaNiaFragment)

            "medicine_request" -> if (homeViewModel.currentUser() == null) {
                findNavController().navigate(R.id.loginFragment)
            } else findNavController().navigate(R.id.medicineRequestFragment)

            "hospital_others" -> if (homeViewModel.currentUser() == null) {
                findNavController().navigate(R.id.loginFragment)
            } else findNavController().navigate(R.id.hospitalRequestFragment)

            else -> if (homeViewModel.currentUser() == null) {
                findNavController().navigate(R.id.loginFragment)
            } else MessageHelper.showMessage(
                requireContext(),
                item.routeName,
                item.routeId
            )
        }
    }

    private companion object {
        const val defaultIndex = 0
    }

    // ------------------------------------------------------------------------
    // Private functions

    private fun updateLoadingState() {
        // For example, if services succeed first while a user is signed in, recentProviderLoaded
        // is still false and the shimmer remains until providers arrive. With no user, that flag
        // was preset to true, so services alone reveal the content.
        if (servicesLoaded && recentProviderLoaded) {
            binding.shimmerHome.visibility = View.GONE
            binding.shimmerHome.hideShimmer()
            binding.lcaHomeContent.visibility = View.VISIBLE
        }
    }

    private fun showStaffIdBottomSheet() {
        // When an id is entered, the loading indicator is shown, the id is sent for validation and
        // the id is stored on the view model. The result comes back through the StaffIdObserver
        // registered in onViewCreated.
        staffIdBottomSheet = StaffIdBottomSheet { staffId ->
            loadingIndicator.show(requireContext())
            staffIdViewModel.validateStaffId(staffId)
            staffIdViewModel.staffId = staffId
        }

        // The sheet is shown through childFragmentManager only when it is not already added.
        if (!staffIdBottomSheet.isAdded) {
            staffIdBottomSheet.show(childFragmentManager, staffIdBottomSheet.tag)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference releases the inflated views. Any later use of binding throws.
        _binding = null
    }
}
