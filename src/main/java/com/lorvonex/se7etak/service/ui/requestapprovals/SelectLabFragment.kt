/*
 * Screen where the user picks a lab center and, when needed, a branch before submitting. The
 * activity-scoped TestsViewModel holds the choice. CenterSelectedHandler writes center data into
 * it and may request branches, and the branchesList observer auto-selects the first branch. Each
 * of these paths enables the floating submit button through updateSubmitButton. Submitting and a
 * not-found search result both end in ResetAndNavigateAction.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.module.main.databinding.FragmentSelectLabBinding
import app.module.main.service.ui.adapter.CentersAdapter
import app.module.main.service.ui.requestapprovals.RequestApprovalsDirections
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.model.CenterBranchesModel
import com.lorvonex.se7etak.service.ui.TestsViewModel

class SelectLabFragment :
    BaseFragment<FragmentSelectLabBinding, TestsViewModel>() {

    override fun inflateBinding() = FragmentSelectLabBinding.inflate(layoutInflater)

    lateinit var adapter: CentersAdapter

    lateinit var branchesSheet: SelectItemBottomSheet

    var selectedBranch: CenterBranchesModel? = null

    override fun initViewModel() {
        // Scoped to the activity, so the instance outlives this fragment and is the same one any
        // fragment of that activity gets for TestsViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(TestsViewModel::class.java)
    }

    override fun onFragmentCreated() {
        binding.apply {

            // Submit starts disabled and greyed out; updateSubmitButton is the only code here that
            // enables it and swaps the tints.
            floatingActionButton.isEnabled = false
            floatingActionButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(),
                R.color.deep_purple_50)
            floatingActionButton.supportImageTintList = ContextCompat.getColorStateList(requireContext(),
                R.color.purple_66)
            showShimmer()
        }


        viewModel.getCentersByAreaId()

        viewModel.centersList.observe(viewLifecycleOwner) {
            // A new adapter is built on every emission, so any previous branch highlight is
            // dropped and the selection handler is attached afresh.
            adapter = CentersAdapter()
            binding.listLabs.adapter =
                adapter.also { centersAdapter -> centersAdapter.centerSelectedAction = CenterSelectedHandler(this) }
            adapter.submitList(it)
        }

        viewModel.branchesList.observe(viewLifecycleOwner) {
            // Takes the branch at index 0; a null or empty list leaves selectedBranch and the
            // button unchanged.
            it?.getOrNull(defaultPosition)?.let { branch ->
                selectedBranch = branch
                updateSubmitButton(this)
            }
        }

        viewModel.wasSearchedNotFound.observe(viewLifecycleOwner) {
            // Only an explicit true reacts, so null, false and the reset done by
            // ResetAndNavigateAction are ignored.
            if (it == true) {
                ResetAndNavigateAction(this).invoke()
            }
        }

        binding.layoutAppBar.toolbar.apply {
            title = getString(R.string.prescription_fulfilment)
            menu.findItem(R.id.item_close).isVisible = true
            navigationIcon = null
            setOnMenuItemClickListener {
                // Close navigates like submit but without showing the shimmer, then clears the
                // not-found flag.
                findNavController().navigate(RequestApprovalsDirections(3))
                viewModel.wasSearchedNotFound.value = null
                true
            }
        }

        branchesSheet = SelectItemBottomSheet(
            "",
            selectedBranch,
            arrayListOf(),
        ) {
            // Runs when a branch is picked in the sheet. The cast throws if the item is not a
            // CenterBranchesModel, and notifyItemChanged redraws the row saved by
            // CenterSelectedHandler so its branch highlight updates.
            hideShimmer()
            selectedBranch = it as CenterBranchesModel
            adapter.centerBranchIdSelected = it.branchId
            adapter.notifyItemChanged(viewModel.currentClickedCenterPosition)
            viewModel.centerBranchId = it.getItemId()
            if (selectedBranch != null) {
                updateSubmitButton(this)
            }
            branchesSheet.selectedBranch = it
        }

        binding.floatingActionButton.setOnClickListener {
           ResetAndNavigateAction(this).invoke()
            }

    }

    companion object {
        private const val defaultPosition = 0

        /**
         * Kept static so CenterSelectedHandler can call it with the fragment; it sets the primary
         * background, a white icon and enabled state, so repeated calls leave the same result.
         */
        fun updateSubmitButton(fragment: SelectLabFragment) {
            fragment.binding.apply {
                floatingActionButton.backgroundTintList = ContextCompat.getColorStateList(fragment.requireContext(),
                    R.color.primary_color)
                floatingActionButton.isEnabled = true
                floatingActionButton.supportImageTintList = ContextCompat.getColorStateList(fragment.requireContext(),
                    R.color.white)
            }
        }
    }
}
