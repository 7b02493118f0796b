/*
 * Applies each providers response to the fragment and sets up paging. It hides loading and shows
 * either the list or the not-found container. It appends new items to the adapter and clears
 * isRefreshing. When the response carries a total page count, it attaches a fresh scroll listener
 * whose callback runs loadMore.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import android.view.View
import com.lorvonex.se7etak.model.response.TorvaDexResponse
import app.common.LoadMoreScrollListener

class ObserveTorvaDexHandler(private val fragment: TorvaDexListFragment) :
    (TorvaDexResponse) -> Unit {

    /**
     * Holds the last attached listener so it can be detached before a new one is added.
     */
    private var scrollListener: LoadMoreScrollListener? = null

    override fun invoke(response: TorvaDexResponse) {
        fragment.hideLoading()
        val items = response.items
        fragment.binding.rvProviders.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        fragment.binding.searchNotFountContainer.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        fragment.isRefreshing = false
        fragment.adapter.run {
            // A response equal to the current list is not appended again, so [a,b] stays [a,b],
            // while [c] makes it [a,b,c].
            if (items != this.providers) {
                this.providers.addAll(items)
            }
            this.notifyDataSetChanged()
        }
        response.pagination?.totalPages?.let {
            // Without this, each paged response would stack another listener, and one scroll would
            // start several loads.
            scrollListener?.let { old -> fragment.binding.rvProviders.removeOnScrollListener(old) }
            val listener = LoadMoreScrollListener(
                { page -> fragment.loadMore(page) },
                it
            )
            scrollListener = listener
            fragment.binding.rvProviders.addOnScrollListener(listener)
        }
    }

    private fun TorvaDexListFragment.loadMore(page: Int) {
        if (!isRefreshing) {
            // Nothing to load while the pagination info is unknown
            val totalPages =
                viewModel.providersLiveData.value?.pagination?.totalPages
                    ?: return
            // With 3 total pages, current page 3 still loads and page 4 stops.
            if (viewModel.currentPage <= totalPages) {
                isRefreshing = true
                showLoading()
                refresh(false)
            }
        }
    }
}
