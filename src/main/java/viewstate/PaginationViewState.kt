package viewstate

/**
 * State of a paged list (BelteFenViewModel). loading is the state before the first request,
 * fullPageLoading a first-page load (or a delete), pullToRefreshLoading a next-page load; a failed
 * first page sets pullToRefreshError and a failed next page loadMoreError. The screens read the
 * same state under the names of the app's list states (isLoading, isLoadingMore, error, ...).
 */
data class PaginationViewState<T>(
    val loading: Boolean = false,
    val fullPageLoading: Boolean = false,
    val pullToRefreshLoading: Boolean = false,
    val pullToRefreshError: Throwable? = null,
    val loadMoreError: Throwable? = null,
    val data: List<T>? = null,
    val isLastPage: Boolean = false,
) {
    val isLoading: Boolean get() = loading || fullPageLoading
    val isRefreshing: Boolean get() = pullToRefreshLoading
    val isLoadingMore: Boolean get() = pullToRefreshLoading
    val error: Throwable? get() = pullToRefreshError
    val loadingMoreError: Throwable? get() = loadMoreError
}
