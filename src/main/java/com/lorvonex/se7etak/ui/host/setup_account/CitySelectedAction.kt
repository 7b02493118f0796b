/*
 * Handles a city pick: shows its name, stores its id via the view model, rechecks submit, then
 * loads its areas.
 */
package com.lorvonex.se7etak.ui.host.setup_account

import selection.SelectModel
class CitySelectedAction(private val fragment: SetupAccountFragment) :
    (SelectModel) -> Unit {
    override fun invoke(it: SelectModel) {
        fragment.binding.layoutCity.subTitle.text = it.text
        fragment.viewModel.updateCityId(it.id)
        fragment.updateSubmitButton()

        fragment.getAreas(it.id)
    }
}
