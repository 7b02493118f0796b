/*
 * Handles an area pick: shows its name, sets the draft user's area id, and rechecks whether
 * submitting is allowed.
 */
package com.lorvonex.se7etak.ui.host.setup_account

import selection.SelectModel
class AreaSelectedAction(private val fragment: SetupAccountFragment) :
    (SelectModel) -> Unit {
    override fun invoke(it: SelectModel) {
        fragment.binding.layoutArea.subTitle.text = it.text
        fragment.viewModel.user.areaId = it.id
        fragment.updateSubmitButton()
    }

}
