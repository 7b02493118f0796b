package com.lorvonex.core_mvi.presentation.view_state

import app.state.DeleteWithCondition

/**
 * State of a paged list in the MVI screens (prescriptions, vitals). The prescriptions list writes
 * isInitialLoading / isPagingLoading / hasNextPage (true once the last page is in), the vitals list
 * onRefreshLoading / onNextPageLoading / hasReachedEnd; the screens read isLoadingMore and
 * isLastPage, which cover both.
 */
data class PaginationViewState<T>(
    val isIdle: Boolean = false,
    val isLoading: Boolean = false,
    val data: List<T>? = null,
    val isInitialLoading: Boolean = false,
    val isPagingLoading: Boolean = false,
    val hasNextPage: Boolean = false,
    val deleteWithCondition: DeleteWithCondition? = null,
    val isFinished: Boolean = false,
    val isRefresh: Boolean = false,
    val onRefreshLoading: Boolean = false,
    val onNextPageLoading: Boolean = false,
    val hasReachedEnd: Boolean = false,
) {
    val isLoadingMore: Boolean get() = isPagingLoading || onNextPageLoading
    val isLastPage: Boolean get() = hasNextPage || hasReachedEnd
    val isEdited: Boolean get() = isRefresh

    fun isDeleted(): DeleteWithCondition? = deleteWithCondition

    /** No further page is asked for while one is loading or once the last one is in. */
    fun isLoadingMoreDisabled(): Boolean = isLastPage || isLoadingMore || isInitialLoading
}
