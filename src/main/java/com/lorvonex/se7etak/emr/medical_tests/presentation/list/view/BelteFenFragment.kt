/*
 * Shows a paged, pull-to-refresh list of medical test records, each with actions to edit, delete,
 * open in a file viewer or download its attachments. initViews builds the adapter from four
 * callbacks, attaches a Paginator that asks the view model for further pages, and collects the
 * view model's uiState to drive the loading indicator, error posting, the empty state and the list
 * contents. The first page is requested at the end of initViews and again on every swipe refresh.
 * createViewBinding inflates the layout by hand and throws if a required child view is absent.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.list.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.include.TopAppBarBinding
import app.bottomsheet.EditDeleteBottomSheet
import app.navigation.clicks.DispatchClickListener
import app.common.LocalizationManager
import app.common.enqueueDownloads
import app.ui.binding2.ListScreenBinding
import app.ui.binding2.NoResultBinding
import health.ui.ActionClickListener
import app.beltefen.navigation.EditMedicalTestAction
import app.beltefen.navigation.InjectableBelteFenFragment
import app.beltefen.navigation.BelteFenAdapter
import app.beltefen.navigation.BelteFenToFileViewerDirections
import pagination.Paginator
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BelteFenFragment: InjectableBelteFenFragment<ListScreenBinding, BelteFenViewModel>(){
    companion object{
        const val DEFAULT_ARG: Int = 0
    }
    lateinit var adapter: BelteFenAdapter
    lateinit var editDeleteBottomSheet: EditDeleteBottomSheet
    override fun initViews() {
        // The adapter takes four callbacks in order: edit by item and index, open an attachment in
        // the viewer, download all attachments, and show the edit/delete sheet.
        adapter = BelteFenAdapter(
            { item, i ->
                findNavController().navigate(
                    EditMedicalTestAction(item, i)
                )
            },
            {file ->
                logEvent("profile_ehr_medical_tests_view", bundleOf())
                // The viewer receives a fixed title string plus the id of the tapped file.
                val directions= BelteFenToFileViewerDirections(
                    "Medical test",file.id
                )
                findNavController().navigate(directions)
            },
            { file ->
                showLoading()
                // Each attachment's path is copied into one list so every download is queued in a
                // single enqueueDownloads call.
                val urlsToDownload: ArrayList<String> = arrayListOf()
                file.attachmentUrls.forEach {
                    urlsToDownload.add(it.path)
                }
                enqueueDownloads(urlsToDownload)
                hideLoading()
            },
            { item, adapterPosition ->
                editDeleteBottomSheet = EditDeleteBottomSheet(
                    {
                        // Deletion is addressed by adapter position, so the view model must map
                        // that index onto its current list.
                        getViewModel()
                            .deleteMedicalTest(adapterPosition)
                    },
                    {
                        findNavController().navigate(
                            EditMedicalTestAction(
                                item,
                                adapterPosition
                            )
                        )
                    }
                )
                if (!editDeleteBottomSheet.isAdded) {
                    activity?.let { editDeleteBottomSheet.show(it.supportFragmentManager, editDeleteBottomSheet.tag) }
                }
            }
        )

        binding.appBar.toolbar.title = LocalizationManager.instance.getString(R.string.medical_Tests)
        binding.appBar.toolbar.setNavigationOnClickListener(ActionClickListener(this))
        Paginator(
            recyclerView = binding.recyclerMedicalTest,
            // true only when another page may be requested
            isLoading = {
                getViewModel()
                    .uiState
                    .run {
                        // Paging is allowed only when none of these hold; for example, with data
                        // loaded, not the last page, no error and nothing in flight the expression
                        // is !(false), so true, while before the first response data is null and
                        // no page is requested.
                        !(value.isLastPage
                                || value.isLoading
                                || value.isRefreshing
                                || value.isLoadingMore
                                || value.error != null
                                || value.loadingMoreError != null
                                || value.data == null)
                    }
            },
            loadMore = {
                getViewModel()
                    .getBelteFen(it)
            },
        )
        binding.addButton.setOnClickListener(DispatchClickListener(this))
        // Collection runs while the view lifecycle is at least CREATED and is launched in the
        // view's scope, so it ends with the view rather than with the fragment.
        getViewModel()
            .uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { result ->
                binding.refreshLayout.isRefreshing = result.isRefreshing
                // While loading, error and data are ignored; once loading ends, an error is posted
                // first and any data is still rendered from the same state.
                if (result.isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                    result.error?.let { error ->
                        getViewModel()
                            .postError(error)
                    }
                    // An empty list shows the empty state and hides the recycler; for example, 0
                    // items gives emptyState VISIBLE and recycler GONE, while 3 items gives the
                    // reverse.
                    result.data?.let {
                        binding.emptyState.root.visibility =
                            if (it.isEmpty()) View.VISIBLE
                            else View.GONE
                        binding.recyclerMedicalTest.visibility =
                            if (it.isEmpty()) View.GONE
                            else View.VISIBLE
                        adapter.replaceItems(it)
                        // The adapter is reattached on every state carrying data.
                        binding.recyclerMedicalTest.adapter = adapter
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A refresh restarts from page 1, the same request made on first display.
        binding.refreshLayout.setOnRefreshListener { getViewModel().getBelteFen(1) }
        getViewModel().getBelteFen(1)
    }

    override fun initViewModel() {
        // Scoping to the activity shares one view model, and its uiState, with other fragments
        // there and keeps it across this fragment's recreation, so returning here replays the last
        // state.
        viewModel = ViewModelProvider(this.requireActivity()).get(BelteFenViewModel::class.java)
    }

    override fun createViewBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_medical_tests, null, false)
        var missingId: String? = null
        // Required children are checked in a fixed order; the first one missing throws with its
        // resource name, so later lookups never run.
        val emptyState = ViewBindings.findChildViewById<View>(root, com.lorvonex.se7etak.R.id.empty_state)
        if (emptyState == null) {
            missingId = root.getResources().getResourceName(com.lorvonex.se7etak.R.id.empty_state)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        else {
            val binding = NoResultBinding.bind(emptyState)
            val addButton = ViewBindings.findChildViewById<FloatingActionButton>(root, com.lorvonex.se7etak.R.id.fab_add_medical_test)
            if (addButton == null) {
                missingId = root.getResources().getResourceName(com.lorvonex.se7etak.R.id.fab_add_medical_test)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            else {
                val include = ViewBindings.findChildViewById<View>(root, com.lorvonex.se7etak.R.id.header)
                if (include == null) {
                    missingId = root.getResources().getResourceName(com.lorvonex.se7etak.R.id.header)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                else {
                    val appBar = TopAppBarBinding.bind(include)
                    val list = ViewBindings.findChildViewById<RecyclerView>(root, com.lorvonex.se7etak.R.id.recycler_medical_test)
                    if (list == null) {
                        missingId = root.getResources().getResourceName(com.lorvonex.se7etak.R.id.recycler_medical_test)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                    else {
                        // The layout root itself must be the SwipeRefreshLayout; any other root
                        // type fails this cast.
                        val refreshLayout = root as SwipeRefreshLayout
                        return ListScreenBinding(root, binding, addButton,
                            appBar, list, refreshLayout)
                    }
                }
            }
        }
    }
}
