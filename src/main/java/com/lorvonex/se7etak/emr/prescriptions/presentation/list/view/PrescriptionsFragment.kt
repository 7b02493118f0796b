/*
 * Shows the user's prescriptions as a paged list, with pull-to-refresh, an add button and per-item
 * actions for opening, downloading, editing and deleting. The layout is inflated and checked by
 * hand. setupViews then asks the view model for page 1, wires the adapter's callbacks to
 * navigation, downloads and an edit/delete sheet, and attaches a Paginator that requests further
 * pages. A single coroutine collects the view model's state and drives the loading indicator,
 * delete handling, empty state and list contents. setupViews uses viewModel, so initViewModel must
 * already have assigned it.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.list.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.include.TopAppBarBinding
import app.bottomsheet.EditDeleteBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.common.LocalizationManager
import app.common.enqueueDownloads
import databinding.FragmentPrescriptionBinding
import app.ui.binding2.NoResultBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pagination.Paginator
import app.state.DeleteWithCondition
import emr.prescriptions.ui.DeleteMedicationDialog
import ui.PrescriptionEditDirections
import emr.prescriptions.ui.PrescriptionTextDetailsDirections
import emr.prescriptions.ui.PrescriptionToFilesDirections
import emr.prescriptions.ui.PrescriptionsAdapter
import emr.prescriptions.ui.PrescriptionsFragmentBase

class PrescriptionsFragment :
    PrescriptionsFragmentBase<FragmentPrescriptionBinding, PrescriptionViewModel>() {

    companion object {
        /**
         * Passed as prescriptionPosition when the add button opens the edit screen.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in setupViews; reading this or the adapter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paginationListener: Paginator
    lateinit var adapter: PrescriptionsAdapter
    /**
     * Replaced with a new sheet each time the item options callback runs.
     */
    private lateinit var editDeletePrescriptionBottomSheet: EditDeleteBottomSheet
    /**
     * Holds the state collector so a later setupViews call can cancel it.
     */
    private var stateJob: Job? = null

    /**
     * Each required child is looked up in turn, and missingId is updated before each lookup, so
     * the exception names the first view not found. For example, if the header is absent, the
     * message names R.id.header. The root view fills both the root and the innerRefresh slots of
     * the binding.
     */
    override fun inflateBinding(): FragmentPrescriptionBinding {
        val view = layoutInflater.inflate(R.layout.fragment_prescription, null, false)
        // Id of the last view looked up, reported when it is missing
        var missingId = R.id.button_add_prescription
        val buttonAddPrescription =
            ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.button_add_prescription)
        if (buttonAddPrescription != null) {
            missingId = R.id.empty_state
            val emptyStateView = ViewBindings.findChildViewById<View>(view, R.id.empty_state)
            if (emptyStateView != null) {
                val emptyState = NoResultBinding.bind(emptyStateView)
                missingId = R.id.header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                if (headerView != null) {
                    val header = TopAppBarBinding.bind(headerView)
                    missingId = R.id.recycler_prescriptions
                    val recyclerPrescriptions =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_prescriptions)
                    if (recyclerPrescriptions != null) {
                        // Throws ClassCastException if the layout's root is not a
                        // SwipeRefreshLayout.
                        val innerRefresh = view as SwipeRefreshLayout
                        return FragmentPrescriptionBinding(
                            innerRefresh,
                            buttonAddPrescription,
                            emptyState,
                            header,
                            recyclerPrescriptions,
                            innerRefresh
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModel() {
        // The view model is scoped to the activity, so its state outlives this fragment's view and
        // is shared with any fragment that requests the same class from the activity's provider.
        viewModel = ViewModelProvider(requireActivity()).get(PrescriptionViewModel::class.java)
    }

    override fun setupViews() {
        // Runs on every setupViews call, so each new view requests page 1 again.
        viewModel.executeAction(PrescriptionListIntent.GetPrescriptions(1))

        // The four callbacks, in order, handle edit navigation, opening an item, downloading its
        // attachments and showing its options sheet.
        adapter = PrescriptionsAdapter(
            { prescription, prescriptionPosition ->
                findNavController().navigate(
                    PrescriptionEditDirections(
                        prescription = prescription,
                        prescriptionPosition = prescriptionPosition
                    )
                )
            },
            { prescription ->

                logEvent("profile_ehr_prescriptions_view", bundleOf())

                // With sourceType 1, the files screen opens only when attachmentUrls is non-null.
                // With 0, the text details screen opens. Any other value does nothing.
                when (prescription.sourceType) {
                    1 -> {
                        if (prescription.attachmentUrls != null) {
                            findNavController().navigate(
                                PrescriptionToFilesDirections(
                                    "Prescriptions",
                                    prescription.prescriptionId
                                )
                            )
                        }
                    }

                    0 -> findNavController().navigate(
                        PrescriptionTextDetailsDirections(
                            prescription.prescriptionId,
                            false
                        )
                    )
                }

            },
            {
                if (it.attachmentUrls != null) {
                    // The indicator is shown only while enqueueDownloads runs, not while the
                    // downloads themselves proceed.
                    showLoading()
                    enqueueDownloads(it.attachmentUrls)
                    hideLoading()
                }
            },
            { prescription, prescriptionPosition ->
                editDeletePrescriptionBottomSheet = EditDeleteBottomSheet({
                    // Confirming the dialog sends the item's adapter position, not its id, to the
                    // delete intent.
                    DeleteMedicationDialog(requireContext(), {
                        viewModel.executeAction(PrescriptionListIntent.DeletePrescription(prescriptionPosition))
                    }).show()
                }, {
                    findNavController().navigate(
                        PrescriptionEditDirections(
                            prescription = prescription,
                            prescriptionPosition = prescriptionPosition
                        )
                    )
                })
                // The sheet is shown on the activity's fragment manager; if the fragment has no
                // activity, nothing is shown.
                if (!editDeletePrescriptionBottomSheet.isAdded) {
                    activity?.supportFragmentManager?.let {
                        editDeletePrescriptionBottomSheet.show(
                            it,
                            editDeletePrescriptionBottomSheet.tag
                        )
                    }
                }
            }
        )

        binding.header.toolbar.apply {
            setTitle(LocalizationManager.instance.getString(R.string.prescriptions))

            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding.recyclerPrescriptions.adapter = adapter
        // More pages are requested only while the pagination state does not disable loading more.
        // The Paginator supplies the page number passed to GetPrescriptions.
        paginationListener = Paginator(
            binding.recyclerPrescriptions,
            { !viewModel.paginationState.value.isLoadingMoreDisabled() },
            loadMore = {
                viewModel.executeAction(
                    PrescriptionListIntent.GetPrescriptions(it)
                )
            }
        )

        binding.buttonAddPrescription.setOnClickListener {
            // Only the add button's id is matched, and it opens the edit screen with no
            // prescription.
            when (it.id) {
                R.id.button_add_prescription -> findNavController().navigate(
                    PrescriptionEditDirections(
                        prescriptionPosition = DEFAULT_CODE
                    )
                )
            }
        }

        binding.innerRefresh.setOnRefreshListener {
            // A swipe reloads the list through the view model. The refresh spinner is not reset in
            // this file.
            viewModel.executeAction(PrescriptionListIntent.Reload.INSTANCE)
        }

        // One collector at a time: the one of an earlier view is cancelled before a new one starts.
        stateJob?.cancel()
        stateJob = lifecycleScope.launch {
            // Collection continues while the fragment is at least CREATED, so state updates are
            // handled even when it is stopped or its view is gone (a delete from the edit screen
            // navigates up from here).
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { viewState ->
                    val prescriptionsListViewState = viewState.prescriptionsListViewState

                    // Initial loads and load-more both show the same loading indicator; any other
                    // state (a failed load too) hides it.
                    if (prescriptionsListViewState.isLoadingMore || prescriptionsListViewState.isInitialLoading) {
                        showLoading()
                    } else hideLoading()

                    // A non-null delete result shows a success message and triggers a reload. If
                    // it is not a DeleteWithCondition, the cast throws ClassCastException. When
                    // shouldNavigateUp is set, navigation also moves up one screen.
                    if (prescriptionsListViewState.isDeleted() != null) {
                        hideLoading()
                        showMessage(LocalizationManager.instance.getString(R.string.successfully_deleted))
                        viewModel.executeAction(PrescriptionListIntent.Reload.INSTANCE)
                        if ((prescriptionsListViewState.isDeleted() as DeleteWithCondition).shouldNavigateUp)
                            findNavController().navigateUp()
                    }

                    // When data is present, the list replaces the adapter's items. An empty list
                    // shows the empty state and hides the recycler; a list of three items does the
                    // reverse.
                    prescriptionsListViewState.data?.run {
                        // The indicator is hidden again here, even if the check above has just
                        // shown it for a load in progress.
                        hideLoading()
                        binding.emptyState.root.visibility =
                            if (isNotEmpty()) View.GONE else View.VISIBLE
                        binding.recyclerPrescriptions.visibility =
                            if (isNotEmpty()) View.VISIBLE else View.GONE
                        adapter.replaceItems(this)
                    }
                }
            }
        }
    }
}
