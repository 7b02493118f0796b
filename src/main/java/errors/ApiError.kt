package errors

/**
 * The backend's error replies as the repositories hand them on: a message (with the HTTP code
 * when there is one), 401, 429 and the server errors. Not sealed: the screens match only the
 * kinds they handle.
 */
abstract class ApiError {
    data class Error(val message: String?, val code: Int? = null) : ApiError()
    data class Message(val message: String?, val code: Int? = null) : ApiError()
    data class ResponseError(val code: Int, val message: String?) : ApiError()
    object Unauthorized : ApiError()
    object TooManyRequests : ApiError()
    object ServerError : ApiError()
    object ServerError2 : ApiError()
}
