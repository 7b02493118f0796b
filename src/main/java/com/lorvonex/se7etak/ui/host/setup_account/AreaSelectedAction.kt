package com.lorvonex.se7etak.ui.host.setup_account

import com.lorvonex.core.model.SelectItemResult

class AreaSelectedAction(private val fragment: SetupAccountFragment) :
    (SelectItemResult) -> Unit {
    /**
     * Stores the chosen area id and rechecks whether the form can now be submitted.
     */
    override fun invoke(it: SelectItemResult) {
        fragment.binding.layoutArea.subTitle.text = it.text
        fragment.viewModel.user.areaId = it.id
        fragment.updateSubmitButton()
    }

}
