/*
 * Callable action that shows loading, deletes the test at navArgs.position through
 * belteFenViewModel, navigates up, then hides loading on the given fragment.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.presentation.edit_medical_test.view

import androidx.navigation.fragment.findNavController

class DeleteMedicalTestDialogAction(private val fragment: EditMedicalTestFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.apply {
            showLoading()
            belteFenViewModel.deleteMedicalTest(navArgs.position)
            findNavController().navigateUp()
            hideLoading()
        }
    }

}
