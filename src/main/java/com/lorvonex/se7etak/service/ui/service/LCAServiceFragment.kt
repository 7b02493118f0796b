/*
 * Shows the available services in a two-column grid and routes a tapped service to its request
 * screen. onFragmentCreated registers the back handler and asks LcaServiceViewModel to load
 * services. It collects testsUiState while the view is resumed, switching between shimmer and list
 * and feeding the adapter. Taps arrive through the OnServiceClickListener callback. A tap sends
 * users without a login to the login screen and otherwise picks a destination from the service's
 * type string.
 */
package com.lorvonex.se7etak.service.ui.service

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.module.core.util.MessageHelper
import app.module.main.databinding.FragmentLcaServiceBinding
import app.module.main.service.ui.service.LcaServiceBaseFragment
import app.module.main.service.ui.service.ServiceBackPressedCallback
import app.module.main.servicelca.presentation.LcaServiceAdapter
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service_lca.domain.model.Service
import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LCAServiceFragment :
    LcaServiceBaseFragment(), LcaServiceAdapter.OnServiceClickListener {

    /**
     * Lazy, so the adapter, which holds this fragment as its click listener, is built once on
     * first use during the RecyclerView setup.
     */
    val lcaAdapter by lazy { LcaServiceAdapter(this) }

    @Override
    override fun onServiceClick(position: Int, item: Service) {
        // A null result from isLoggedIn is treated as signed out, and any non-null value counts as
        // signed in.
        if (viewModel.isLoggedIn() == null) {
            findNavController().navigate(R.id.loginFragment)
        } else {
            // Type strings must match exactly; for example "lab_tests" opens
            // labTestRequestFragment, while any other unlisted string falls to the else branch.
            when (item.type) {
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
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_serviceFragment_to_hospitalRequest))
                }
                else -> {
                    // Unmapped types only show a message built from the type and title, with no
                    // navigation.
                    MessageHelper.show(requireContext(), item.type, item.title)
                }
            }
        }
    }

    override fun inflateBinding() = FragmentLcaServiceBinding.inflate(layoutInflater)

    override fun onFragmentCreated() {

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // not stacked across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ServiceBackPressedCallback(this)
        )

        // Requested on every view creation, so coming back to this screen loads the list again.
        viewModel.getAllLcaServices()

        binding.listLcaServices.isVisible = true

        binding.listLcaServices.apply {
            adapter = lcaAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
            hasFixedSize()
        }

        // Collection stops when the screen leaves the resumed state and restarts on resume, and
        // launchIn ties the job to the view's lifecycle scope.
        viewModel.testsUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle,
            Lifecycle.State.RESUMED).onEach {
            // A state that is neither loading nor successful changes nothing, leaving whichever
            // view was visible last.
            if (it.isLoading) {
                binding.listLcaServices.isVisible = false
                binding.shimmerService.isVisible = true
            } else if (it.isSuccess) {
                binding.shimmerService.isVisible = false
                binding.listLcaServices.isVisible = true

                // A null data or services value submits an empty list, which clears the grid
                // instead of keeping old items.
                lcaAdapter.differ.submitList(it.data?.services ?: listOf())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun hideShimmer(){
        binding.shimmerService.isVisible = false
    }

    override fun initViewModel() {
        // Scoped to this fragment rather than the activity, so its state is dropped together with
        // the fragment.
        viewModel = ViewModelProvider(this)[LcaServiceViewModel::class.java]
    }

    private companion object {
        private const val defaultPosition = 0
    }
}
