package com.lorvonex.se7etak.ui.network_providers

import com.lorvonex.se7etak.utils.filterRequestParams

// Requests the next page unless a load is already running or the last page was passed.
fun TorvaDexListFragment.loadMore(page: Int) {
    if (isLoadingMore)
        return
    else {
        // Nothing loads until a response with pagination has arrived.
        viewModel.providersLiveData.value?.pagination?.totalPages?.let { total ->
            if (viewModel.currentPage <= total) {
                // Set before requesting, so repeated scroll callbacks return early.
                isLoadingMore = true
                onLoadMore()
                filterRequestParams(false)
            }
        }
    }
}
