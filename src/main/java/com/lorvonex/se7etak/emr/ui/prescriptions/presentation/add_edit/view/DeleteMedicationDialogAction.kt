package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.add_edit.view

import androidx.navigation.fragment.findNavController

// Removes the medication through the shared list view model and returns to the previous screen.
class DeleteMedicationDialogAction(private val fragment: EditEmrPrescriptionFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.showLoading()
        // Deletes by list position, not by id, and returns at once without waiting for the result.
        fragment.prescriptionViewModel.deletePrescription(fragment.args.index)
        fragment.findNavController().navigateUp()
        fragment.hideLoading()
    }
}
