/*
 * Handles a pick from the city selector: it stores the CityModel in the TestsViewModel, shows its
 * localized name, clears the area text and starts observing that city's areas through
 * AreasObserver.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import selection.SelectModel
import app.modules.main.bindings.PrescriptionFulfilmentBinding
import app.modules.main.screens.services.listeners.AreasObserver
import com.lorvonex.se7etak.database.model.CityModel
import com.lorvonex.se7etak.service.ui.TestsViewModel

class CityChosenHandler(val fragment: PrescriptionFulfilmentFragment): (SelectModel) -> Unit {
    override fun invoke(it: SelectModel) {
        val cityModel = (it as CityModel).also {
            (fragment.viewModel as TestsViewModel).city = it
        }

        (fragment.binding as PrescriptionFulfilmentBinding).city.selectedText.text = cityModel.getLocalizedName()
        (fragment.binding as PrescriptionFulfilmentBinding).area.selectedText.text = ""

        fragment.setupObservers()

        // trigger areas list observer according to the chosen city.
        (fragment.viewModel as TestsViewModel).getAllAreas(it.id).observe(fragment, AreasObserver(fragment))
        // A new city makes any earlier area stale, so areaChosen goes back to false and
        // updateSubmitButton disables submit until an area is picked again.
        fragment.cityChosen = true
        fragment.areaChosen = false
        fragment.updateSubmitButton()
    }
}
