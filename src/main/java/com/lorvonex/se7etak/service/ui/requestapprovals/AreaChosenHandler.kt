/*
 * Handles a pick from the area selector: the SelectModel is cast to AreaModel (another type throws
 * ClassCastException), stored in the TestsViewModel and shown by its localized name, then the area
 * is marked chosen and the submit button state is recomputed.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import selection.SelectModel
import app.modules.main.bindings.PrescriptionFulfilmentBinding
import com.lorvonex.se7etak.database.model.AreaModel
import com.lorvonex.se7etak.service.ui.TestsViewModel

class AreaChosenHandler(val fragment: PrescriptionFulfilmentFragment): (SelectModel) -> Unit {
    override fun invoke(it: SelectModel) {
        (it as AreaModel).also {
            (fragment.viewModel as TestsViewModel).area = it
        }.apply {
            (fragment.binding as PrescriptionFulfilmentBinding).area.selectedText.text = this.getLocalizedName()
            fragment.areaChosen = true
            fragment.updateSubmitButton()
        }
    }
}
