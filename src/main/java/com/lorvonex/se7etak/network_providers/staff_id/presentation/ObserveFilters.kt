package com.lorvonex.se7etak.network_providers.staff_id.presentation

/**
 * Suspends until the flow completes or the calling coroutine is cancelled.
 */
suspend fun observeFilters(fragment: TorvaDexListFragment) {
    (fragment.viewModel as TorvaDexViewModel).filterRequestParamsSharedFlow
        .collect(
            FiltersCollector(fragment = fragment)
        )
}
