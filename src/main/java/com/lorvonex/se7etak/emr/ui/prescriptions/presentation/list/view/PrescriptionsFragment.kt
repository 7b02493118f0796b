/*
 * Shows a paged list of prescriptions and lets the user open, preview, edit or delete each entry.
 * setupViews builds the adapter, whose callbacks navigate or open an edit/delete bottom sheet. It
 * then wires the header, paging, the add button and swipe refresh, subscribes to the view model's
 * state and asks for page 1. The view model is scoped to the host activity, so its list state
 * outlives this fragment's view. Each state emission either shows loading or hides it, passes any
 * error back to the view model, and swaps between the empty state and the list.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.lorvonex.core.ui.pagination.PaginationScrollListener
import app.lorvonex.core.utils.AttachmentPreview
import app.common.LocalizationManager
import app.lorvonex.se7etak.databinding.FragmentPrescriptionsBinding
import app.lorvonex.se7etak.emr.ui.bottomsheet.editdelete.EditDeleteBottomSheet
import app.lorvonex.se7etak.emr.ui.dialog.delete.DeleteConfirmationDialog
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.AddPrescriptionClickListener
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.BackClickListener
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.PrescriptionAdapter
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.PrescriptionsBaseFragment
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.PrescriptionsRefreshListener
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.ToPrescriptionDetails
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.ToPrescriptionForm
import app.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.view.ToPrescriptionView
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PrescriptionsFragment : PrescriptionsBaseFragment() {
    /**
     * Casts the base class's binding to this layout's type; the cast holds only because
     * inflateBinding below returns this binding.
     */
    private val BINDING get() = binding as FragmentPrescriptionsBinding

    private lateinit var adapter: PrescriptionAdapter
    /**
     * Replaced with a new sheet every time an item's edit/delete action is tapped.
     */
    private lateinit var editDeletePrescriptionBottomSheet: EditDeleteBottomSheet

    override fun inflateBinding(): ViewBinding =
        FragmentPrescriptionsBinding.inflate(layoutInflater)

    override fun setupViews() {
        adapter = PrescriptionAdapter(
            onEditClicked = { prescription, position ->
                findNavController().navigate(
                    ToPrescriptionForm(
                        prescription,
                        position
                    )
                )
            },
            onViewClicked = { prescription ->
                when{
                    // With sourceType 1, navigation happens only when attachmentUrls is non-null.
                    // Any sourceType other than 0 or 1 does nothing.
                    prescription.sourceType==1->{
                        prescription.attachmentUrls?.let {
                            findNavController()
                                .navigate(
                                    ToPrescriptionDetails(
                                        "Prescriptions",
                                        prescription.prescriptionId
                                    ))
                        }
                    }
                    // With sourceType 0, the view screen opens with the prescription id and false,
                    // without checking attachments.
                    prescription.sourceType==0->{
                        findNavController().navigate(
                            ToPrescriptionView(
                                prescription.prescriptionId,
                                false
                            )
                        )
                    }
                }

            },
            onPreviewClicked = { prescription ->
                prescription.attachmentUrls?.let {
                    // Loading is shown and hidden around a synchronous call, so it is hidden as
                    // soon as AttachmentPreview.show returns.
                    showLoading()
                    AttachmentPreview.show(it)
                    hideLoading()
                }
            },
            onEditDeleteClicked = { prescription, position ->
                editDeletePrescriptionBottomSheet = EditDeleteBottomSheet(
                    onEditSelected = {
                        findNavController().navigate(
                            ToPrescriptionForm(
                                prescription,
                                position
                            )
                        )
                    },
                    onDeleteSelected = {
                        DeleteConfirmationDialog(requireContext()) {
                            // This loading indicator is cleared only when the state flow later
                            // emits a non-loading state. The delete request identifies the item by
                            // its adapter position.
                            showLoading()
                            getViewModel<PrescriptionViewModel>().deletePrescription(
                                position
                            )
                        }.show()
                    }
                )

                if (!editDeletePrescriptionBottomSheet.isAdded) {
                    // If the fragment has no activity, the labelled return leaves the adapter
                    // callback without showing the sheet.
                    editDeletePrescriptionBottomSheet.show(
                        activity?.supportFragmentManager ?: return@PrescriptionAdapter,
                        editDeletePrescriptionBottomSheet.tag
                    )
                }
            }
        )



        with(BINDING) {

            header.backButton.visibility = View.VISIBLE
            header.title.text = LocalizationManager.instance.getString(R.string.prescriptions)
            header.backButton.setOnClickListener(BackClickListener(parent = this@PrescriptionsFragment))

            
            recyclerPrescriptions.adapter = adapter
            // The load callback receives a page number from the listener. Loading continues only
            // while the view model's current state reports it is not on the last page.
            PaginationScrollListener(recyclerView = recyclerPrescriptions, isNotLastData = {
                getViewModel<PrescriptionViewModel>().mutableState.value.isLastPage().not()
            }, load = {
                getViewModel<PrescriptionViewModel>().getPrescriptions(it)
            })
            buttonAddPrescription.setOnClickListener(AddPrescriptionClickListener(parent = this@PrescriptionsFragment))

            // Collection runs while the view lifecycle is at least CREATED, so emissions are still
            // applied while the fragment is stopped.
            getViewModel<PrescriptionViewModel>().state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .onEach {
                    // While a state is loading, its error and items are ignored. For example, a
                    // loading state that carries items does not update the list.
                    if (it.isLoading) showLoading() else {
                        hideLoading()
                        // The error is handed back to the view model rather than shown here.
                        it.error?.let { getViewModel<PrescriptionViewModel>().handleError(it) }
                        // Null items leave the list as it is. An empty list shows the empty-state
                        // view and hides the recycler.
                        it.items?.let {
                            BINDING.emptyState.root.isVisible = it.isEmpty()
                            BINDING.recyclerPrescriptions.isGone = it.isEmpty()
                            adapter.updateItems(it)
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The refresh listener gets the fragment so it can reach the shared view model.
            swipeRefresh.setOnRefreshListener(PrescriptionsRefreshListener(parent = this@PrescriptionsFragment))

            // Page 1 is requested only after the collector above is launched, so the resulting
            // state changes reach this view.
            getViewModel<PrescriptionViewModel>().getPrescriptions(1)
        }
    }

    override fun initViewModel() {
        // Scoping to requireActivity() means later screens in the same activity that use this
        // ViewModelProvider receive the same instance.
        setViewModel(ViewModelProvider(requireActivity()).get(PrescriptionViewModel::class.java))
    }
}
