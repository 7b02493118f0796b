/*
 * Refreshes the fragment's list for each filter emission that is not idle.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import kotlinx.coroutines.flow.FlowCollector
import app.torvadex.ui.FilterRequestParams

class FiltersCollector(private val fragment: TorvaDexListFragment) :
    FlowCollector<FilterRequestParams> {

    override suspend fun emit(value: FilterRequestParams) {
        if (value.isIdle.not()) {
            // Passes true, while the load-more path in ObserveTorvaDexHandler passes false.
            fragment.refresh(true)
        }
    }
}
