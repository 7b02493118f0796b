/*
 * Handles a branch picked in the providers bottom sheet. It passes the model to the sheet's
 * onProviderSelected, clears the shared pending-selection flag, then closes the sheet, ignoring
 * any dismiss failure.
 */
package com.lorvonex.se7etak.ui.bottom_sheet

import app.modules.main.ui.bottomsheet.ProvidersBranchesBottomSheet
import com.lorvonex.se7etak.model.TorvaDexBranchesModel

class ProvidersBranchesSelectionListener(private val bottomSheet: ProvidersBranchesBottomSheet) :
        (TorvaDexBranchesModel) -> Unit {

    override operator fun invoke(model: TorvaDexBranchesModel) {
        bottomSheet.onProviderSelected.invoke(model)
        ProvidersBranchesBottomSheet.isSelectionPending = false

        try {
            bottomSheet.dismiss()
        } catch (e: Exception) {
        }
    }
}
