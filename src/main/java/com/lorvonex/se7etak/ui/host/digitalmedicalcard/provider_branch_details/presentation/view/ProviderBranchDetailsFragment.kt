/*
 * Shows the branches of one provider chosen on the previous screen. It reads the provider, the
 * city and area filters and the staff id from navigation arguments, then asks
 * ProviderBranchViewModel to load them. It observes the branches LiveData through BranchesObserver
 * while BranchesScrollListener watches the RecyclerView's scrolling. A shimmer placeholder stands
 * for the loading state.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.presentation.view

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.lorvonex.se7etak.databinding.FragmentProviderBranchesListBinding
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.presentation.viewmodel.ProviderBranchViewModel

class ProviderBranchDetailsFragment : BaseProviderBranchFragment() {

    private val args by navArgs<ProviderBranchDetailsFragmentArgs>()
    var branchAdapter: ProviderBranchAdapter? = null
    var hasLoaded = false

    override fun initViewModel() {
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment itself.
        viewModel = ViewModelProvider(this).get(ProviderBranchViewModel::class.java)
    }

    override fun getViewBinding(): ViewBinding {
        return FragmentProviderBranchesListBinding.inflate(layoutInflater)
    }

    /**
     * showLoading runs before the request, so the shimmer shows until hideLoading. Every cast
     * below expects FragmentProviderBranchesListBinding, and any other binding type would throw
     * ClassCastException.
     */
    override fun initViews() {
        showLoading()
        args
        (viewModel as ProviderBranchViewModel).loadBranches(
            args.provider.id,
            args.citiesIds.toList(),
            args.areasIds.toList(),
            args.staffId
        )
        (binding as FragmentProviderBranchesListBinding).layoutAppBar.toolbar.setTitle(args.provider.name)
        (binding as FragmentProviderBranchesListBinding).layoutAppBar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        branchAdapter = ProviderBranchAdapter(requireContext(), this)
        branchAdapter!!.items.clear()
        (binding as FragmentProviderBranchesListBinding).rvBranches.addOnScrollListener(
            BranchesScrollListener(this, (binding as FragmentProviderBranchesListBinding).rvBranches.layoutManager)
        )

        (viewModel as ProviderBranchViewModel).branches.observe(viewLifecycleOwner, BranchesObserver(this))
    }

    override fun hideLoading() {
        (binding as FragmentProviderBranchesListBinding).shimmerBranch.setVisibility(View.GONE)
    }

    override fun showLoading() {
        (binding as FragmentProviderBranchesListBinding).shimmerBranch.setVisibility(View.VISIBLE)
    }

    companion object {
        internal const val INITIAL_POSITION = 0
    }

}
