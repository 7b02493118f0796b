/*
 * Passed as a plain function to the delete sheet: it deletes the test at the fragment's nav-arg
 * position through the shared list view model, then navigates up.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view

import androidx.navigation.fragment.findNavController

data class DeleteMedicalTestDialogAction(private val fragment: EditMedicalTestFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.showLoading()
        fragment.belteFenViewModel.deleteMedicalTest(fragment.navArgs.position)
        fragment.findNavController().navigateUp()
        fragment.hideLoading()
    }

}
