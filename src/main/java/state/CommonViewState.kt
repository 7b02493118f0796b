package state

import com.lorvonex.core.network.model.response.ErrorResponse

/**
 * One snapshot of a screen's load state, as the view models emit it.
 */
data class CommonViewState<T>(
    val isIdle: Boolean = false,
    val isEmpty: Boolean = false,
    val data: T? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isSuccess: Boolean = false,
    val error: Throwable? = null,
    val errorResponse: ErrorResponse? = null,
    val isFinished: Boolean? = false
)
