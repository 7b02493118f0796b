/*
 * Builds the TPA home screen from three fixed action cards, a two-column grid of services and a
 * horizontal row of recent providers. Two view-model flows fill the lists. Each successful result
 * sets its own loaded flag and then calls updateContentVisibility, which swaps the shimmer
 * placeholder for the real content only after both flags are true. Email-validation LiveData from
 * ValidateEmailViewModel is observed through helper observer objects that receive this fragment.
 * The binding is set in onCreateView and read with !! in every later view callback.
 */
package com.lorvonex.se7etak.ui.host.home.presentaion.home_tpa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.ui.validate_email.ValidateEmailViewModel
import com.lorvonex.se7etak.service_lca.domain.model.Service
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_details.data.data.ProviderResponseItem
import app.modules.core.widget.LoadingIndicator
import app.modules.core.message.MessageHelper
import app.modules.main.services.adapter.ServicesAdapter
import app.modules.main.ui.host.home.presentation.RecentProviderAdapter
import app.modules.main.ui.host.home.presentation.tpa.BackPressCallback
import com.lorvonex.core.base.BaseFragment
import app.modules.main.ui.host.home.presentation.tpa.EmailErrorObserver
import app.modules.main.ui.host.home.presentation.tpa.EmailValidationObserver
import app.modules.main.ui.host.home.presentation.tpa.LimitlessNetworkClick
import app.modules.main.ui.host.home.presentation.tpa.ProviderBranchDirections
import app.modules.main.ui.host.home.presentation.tpa.ProviderDetailsDirections
import app.modules.main.ui.host.home.presentation.tpa.RequestApprovalClick
import app.modules.main.ui.host.home.presentation.tpa.RequestReimbursementClick
import app.modules.main.ui.host.home.presentation.tpa.RequestTypeObserver
import app.modules.main.ui.host.home.presentation.tpa.ValidationListener
import app.modules.main.databinding.HomeTpaBinding
import app.modules.main.account.email.validation.ValidationHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeTpaFragment : BaseFragment(), ServicesAdapter.Listener,
    RecentProviderAdapter.Listener {
    private var binding: HomeTpaBinding? = null
    private lateinit var validationHelper: ValidationHelper
    /**
     * Set to true only by the services collector after a finished, successful result; it is one of
     * the two conditions that reveal the content.
     */
    private var servicesLoaded = false
    /**
     * Set to true only by the recent-providers collector, under the same finished-and-successful
     * rule as servicesLoaded.
     */
    private var recentProvidersLoaded = false
    private val pendingRequests = LoadingIndicator()
    private val validateEmailViewModel by viewModels<ValidateEmailViewModel>()
    private val homeTpaViewModel by viewModels<HomeTpaViewModel>()

    /**
     * The adapters are lazy, so they are built on first use in onViewCreated. This fragment is
     * passed as the listener, so item taps come back to onServiceClicked and
     * onRecentProviderClicked.
     */
    private val tpaServiceAdapter by lazy {
        ServicesAdapter(this)
    }
    private val recentProviderTpaAdapter by lazy {
        RecentProviderAdapter(this)
    }


    /**
     * The two checks test opposite cases of area. A provider with an area opens the branch screen
     * with its id, and a null branchId is sent as 0. A provider without an area opens the details
     * screen with empty int arrays and null.
     */
    override fun onRecentProviderClicked(position: Int, item: ProviderResponseItem) {
        if (item.area != null)
            findNavController().navigate(ProviderBranchDirections(item.id, item.branchId ?: 0))

        if (item.area == null)
            findNavController().navigate(ProviderDetailsDirections(item, intArrayOf(), intArrayOf(), null))

    }

    /**
     * Routing is chosen by the service code. For example, "lab_tests" navigates straight to a
     * destination id, while the other known codes navigate through action ids. Any code not listed
     * goes to MessageHelper together with the item's name.
     */
    override fun onServiceClicked(position: Int, item: Service) {
        when (item.code) {
            "lab_tests" -> {
                findNavController().navigate(R.id.labTestRequestFragment)
            }
            "diseases_management" -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_servicesFragment_to_dm))
            }
            "radiology_request" -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_lcaServiceFragment_to_prilaNiaFragment))
            }
            "medicine_request" -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_lcaServiceFragment_to_medicineRequestFragment))
            }

            "hospital_others" -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_homeTpaFragment_to_hospitalRequest))
            }
            else -> {
                MessageHelper.showMessage(requireContext(), item.code, item.name)
            }
        }
    }

    // Shows the content once both services and recent providers have loaded
    private fun updateContentVisibility() {
        // Example: if the services flow succeeds first, servicesLoaded is true but
        // recentProvidersLoaded is still false, so the shimmer stays. When the providers flow
        // succeeds, both flags are true and the content appears. Later calls only set the same
        // values again.
        if (servicesLoaded && recentProvidersLoaded) {
            binding!!.shimmerHome.visibility = View.GONE
            binding!!.shimmerHome.hideShimmer()
            binding!!.lcaHomeContent.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated and then bound, and the binding is kept in a field because the
        // click setup and both flow collectors reach the views through it.
        val view = inflater.inflate(R.layout.fragment_tpa_home, container, false)
        val binding = HomeTpaBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with viewLifecycleOwner removes the back-press callback when the view is
        // destroyed, so callbacks do not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        // validationHelper is lateinit and is assigned only here, so it must not be read before
        // onViewCreated runs.
        validationHelper = ValidationHelper(validateEmailViewModel, ValidationListener(this))

        validateEmailViewModel.requestType.observe(viewLifecycleOwner, RequestTypeObserver(this))
        validateEmailViewModel.emailErrorData.observe(viewLifecycleOwner, EmailErrorObserver(this))

        binding!!.cardApproval.apply {
            // The approval and reimbursement cards clear their icon, but the network card leaves
            // its icon as the layout sets it.
            icon.setImageDrawable(null)
            image.setImageResource(R.drawable.ic_request_approval)
            title.text = getString(R.string.request_approval)
            description.text = getString(R.string.we_are_here_to_support_you_get_all_approval_you_need)
            card.setOnClickListener(RequestApprovalClick(this@HomeTpaFragment))
        }
        binding!!.cardReimbursement.apply {
            icon.setImageDrawable(null)
            image.setImageResource(R.drawable.ic_request_reimbursment)
            title.text = getString(R.string.request_reimbursment)
            description.text = getString(R.string.we_are_help_you_to_help_you_get_your_reimbursments)
            card.setOnClickListener(RequestReimbursementClick(this@HomeTpaFragment))
        }
        binding!!.cardNetwork.apply {
            image.setImageResource(R.drawable.ic_limitless_network)
            title.text = getString(R.string.limitless_care_network)
            description.text = getString(R.string.check_now_our_limitless_care_service_providers)
            card.setOnClickListener(LimitlessNetworkClick(this@HomeTpaFragment))
        }

        binding!!.listTpaServices.apply {
            isVisible = true
            adapter = this@HomeTpaFragment.tpaServiceAdapter
            layoutManager =
                GridLayoutManager(requireContext(), 2)
            hasFixedSize()
        }

        binding!!.rvRecentlyProvider.apply {
            adapter = this@HomeTpaFragment.recentProviderTpaAdapter
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            hasFixedSize()
        }

        // flowWithLifecycle collects only while the fragment lifecycle is at least RESUMED, and it
        // restarts collection each time the fragment resumes.
        homeTpaViewModel.homeServices.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.RESUMED
        ).onEach {
            // Results that are still loading or have failed are ignored, so the shimmer stays up
            // until a successful result arrives. Null data is submitted as an empty list.
            if (!it.loading && it.success) {
                servicesLoaded = true
                binding!!.listTpaServices.isVisible = true
                tpaServiceAdapter.differ.submitList(it.data?.services ?: listOf())
                // The section header shows only for a non-empty list. An empty list hides it
                // through isNotEmpty, and null data hides it through the run branch.
                it.data?.services?.apply {
                    binding!!.tvService.isVisible = isNotEmpty()
                } ?: kotlin.run {
                    binding!!.tvService.isVisible = false
                }
                updateContentVisibility()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // This flow is collected from CREATED onward, so provider results arrive at a different
        // lifecycle point than the services results.
        homeTpaViewModel.recentProviders.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.CREATED
        ).onEach {
            if (!it.loading && it.success) {
                recentProvidersLoaded = true
                // Data shaping is the same as for services: null providers become an empty list,
                // and a successful result marks this half of the loading as done.
                recentProviderTpaAdapter.differ.submitList(it.data?.providers ?: listOf())
                it.data?.providers?.apply {
                    binding!!.tvRecentProvider.isVisible = isNotEmpty()
                } ?: kotlin.run {
                    binding!!.tvRecentProvider.isVisible = false
                }
                updateContentVisibility()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // loginRequiredState is observed on the view lifecycle, so EmailValidationObserver stops
        // receiving updates when the view is destroyed.
        validateEmailViewModel.loginRequiredState().observe(
            viewLifecycleOwner,
            EmailValidationObserver(this)
        )
    }

    /**
     * The binding is released in onDestroy, the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        const val defaultIndex = 0
    }
}
