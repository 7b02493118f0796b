package com.lorvonex.se7etak.ui.host.setup_account

import selection.SelectModel
import app.common.LocalizationManager
import com.lorvonex.se7etak.R

/**
 * Invoked when a country is selected from the bottom sheet:
 * - Shows the selected country and resets the city selection
 * - Loads the cities of the selected country
 */
class CountrySelectedAction(private val fragment: SetupAccountFragment) :
    (SelectModel) -> Unit {
    override fun invoke(it: SelectModel) {
        fragment.binding.layoutCountry.subTitle.text = it.text
        fragment.binding.layoutCity.subTitle.text =
            LocalizationManager.instance.getString(R.string.select_your_city)
        fragment.viewModel.user.countryId = it.id

        // Passes -1 to updateCityId to reset the city, matching the label reset above. This keeps
        // a city from the previous country from staying selected while the new country's cities
        // load.
        fragment.viewModel.updateCityId(-1)

        fragment.updateSubmitButton()

        fragment.getCities(it.id)
    }
}
