/*
 * Reacts to a center picked in the list by clearing the adapter's highlighted branch and saving
 * the center's id and name on the view model. It then enables submit or loads that center's
 * branches.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import com.lorvonex.se7etak.service.model.CentersModel

class CenterSelectedHandler(private val fragment: SelectLabFragment) : (CentersModel, Int) -> Unit {
    override fun invoke(centerModel: CentersModel, position: Int) {
        fragment.adapter.centerBranchIdSelected = null
        fragment.viewModel.centerId = centerModel.id
        fragment.viewModel.centerName = centerModel.name
        val isMoreThanTwenty = fragment.viewModel.isMoreThanTwenty
        // Nothing happens until it is known how the branches are shown
        if (isMoreThanTwenty != null) {
            if (isMoreThanTwenty) {
                SelectLabFragment.updateSubmitButton(fragment)
            } else {
                // The position is kept so the branch sheet callback can redraw this row once a
                // branch is chosen.
                fragment.viewModel.currentClickedCenterPosition = position
                fragment.showShimmer()
                fragment.viewModel.getCenterBranchesByCenterIdAndAreaId()
            }
        }
    }
}
