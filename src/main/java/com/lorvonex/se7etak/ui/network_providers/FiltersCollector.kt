/*
 * Reacts to filter state emissions by calling filterRequestParams(true) on the fragment.
 */
package com.lorvonex.se7etak.ui.network_providers

import com.lorvonex.se7etak.utils.filterRequestParams
import kotlinx.coroutines.flow.FlowCollector

class FiltersCollector(private val fragment: TorvaDexListFragment) :
    FlowCollector<FiltersState> {
    override suspend fun emit(value: FiltersState) {
        // Only a value of true is skipped; any other isHandled value takes the else branch.
        when (value.isHandled) {
            true -> {
            }
            else -> {
                fragment.filterRequestParams(true)
            }
        }
    }
}
