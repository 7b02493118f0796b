/*
 * Handles a tap on a provider list item by picking a navigation target based on whether the item
 * has an area.
 */
package com.lorvonex.se7etak.ui.network_providers

import androidx.navigation.fragment.findNavController
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_details.data.data.ProviderResponseItem

class ProvidersAdapterItemClick(private val fragment: TorvaDexListFragment) :
    (ProviderResponseItem) -> Unit {
    override fun invoke(item: ProviderResponseItem) {
        // When the item has an area, open the provider plans, passing 0 if areaId is null.
        item.area?.let {
            fragment.findNavController().navigate(
                ProviderPlansDirections(
                    item.id,
                    item.areaId ?: 0
                )
            )
        }
        // When there is no area, open provider details with the view model's city and area id
        // lists as arrays, plus staffId.
        if (item.area == null) {
            fragment.findNavController().navigate(
                ProviderDetailsDirections(
                    item,
                    fragment.viewModel.citiesIds.toIntArray(),
                    fragment.viewModel.areasIds.toIntArray(),
                    fragment.viewModel.staffId
                )
            )
        }
    }
}
