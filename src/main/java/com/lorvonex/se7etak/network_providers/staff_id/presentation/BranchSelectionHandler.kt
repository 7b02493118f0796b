package com.lorvonex.se7etak.network_providers.staff_id.presentation

import app.torvadex.ui.ProvidersBranchesBottomSheet
import com.lorvonex.se7etak.model.TorvaDexBranchesModel

/**
 * Handles a branch picked in the providers adapter: forwards it to the
 * bottom sheet's selection callback and dismisses the sheet.
 */
class BranchSelectionHandler(
    private val bottomSheet: ProvidersBranchesBottomSheet
) : (TorvaDexBranchesModel) -> Unit {

    override fun invoke(branch: TorvaDexBranchesModel) {
        bottomSheet.onBranchSelected(branch)
        // The flag is cleared before dismissing, so it reads false even if dismiss throws.
        ProvidersBranchesBottomSheet.sheetShown = false
        // The selection has already been delivered, so a failed dismissal is dropped rather than
        // undoing it.
        try {
            bottomSheet.dismiss()
        } catch (e: Exception) {
            // Dismissal failures are ignored
        }
    }
}
