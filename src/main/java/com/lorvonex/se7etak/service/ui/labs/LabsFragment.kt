/*
 * Shows a list of labs and, when the visit is not at home, a bottom sheet of that lab's branches,
 * sharing TestsViewModel with the activity. Labs are requested only when countState emits 2;
 * onLabsReceived then builds the adapter and resets the button to disabled. Choosing a lab enables
 * the button at once for home visits. Otherwise it fetches branches, fills and shows the sheet,
 * and enables the button only after a branch is chosen. The chosen lab and branch live in fields
 * on this fragment, and button taps go to DispatchingClickListener.
 */
package com.lorvonex.se7etak.service.ui.labs

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.model.BranchModel
import com.lorvonex.se7etak.service.model.LabModel
import com.lorvonex.se7etak.service.model.response.BranchesResponse
import com.lorvonex.se7etak.service.model.response.LabsResponse
import com.lorvonex.se7etak.service.ui.TestsViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.binding2.RecyclerFabBinding
import labs.InjectableFragment
import labs.LabsAdapter
import app.splash.util.DispatchingClickListener
import app.common.LocalizationManager

class LabsFragment : InjectableFragment<RecyclerFabBinding, TestsViewModel>() {
    /**
     * Assigned only when a labs response carries data; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LabsAdapter
    var selectedLab: LabModel? = null

    /**
     * Reset to null on every branches response, so a branch from a previously tapped lab cannot
     * stay selected.
     */
    var selectedBranch: BranchModel? = null


    /**
     * A single sheet instance is reused for every lab, with its items and title replaced in
     * onBranchesReceived.
     */
    lateinit var branchesSheet: SelectItemBottomSheet

    override fun initViewModel() {
        // Activity scope gives the same view model CovidFragment uses, so state such as
        // isVisitHome is shared between them.
        viewModel = ViewModelProvider(requireActivity()).get(TestsViewModel::class.java)
    }

    override fun inflateBinding(): RecyclerFabBinding {
        val view = layoutInflater.inflate(R.layout.fragment_labs, null, false)
        // tracks which required view is missing for the error message
        var id = R.id.floating_action_button
        val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.floating_action_button)
        if (fab != null) {
            id = R.id.rcy_labs
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcy_labs)
            if (recyclerView != null) {
                id = R.id.scrollView
                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView)
                if (scrollView != null) {
                    return RecyclerFabBinding(view as ConstraintLayout, fab, recyclerView, scrollView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onFragmentCreated() {
        getViewModel().countState.observe(this, {
            // Only the value 2 starts loading labs; every other value is ignored.
            if (it == 2) {
                showLoading()
                getViewModel().getLabs().observe(this, this::onLabsReceived)
            }
        })

        // The sheet starts with an empty title and an empty list; both are filled once branches
        // arrive.
        branchesSheet = SelectItemBottomSheet("", selectedBranch, ArrayList()) { branch ->

            selectedBranch = branch as BranchModel
            getViewModel()
            // Picking a branch enables the button and stores the branch as the sheet's selected
            // item.
            if (selectedBranch != null)
                enableButton(this)
            (branchesSheet).selectedItem = branch


        }
        // Taps on the button are handed to DispatchingClickListener with this fragment.
        binding.fab.setOnClickListener(DispatchingClickListener(this))
    }

    private fun onLabsReceived(it: BaseResponse<LabsResponse>) {
        hideLoading()
        val labsResponse = it.data
        // Each labs response first resets the button to disabled grey, so an earlier selection
        // cannot leave it enabled.
        binding.fab.isEnabled = false
        binding.fab.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.netural_400)
        binding.fab.supportImageTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.primary_color)

        // When data is null, the list keeps any earlier adapter and the button stays disabled.
        if (labsResponse != null) {
            adapter = LabsAdapter(
                labsResponse!!.labs,
                getViewModel().isVisitHome, { labModel ->
                    selectedLab = labModel
                    getViewModel()
                    // searchQuery keeps the lab name for the branch sheet title built in
                    // onBranchesReceived.
                    getViewModel().searchQuery = labModel.name
                    // For a home visit the lab alone is enough; otherwise the button waits until
                    // branches for labModel.id load and one is picked.
                    if (selectedLab != null && getViewModel().isVisitHome)
                        enableButton(this)
                    if (!getViewModel().isVisitHome) {
                        showLoading()
                        getViewModel().getLabBranches(labModel.id)
                            .observe(this, this::onBranchesReceived)
                    }

                })
            binding.recyclerView.adapter = adapter
        }
    }

    private fun onBranchesReceived(it: BaseResponse<BranchesResponse>) {
        // The reset happens before the null check, so even an empty response leaves no branch
        // selected and the button disabled.
        selectedBranch = null
        branchesSheet.selectedItem = null
        binding.fab.isEnabled = false
        binding.fab.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.netural_400)
        binding.fab.supportImageTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
        hideLoading()
        val branchesResponse = it.data
        if (branchesResponse != null) {
            // Clearing, then adding, replaces the previous lab's branches in place on the same
            // sheet.
            branchesSheet.items.clear()
            branchesSheet.items.addAll(branchesResponse!!.branches)
            // String.format places searchQuery, the tapped lab's name, into the localized
            // select_branch pattern.
            branchesSheet.title = String.format(
                LocalizationManager.instance.getString(R.string.select_branch),
                getViewModel().searchQuery
            )
            // Showing a fragment that is already added throws IllegalStateException, so a sheet
            // already on screen just keeps its refreshed items.
            if (!branchesSheet.isAdded)
                branchesSheet.show(childFragmentManager, branchesSheet.tag)
        }

    }

    companion object {
        /**
         * Gives the enabled look, primary background and white icon, the reverse of the disabled
         * colors set in onLabsReceived and onBranchesReceived; it takes the fragment as an
         * argument because it lives in the companion.
         */
        fun enableButton(fragment: LabsFragment) {
            with(fragment) {
                binding.fab.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
                binding.fab.isEnabled = true
                binding.fab.supportImageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.white)
            }
        }
    }
}
