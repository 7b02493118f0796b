/*
 * A form screen for adding a medication to a prescription record, with a name, notes and a chronic
 * flag. On save it checks that the name is present and sends an AddPrescription intent to its
 * fragment-scoped view model. It then watches that view model's state, showing or hiding loading.
 * On success it passes the saved prescription to an activity-scoped PrescriptionViewModel and
 * navigates back.
 */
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
import androidx.core.os.bundleOf
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import app.ui.binding2.AddPrescriptionBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.common.LocalizationManager

class AddNewEmrPrescriptionFragment :
    HiltAddNewEmrPrescriptionFragment<AddPrescriptionBinding, AddNewPrescriptionViewModel>() {

    /**
     * Scoped to the host activity, so any fragment in that activity that asks for it with
     * activityViewModels gets this same instance.
     */
    private val prescriptionViewModel by activityViewModels<PrescriptionViewModel>()

    override fun createViewBinding() = AddPrescriptionBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.headerBinding.toolbar.title =
            LocalizationManager.instance.getString(R.string.add_medication)
        binding.headerBinding.toolbar.setNavigationOnClickListener {
            lifecycleScope.launch { findNavController().navigateUp() }
        }

        binding.medicationBlock.label.text = LocalizationManager.instance.getString(R.string.medicine_name)
        binding.medicationBlock.input.hint = LocalizationManager.instance.getString(R.string.enter_medicine_name)
        binding.notesBlock.label.text = LocalizationManager.instance.getString(R.string.notes)
        binding.notesBlock.input.hint = LocalizationManager.instance.getString(R.string.enter_additional_notes)
        binding.cancelButton.text = LocalizationManager.instance.getString(R.string.cancel)

        binding.saveButton.setOnClickListener {
            // The trim drops leading and trailing characters at or below space, control characters
            // included. For example, "   " becomes empty, so only the message is shown and no
            // intent is sent.
            if (binding.medicationBlock.input.text.toString().trim { it <= ' ' }.isEmpty()) {
                showMessage(LocalizationManager.instance.getString(R.string.please_add_medication_name))
                return@setOnClickListener
            }
            // The event is logged only once validation has passed.
            logEvent("profile_ehr_prescriptions_add", bundleOf())
            hideKeyboard()
            // The name is sent untrimmed and the notes may be empty. The switch state becomes the
            // chronic flag.
            viewModel.executeAction(
                PrescriptionListIntent.AddPrescription(
                    binding.medicationBlock.input.text.toString(),
                    binding.notesBlock.input.text.toString(), binding.chronicSwitch.isChecked
                )
            )
        }
        binding.cancelButton.setOnClickListener { findNavController().navigateUp() }

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view's scope.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                state.addPrescriptionViewState.apply {
                    if (isLoading) showLoading()
                    else {
                        // Loading is hidden for every state that is not loading. A state that has
                        // not succeeded stops here, with no message or navigation.
                        val success = isSuccess
                        hideLoading()
                        if (success) {
                            val successMsg = LocalizationManager.instance.getString(R.string.successfully_saved)
                            showMessage(message = successMsg)
                            // Share the saved prescription with the list screen's view model
                            (data)?.let { prescription ->
                                prescriptionViewModel.executeAction(
                                    PrescriptionListIntent.AddLocalPrescription(prescription)
                                )
                            }
                            // Navigation happens on success even when data is null, in which case
                            // nothing is forwarded.
                            findNavController().navigateUp()
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A provider tied to this fragment gives an instance separate from the activity-scoped one
     * above.
     */
    override fun initViewModel() {
        viewModel = (
            ViewModelProvider(this).get(AddNewPrescriptionViewModel::class.java)
        )
    }
}
