/*
 * Shows a form for a medicine name and notes, sends them to a fragment-scoped view model on save,
 * and reacts to that view model's state flow. On success it shows a message, passes the returned
 * prescription to the activity-scoped list view model, and pops the back stack. Otherwise it shows
 * any reported error. The back and cancel buttons both pop the back stack without saving.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.add_edit.view

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.AddNewEmrPrescriptionBinding
import com.lorvonex.se7etak.emr.ui.prescriptions.presentation.add_edit.viewmodel.AddNewPrescriptionViewModel
import com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import kotlinx.coroutines.launch

class AddNewEmrPrescriptionFragment : BaseFragment<AddNewEmrPrescriptionBinding, AddNewPrescriptionViewModel>() {

    /**
     * Scoped to the activity, so any other fragment of the same activity that obtains this view
     * model sees prescriptions added here.
     */
    private val prescriptionViewModel: PrescriptionViewModel by activityViewModels()

    override fun createViewBinding(): AddNewEmrPrescriptionBinding = AddNewEmrPrescriptionBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Scoped to this fragment, so its form state is dropped when the fragment is removed.
        viewModel = ViewModelProvider(this@AddNewEmrPrescriptionFragment)[AddNewPrescriptionViewModel::class.java]
    }

    override fun setupViews() {
        binding.apply {
            toolbar.titleText.text = LocalizationManager.instance.getString(R.string.add_medication)
            toolbar.backButton.visibility = View.VISIBLE
            toolbar.backButton.setOnClickListener {
                lifecycleScope.launch { navigateUp() }
            }
            medicineName.label.text = LocalizationManager.instance.getString(R.string.medicine_name)
            medicineName.input.hint = LocalizationManager.instance.getString(R.string.enter_medicine_name)
            notes.label.text = LocalizationManager.instance.getString(R.string.notes)
            notes.input.hint = LocalizationManager.instance.getString(R.string.enter_additional_notes)

            cancelButton.text = LocalizationManager.instance.getString(R.string.cancel)
            saveButton.setOnClickListener {
                // The fields are passed as raw text with no check here, so empty inputs arrive as
                // empty strings. New entries always start with selectedState false.
                viewModel.addPrescription(
                    medicineName.input.text.toString(),
                    notes.input.text.toString(),
                    selectedState = false
                )
            }
            cancelButton.setOnClickListener {
                lifecycleScope.launch { navigateUp() }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed, so states are still handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { uiState ->
                    if (uiState.isSuccess) {
                        showMessage(LocalizationManager.instance.getString(R.string.successfully_saved))
                        // The shared list is updated only when the success state carries a
                        // prescription. A success with a null prescription still shows the message
                        // and navigates up.
                        uiState.prescription?.let { prescription ->
                            prescriptionViewModel.addPrescription(prescription = prescription)
                        }
                        navigateUp()
                    } else uiState.error?.let { showError(message = it.message.toString()) }
                    // Runs after every emitted state, whether it is a success, an error, or
                    // neither.
                    hideLoading()
                }
            }
        }
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    companion object {
        const val NO_FLAG = 0
    }
}
