/*
 * Shows an edit screen for one stored medication: it loads the details by the prescription id from
 * the navigation args and fills in the name, notes and chronic switch. A fragment-scoped view
 * model drives this screen's state, while the delete action works through an activity-scoped one
 * that other screens in the same activity share. bindViews sets the localized texts, requests the
 * details, attaches the click listeners and only then starts collecting state. Each state emission
 * is checked twice, once for the details load and once for the list update, and a finished edit
 * leaves the screen.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view

import health.ui.ActionClickListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PersonalPrescriptionDetails
import com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel.EditPrescriptionViewModel
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionViewModel
import app.ui.binding2.AddPrescriptionBinding
import app.navigation.clicks.DispatchClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.common.LocalizationManager
import app.prescriptions.EditEmrPrescriptionFragmentArgs
import app.prescriptions.HiltEditEmrPrescriptionFragment
import app.labs.tests.ClickHandler

class EditEmrPrescriptionFragment : HiltEditEmrPrescriptionFragment<AddPrescriptionBinding, EditPrescriptionViewModel>() {

    /**
     * Activity-scoped, so other fragments in the same activity get this same instance; it is set
     * in initViewModels and must be set before DeleteMedicationDialogAction runs.
     */
    lateinit var prescriptionViewModel : PrescriptionViewModel
    val args: EditEmrPrescriptionFragmentArgs by navArgs()

    override fun createViewBinding(): ViewBinding {
        return AddPrescriptionBinding.inflate(layoutInflater)
    }

    override fun initViewModels() {
        viewModel = ViewModelProvider(this)[EditPrescriptionViewModel::class.java]
        prescriptionViewModel = ViewModelProvider(requireActivity())[PrescriptionViewModel::class.java]
    }

    override fun bindViews() {
        binding.headerBinding.toolbar.title = LocalizationManager.instance.getString(R.string.edit_medication)
        binding.headerBinding.toolbar.setNavigationOnClickListener(ClickHandler(this))

        binding.medicationBlock.label.text = LocalizationManager.instance.getString(R.string.medicine_name)
        binding.medicationBlock.input.hint = LocalizationManager.instance.getString(R.string.enter_medicine_name)

        binding.notesBlock.label.text = LocalizationManager.instance.getString(R.string.notes)
        binding.notesBlock.input.hint = LocalizationManager.instance.getString(R.string.enter_additional_notes)

        binding.saveButton.text = LocalizationManager.instance.getString(R.string.save)
        // The cancel button is reused as the delete control, with a delete label and the error
        // color.
        binding.cancelButton.text= LocalizationManager.instance.getString(R.string.delete_medication)
        binding.cancelButton.setTextColor(ContextCompat.getColorStateList(binding.root.context, R.color.error))

        // Requests the details using the id as a string; the result arrives through the state
        // collected below.
        viewModel.executeAction(
            PrescriptionListIntent.GetPersonalPrescriptionDetails(args.prescription.prescriptionId.toString())
        )

        binding.saveButton.setOnClickListener(ActionClickListener(this))
        binding.cancelButton.setOnClickListener(DispatchClickListener(this))

        subscribeViewState()
    }

    private fun subscribeViewState() {
        // Collection pauses when the view drops below STARTED and restarts when it returns;
        // launchIn ties the job to the view's lifecycle scope, so it ends with the view.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewState ->
                when {

                    viewState.personalPrescriptionDetailsViewState.isLoading -> {
                       showLoading()
                    }

                    viewState.personalPrescriptionDetailsViewState.isSuccess -> {
                        hideLoading()

                        val personalPrescriptionDetails =
                            viewState.personalPrescriptionDetailsViewState.data as PersonalPrescriptionDetails
                        binding.medicationBlock.input.setText(personalPrescriptionDetails.medicineName.toString())
                        binding.notesBlock.input.setText(personalPrescriptionDetails.medicineNotes.toString())
                        binding.chronicSwitch.isChecked = personalPrescriptionDetails.isChronic as Boolean
                        // Sent after the fields are filled; any state it produces comes back
                        // through this same collector.
                        viewModel.executeAction(PrescriptionListIntent.Initialize.INSTANCE)
                    }

                    else -> {
                        hideLoading()
                    }
                }

                when {
                    viewState.prescriptionsListViewState.isLoading -> {
                        showLoading()
                    }

                    // A finished edit shows a success message and pops back to the previous
                    // destination.
                    viewState.prescriptionsListViewState.isEdited -> {
                        hideLoading()

                        showMessage(LocalizationManager.instance.getString(R.string.successfully_updated))
                        findNavController().navigateUp()
                    }
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
