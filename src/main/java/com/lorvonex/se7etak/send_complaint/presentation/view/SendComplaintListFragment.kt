/*
 * Shows the list of complaint reasons. It builds its view binding by hand, sets up the toolbar and
 * the list adapter, then collects the complaint list state from a view model scoped to the
 * activity, switching the loading indicator and filling the adapter. Tapping a reason logs an
 * analytics event and opens the details screen for it. initViews uses both binding and viewModel,
 * so both must be set before it runs.
 */
package com.lorvonex.se7etak.send_complaint.presentation.view

import adapter.ComplainsAdapter
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import sendcomplaint.ComplaintDetailsAction
import sendcomplaint.HiltFragment
import binding.ListScreenBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsListViewModel
import analytics.LogEventManager
import app.ui.include.TopAppBarBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class SendComplaintListFragment : HiltFragment<ListScreenBinding, ComplaintsListViewModel>() {

    @Inject
    lateinit var logEventManager: LogEventManager

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var complainsAdapter: ComplainsAdapter

    /**
     * Looks up the required children in a fixed order and returns the binding only when all five
     * are found. The first child that is missing skips the rest and falls through to the throw.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_send_complaint_list, null, false)
        // Tracks the view that is looked up, so a missing one can be reported by name
        var id = R.id.complain_reason
        val complainReason = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.complain_reason)
        if (complainReason != null) {
            id = R.id.layout_app_bar
            val layoutAppBar = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
            if (layoutAppBar != null) {
                val appBarBinding = TopAppBarBinding.bind(layoutAppBar)
                id = R.id.list_complains
                val listComplains = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list_complains)
                if (listComplains != null) {
                    id = R.id.ll_app_bar
                    val llAppBar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_app_bar)
                    if (llAppBar != null) {
                        id = R.id.please_select_complain_reason
                        val pleaseSelectComplainReason = ViewBindings.findChildViewById<AppCompatTextView>(
                            view, R.id.please_select_complain_reason)
                        if (pleaseSelectComplainReason != null) {
                            // The cast throws a ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return ListScreenBinding(view as ConstraintLayout, complainReason, appBarBinding,
                                listComplains, llAppBar, pleaseSelectComplainReason)
                        }
                    }
                }
            }
        }
        // If list_complains is missing, for example, id still holds R.id.list_complains, so the
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initViews() {
        val binding = this.binding
        binding.sectionAppBar.toolbar.apply {
            title = getString(R.string.send_complain)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The lambda gets the tapped item, and its name is logged as the ComplaintType.
        complainsAdapter = ComplainsAdapter {
            logEventManager.logEvent("navigate_complaint_reason", bundleOf(Pair("ComplaintType", it.name)))
            findNavController().navigate(ComplaintDetailsAction(it, false))
        }
        binding.recyclerView.apply {
            adapter = complainsAdapter
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        // repeatOnLifecycle restarts it each time the view reaches CREATED again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.complainList.collect {
                    // Loading is tested first, so a state flagged as both loading and success
                    // shows the loader. Failure and idle states only hide it.
                    when {
                        it.isLoading -> showLoading()
                        it.isSuccess -> {
                            hideLoading()
                            // If a success state has null data, the adapter keeps its previous
                            // items.
                            it.data?.let { data ->
                                complainsAdapter.items = data.toMutableList()
                                // The whole list is replaced, so the adapter redraws every row.
                                complainsAdapter.notifyDataSetChanged()
                            }
                        }
                        else -> hideLoading()
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        // Scoping to requireActivity() shares one instance with other fragments of the same
        // activity. The call throws if the fragment is not attached.
        viewModel = ViewModelProvider(requireActivity())[ComplaintsListViewModel::class.java]
    }

}
