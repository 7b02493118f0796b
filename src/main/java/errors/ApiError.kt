package errors

/**
 * The backend's error replies as the repositories hand them on: a message (with the HTTP code
 * when there is one), 401, 429 and the server errors.
 */
sealed class ApiError {
    data class Error(val message: String?, val code: Int? = null) : ApiError()
    data class Message(val message: String?, val code: Int? = null) : ApiError()
    object Unauthorized : ApiError()
    object TooManyRequests : ApiError()
    object ServerError : ApiError()
    object ServerError2 : ApiError()
}
