package com.lorvonex.se7etak.service.ui.requestapprovals

import app.modules.core.selection.SelectItemResult
import app.modules.main.bindings.PrescriptionFulfilmentBinding
import com.lorvonex.se7etak.database.model.AreaModel
import com.lorvonex.se7etak.service.ui.TestsViewModel

/**
 * Handles an area picked from the selection list. The result must be an AreaModel, or the cast
 * throws.
 */
class AreaChosenHandler(val fragment: PrescriptionFulfilmentFragment): (SelectItemResult) -> Unit {
    override fun invoke(it: SelectItemResult) {
        (it as AreaModel).also {
            (fragment.viewModel as TestsViewModel).area = it
        }.apply {
            (fragment.binding as PrescriptionFulfilmentBinding).area.selectedText.text = this.getLocalizedName()
            // The area was chosen after a city, so this can complete the submit conditions.
            fragment.areaChosen = true
            fragment.updateSubmitButton()
        }
    }
}
