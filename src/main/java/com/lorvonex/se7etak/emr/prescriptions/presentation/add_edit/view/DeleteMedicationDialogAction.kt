/*
 * Invoked as a no-argument function, asks the fragment's activity-scoped prescription view model
 * to delete and navigate up for the item index taken from the fragment's navigation args.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.view

import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent

class DeleteMedicationDialogAction(private val editEmrPrescriptionFragment: EditEmrPrescriptionFragment) : () -> Unit {

    override fun invoke() {
        editEmrPrescriptionFragment.prescriptionViewModel.executeAction(
            PrescriptionListIntent.DeletePrescriptionAndNavigateUp(editEmrPrescriptionFragment.args.indexOfIdemToDelete))
    }
}
