/*
 * Logs the choice, then opens TPA details by id and branch when the item has an area. Otherwise it
 * opens multi-provider details with the view model's city, area and staff ids.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem
import app.providers.ActionTorvaDexToMultiProviderDetails
import app.torvadex.ui.ActionTorvaDexToProviderTpaDetails

class ProviderItemClickAction(private val fragment: TorvaDexListFragment) :
    (ProviderResponseItem) -> Unit {

    override fun invoke(item: ProviderResponseItem) {
        fragment.logEvent("network_choose_provider", bundleOf())
        if (item.area != null) {
            fragment.findNavController().navigate(
                ActionTorvaDexToProviderTpaDetails(
                    item.id, item.branchId ?: 0
                )
            )
        }
        // The two checks exclude each other, so each tap navigates exactly once.
        if (item.area == null) {
            fragment.findNavController().navigate(
                ActionTorvaDexToMultiProviderDetails(
                    item,
                    fragment.viewModel.cityIds.toIntArray(),
                    fragment.viewModel.areaIds.toIntArray(),
                    fragment.viewModel.staffId
                )
            )
        }
    }
}
