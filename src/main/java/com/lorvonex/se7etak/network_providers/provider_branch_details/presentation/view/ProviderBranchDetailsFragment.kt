/*
 * Shows a provider's branches in a paged list, with a shimmer placeholder until data arrives.
 * initView sends the first request through ProviderBranchViewModel with the provider and filter
 * navigation arguments. It also sets the toolbar and observes the view model's branches, which
 * fill the adapter and hide the shimmer. EndlessScrollListener is given this fragment and the
 * list's layout manager, and loadNextPage repeats the request with the same arguments. Every
 * binding!! access throws if the binding is not set.
 */
package com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.include.TopAppBarBinding
import app.providers.branch.EndlessScrollListener
import app.providers.branch.HiltBaseFragment
import app.providers.branch.ProviderBranchAdapter
import app.providers.branch.ProviderBranchDetailsFragmentArgs
import app.navigation.clicks.DispatchClickListener
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.viewmodel.ProviderBranchViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.binding2.ShimmerListBinding3

    class ProviderBranchDetailsFragment : HiltBaseFragment<ShimmerListBinding3, ProviderBranchViewModel>() {
        val args: ProviderBranchDetailsFragmentArgs by navArgs()
        lateinit var adapter: ProviderBranchAdapter
        var isLoading = false

        companion object {
            private const val firstPage = 0
        }

        /**
         * showLoading runs before the first request, and hideLoading runs only after a non-null
         * branch list arrives, so a null emission leaves the shimmer showing.
         */
        override fun showLoading() {
            binding!!.shimmerLayout.visibility = View.VISIBLE
        }

        override fun hideLoading() {
            binding!!.shimmerLayout.visibility = View.GONE
        }

        // Binds the layout's child views by id and fails on the first one that is missing.
        override fun inflateBinding(): ViewBinding {
            // The view is inflated with no parent and is not attached. The root is cast to
            // ConstraintLayout below, which throws ClassCastException if the layout's root is
            // another type.
            val view = layoutInflater.inflate(R.layout.fragment_provider_branches_list, null, false)
            // missingId always holds the id being looked up at that step, so the error names the
            // first absent view; for example, if only rv_branches is missing, the message names
            // that resource.
            var missingId = R.id.content_doctor
            val contentDoctor = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_doctor)
            if (contentDoctor != null) {
                missingId = R.id.layout_app_bar
                val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                if (appBarView != null) {
                    val appBarBinding = TopAppBarBinding.bind(appBarView)
                    missingId = R.id.rv_branches
                    val rvBranches = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_branches)
                    if (rvBranches != null) {
                        missingId = R.id.shimmer_branch
                        val shimmerBranch = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_branch)
                        if (shimmerBranch != null) {
                            missingId = R.id.tv_select_pr
                            val tvSelectPr = ViewBindings.findChildViewById<TextView>(view, R.id.tv_select_pr)
                            if (tvSelectPr != null) {
                                return ShimmerListBinding3(
                                    view as ConstraintLayout,
                                    contentDoctor,
                                    appBarBinding,
                                    rvBranches,
                                    shimmerBranch,
                                    tvSelectPr
                                )
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun initView() {
            showLoading()
            // The array arguments are copied to lists for the view model.
            viewModel.getProviderBranches(
                args.providerItem.id,
                args.citiesIds.toList(),
                args.areasIds.toList(),
                args.staffId
            )

            // Toolbar navigation clicks go through DispatchClickListener, which receives this
            // fragment.
            binding!!.includedBinding.toolbar.title = args.providerItem.name
            binding!!.includedBinding.toolbar.setNavigationOnClickListener(
                DispatchClickListener(
                    this
                )
            )
            adapter = ProviderBranchAdapter(requireContext(), this)
            // Starts from an empty list; every observed list below replaces it.
            adapter.branches.clear()

            val rvProviderBranch = binding!!.recyclerView
            val linearLayoutManager = binding!!.recyclerView.layoutManager

            // The RecyclerView must already have a layout manager, or the !! throws here.
            rvProviderBranch.addOnScrollListener(EndlessScrollListener(this, linearLayoutManager!!))

            val branches = viewModel.branches
             // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
             // so a recreated view gets one fresh observer instead of stacking them.
             branches.observe(viewLifecycleOwner) { newBranches ->
                if (newBranches != null) {
                    // Each emission carries every branch loaded so far, so it replaces the
                    // adapter's list. The adapter is attached once, so the list keeps its place.
                    adapter.branches = newBranches.toMutableList()
                    if (binding!!.recyclerView.adapter !== adapter) {
                        binding!!.recyclerView.adapter = adapter
                    } else {
                        // The whole list was swapped, so every row is rebound rather than only the
                        // new ones.
                        adapter.notifyDataSetChanged()
                    }
                    hideLoading()
                }
            }
        }

        /** The next page of branches, asked for by EndlessScrollListener at the end of the list. */
        fun loadNextPage() {
            // This sends the same request as initView with identical arguments; no page number is
            // passed from here.
            isLoading = false
            viewModel.getProviderBranches(
                args.providerItem.id,
                args.citiesIds.toList(),
                args.areasIds.toList(),
                args.staffId
            )
        }

        override fun initViewModel() {
            // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
            // configuration changes but not the fragment itself.
            viewModel = ViewModelProvider(this).get(ProviderBranchViewModel::class.java)
        }

    }
