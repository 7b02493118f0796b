package com.lorvonex.se7etak.home.presentaion.home_lca

import android.view.View
import android.widget.TextView

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.domain.model.HomeService
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

import app.navigation.ActionHomeLcaFragmentToTorvaDexDirections
import app.navigation.HomeLcaHiltFragment
import app.navigation.HomeServiceSpanSizeLookup
import app.navigation.StaffIdBottomSheet
import app.providers.ActionTorvaDexToMultiProviderDetails
import app.providers.TorvaDexToProviderDetailsDirections
import app.ui.binding2.HomeCardBinding
import app.ui.binding2.HomeLcaBinding
import home.ui.ProviderAdapter
import navigation.NavigationHelper

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import analytics.LogEventManager
import com.lorvonex.se7etak.util.DataStoreManager
import javax.inject.Inject

/**
 * The home of LCA, walk-in and guest users: the service tiles, the recently joined providers, the
 * assurance card (walk-in and guests) and the network card, which asks users without insurance for
 * a staff ID first.
 */
class HomeLcaFragment : HomeLcaHiltFragment<HomeLcaBinding, HomeLcaViewModel>(),
    ProviderAdapter.OnProviderClickListener, HomeServiceAdapter.OnItemClickListener {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var logEventManager: LogEventManager

    /**
     * The shimmer stays up until both of these flags are true; each one flips only on a
     * successful state.
     */
    private var servicesLoaded = false
    private var recentProviderLoaded = false

    /**
     * Assigned before the services collector starts, because that collector replaces its span
     * size lookup on every result.
     */
    private lateinit var gridLayoutManager: GridLayoutManager

    private val homeServiceAdapter: HomeServiceAdapter by lazy {
        HomeServiceAdapter(this)
    }

    private val recentProviderAdapter: ProviderAdapter by lazy {
        ProviderAdapter(this)
    }

    /** The open staff-ID sheet, if any; its result comes back through staffIdValidationStateFlow. */
    private var staffIdBottomSheet: StaffIdBottomSheet? = null
    private var staffId: String? = null

    override fun initViewModel() {
        viewModel = ViewModelProvider(this)[HomeLcaViewModel::class.java]
    }

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_home_lca, null, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional and must follow the HomeLcaBinding constructor order; a missing
        // view fails here with its resource name rather than later with a bare null.
        return HomeLcaBinding(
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
    }

    override fun onFragmentCreated() {
        // cityName feeds the "UserCity" value of the network card's event.
        viewModel.loadCityName()

        // The view model loads recent providers only for a signed-in user.
        if (viewModel.currentUser != null) {
            binding.rvRecentlyProvider.apply {
                adapter = recentProviderAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                hasFixedSize()
            }
        } else {
            binding.tvRecentProvider.visibility = View.GONE
            recentProviderLoaded = true // Don't show loading for recent provider when there is no user
        }

        // Back on the home leaves the app.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvLcaService.apply {
            adapter = homeServiceAdapter
            layoutManager = gridLayoutManager
            hasFixedSize()
        }

        binding.cardNetwork.apply {
            image.setImageResource(R.drawable.ic_limitless_network)
            title.text = getString(R.string.limitless_care_network)
            description.text = getString(R.string.check_now_our_limitless_care_service_providers)
            cardView.setOnClickListener {
                logEvent("check_network_from_home", bundleOf("UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()))
                // LCA and TPA members open the network directly (nested, bottom navigation
                // shown); anyone else, guests too, enters a staff ID first.
                val insuranceType = viewModel.currentUser?.insuranceType
                if (insuranceType == 1 || insuranceType == 2) {
                    findNavController().navigate(ActionHomeLcaFragmentToTorvaDexDirections(null, true, true))
                } else {
                    showStaffIdBottomSheet()
                }
            }
        }
        // The assurance card shows for guests and for users whose insuranceType is 0; any other
        // type hides it.
        if (viewModel.currentUser?.insuranceType == 0 || (viewModel.currentUser == null)) {
            binding.cardAssurance.apply {
                cardView.visibility = View.VISIBLE
                image.setImageResource(R.drawable.ic_limitless_care_assurance_thumb)
                title.text = getString(R.string.limitless_care_assurance_program).uppercase()
                description.text =
                    getString(R.string.checkout_limitless_care_assurance_discounts_and_benefits)
                // A guest signs in first; a walk-in user is taken to the LCA plans.
                cardView.setOnClickListener {
                    if (viewModel.currentUser == null) findNavController().navigate(R.id.loginFragment)
                    else findNavController().navigate(R.id.subscriptionRenewalFragment)
                }
            }
        } else {
            binding.cardAssurance.cardView.visibility = View.GONE
        }

        // Only a successful state updates the grid; loading or failed states leave the shimmer
        // visible.
        viewModel.homeServicesStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                if (!state.isLoading && state.isSuccess) {
                    servicesLoaded = true
                    homeServiceAdapter.differ.submitList(state.data ?: emptyList())
                    // The lookup is rebuilt from each new state so span sizes match the list just
                    // submitted.
                    gridLayoutManager.spanSizeLookup = HomeServiceSpanSizeLookup(state)
                    updateLoadingState()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.recentProviderStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                if (!state.isLoading && state.isSuccess) {
                    recentProviderLoaded = true
                    val providers = state.data?.providers
                    recentProviderAdapter.differ.submitList(providers ?: emptyList())
                    binding.tvRecentProvider.visibility =
                        if (providers?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    updateLoadingState()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Staff ID: a known ID opens the network with it, an unknown one is reported in the sheet.
        viewModel.staffIdValidationStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { state ->
                if (state.isSuccess) {
                    hideLoading()
                    if (state.data?.flag == true) {
                        staffIdBottomSheet?.dismiss()
                        findNavController().navigate(ActionHomeLcaFragmentToTorvaDexDirections(staffId, true, true))
                    } else {
                        staffIdBottomSheet?.showInvalidId()
                    }
                    viewModel.staffIdValidationStateFlow.value = state.copy(isSuccess = false)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventsFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach {
                // A failed check leaves the validation state loading; the error ends it.
                if (viewModel.staffIdValidationStateFlow.value.isLoading) {
                    hideLoading()
                    staffIdBottomSheet?.showInvalidId()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        // The bottom navigation is shown again on every resume.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.VISIBLE
        super.onResume()
    }

    /**
     * Guests go to login; otherwise exactly one branch navigates, chosen by whether area is null.
     */
    override fun onItemClick(i: Int, providerResponseItem: ProviderResponseItem) {
        if (viewModel.currentUser == null) {
            findNavController().navigate(R.id.loginFragment)
        } else if (providerResponseItem.area != null) {
            // A missing branchId is sent as 0.
            findNavController().navigate(
                TorvaDexToProviderDetailsDirections(providerResponseItem.id, providerResponseItem.branchId ?: 0))
        } else {
            // No area means the provider has several branches: the multi-provider screen opens,
            // with empty id arrays and no extra argument.
            findNavController().navigate(
                ActionTorvaDexToMultiProviderDetails(providerResponseItem, intArrayOf(), intArrayOf(), null))
        }
    }

    override fun onItemClick(position: Int, service: HomeService) {
        // Every route, known or not, sends a guest to login first.
        if (viewModel.currentUser == null) {
            findNavController().navigate(R.id.loginFragment)
            return
        }
        when (service.routeName) {
            "lab_tests" -> findNavController().navigate(R.id.labTestRequestFragment)
            "diseases_management" -> findNavController().navigate(R.id.action_homeFragment_to_psp)
            "radiology_request" -> findNavController().navigate(R.id.prilaNiaFragment)
            "medicine_request" -> findNavController().navigate(R.id.medicineRequestFragment)
            "hospital_others" -> findNavController().navigate(R.id.hospitalRequestFragment)
            // Booking and any other route open through the helper, as on the services tab.
            else -> NavigationHelper.openService(requireContext(), service.routeName, service.routeId)
        }
    }

    private fun updateLoadingState() {
        // Content appears only once both sources report success; for guests recentProviderLoaded
        // is already true, so services alone decide.
        if (servicesLoaded && recentProviderLoaded) {
            binding.shimmerHome.visibility = View.GONE
            binding.shimmerHome.hideShimmer()
            binding.lcaHomeContent.visibility = View.VISIBLE
        }
    }

    private fun showStaffIdBottomSheet() {
        // A new sheet is built on each call; its callback shows the loading indicator and starts
        // validation.
        val sheet = StaffIdBottomSheet { id ->
            staffId = id
            showLoading()
            viewModel.validateStaffId(id)
        }
        staffIdBottomSheet = sheet
        sheet.show(childFragmentManager, sheet.tag)
    }
}
