/*
 * Collects the view model's filter-request flow into a FiltersCollector while the given lifecycle
 * is at least started.
 */
package com.lorvonex.se7etak.ui.network_providers

import androidx.lifecycle.LifecycleCoroutineScope

fun TorvaDexListFragment.observeFilters(lifeCycleScope: LifecycleCoroutineScope) {
    lifeCycleScope.launchWhenStarted {
        viewModel.filterRequestParamsSharedFlow.collect(
            FiltersCollector(fragment = this@observeFilters)
        )
    }
}
