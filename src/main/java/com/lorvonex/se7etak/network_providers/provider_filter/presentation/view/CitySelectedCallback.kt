/*
 * Handles a city picked from a selection list: it stores the city id in the view model, shows the
 * city name, resets the area chip and chosen areas, then reloads areas for that city.
 */
package com.lorvonex.se7etak.network_providers.provider_filter.presentation.view

import selection.SelectModel
import com.lorvonex.se7etak.R

class CitySelectedCallback(private val fragment: ProviderFilterCriteriaFragment) : (SelectModel) -> Unit {
    override fun invoke(item: SelectModel) {
        fragment.viewModel.selectedCityId = item.id
        fragment.binding.secondChipBinding.choiceText.text = item.displayName
        fragment.binding.firstChipBinding.choiceText.text = fragment.resources.getString(R.string.choose_area)
        fragment.selectedAreaIds.clear()
        fragment.viewModel.loadAreas(item.id)
    }
}
