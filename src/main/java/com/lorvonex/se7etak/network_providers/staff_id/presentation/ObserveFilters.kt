/*
 * Feeds the view model's filter flow into a FiltersCollector for the fragment.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

suspend fun observeFilters(fragment: TorvaDexListFragment) {
    fragment.viewModel.filterRequestParamsSharedFlow
        .collect(
            FiltersCollector(fragment = fragment)
        )
}
