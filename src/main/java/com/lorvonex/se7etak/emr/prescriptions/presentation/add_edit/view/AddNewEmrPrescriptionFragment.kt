package com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.prescriptions.HiltAddNewEmrPrescriptionFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.AddPrescriptionAction
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import app.ui.binding2.AddPrescriptionBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.common.LocalizationManager

class AddNewEmrPrescriptionFragment :
    HiltAddNewEmrPrescriptionFragment<AddPrescriptionBinding>() {

    /**
     * Scoped to the activity, so this is the same instance the list screen uses; the saved
     * prescription reaches the list through it.
     */
    private val prescriptionViewModel by activityViewModels<PrescriptionViewModel>()

    override fun createViewBinding() = AddPrescriptionBinding.inflate(layoutInflater)

    override fun setupViews() {
        viewBinding!!.headerBinding.toolbar.title =
            LocalizationManager.instance.getString(R.string.add_medication)
        viewBinding!!.headerBinding.toolbar.setNavigationOnClickListener {
            lifecycleScope.launch { findNavController().navigateUp() }
        }

        viewBinding!!.medicationBlock.title.text = LocalizationManager.instance.getString(R.string.medicine_name)
        viewBinding!!.medicationBlock.input.hint = LocalizationManager.instance.getString(R.string.enter_medicine_name)
        viewBinding!!.notesBlock.title.text = LocalizationManager.instance.getString(R.string.notes)
        viewBinding!!.notesBlock.input.hint = LocalizationManager.instance.getString(R.string.enter_additional_notes)
        viewBinding!!.cancelButton.text = LocalizationManager.instance.getString(R.string.cancel)

        // Field text is read at click time; empty fields are sent as empty strings, not null.
        viewBinding!!.saveButton.setOnClickListener {
            (viewModel as AddNewPrescriptionViewModel).handleIntent(
                AddPrescriptionAction(
                    medicineName = viewBinding!!.medicationBlock.input.text.toString(),
                    doctorNotes = viewBinding!!.notesBlock.input.text.toString()
                )
            )
        }
        viewBinding!!.cancelButton.setOnClickListener { findNavController().navigateUp() }

        (viewModel as AddNewPrescriptionViewModel).state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                state.addPrescriptionViewState.apply {
                    // Any state other than loading hides the spinner, but only success leaves the
                    // screen; on failure the entered text stays for another try.
                    if (isLoading()) showLoading()
                    else {
                        val success = isSuccess()
                        hideLoading()
                        if (success) {
                            val successMsg = LocalizationManager.instance.getString(R.string.successfully_saved)
                            showMessage(message = successMsg)
                            // Share the saved prescription with the list screen's view model
                            (getData())?.let { prescription ->
                                prescriptionViewModel.handleIntent(
                                    PrescriptionListIntent.AddLocalPrescription(prescription)
                                )
                            }
                            // Runs after the list view model is updated, so the list already holds
                            // the new prescription when it is shown again.
                            findNavController().navigateUp()
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Scoped to this fragment, unlike the activity-scoped list view model.
     */
    override fun initViewModel() {
        setViewModel(
            ViewModelProvider(this).get(AddNewPrescriptionViewModel::class.java)
        )
    }
}
