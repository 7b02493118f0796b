/*
 * Wraps a result with a status, a numeric code, optional data and an optional message. Each
 * factory fixes which of these fields its status fills.
 */
package app.checkout

import com.zaltevex.fawrypay.utils.Status

data class Resource<out T>(
    val status: Status,
    val statusCode: Int,
    val data: T?,
    val message: String?) {
    companion object {
    fun <T> success(statusCode:Int,data: T?): Resource<T> {
        return Resource(Status.SUCCESS, statusCode,data, null)
    }
    fun <T> error(statusCode:Int,msg: String, data: T?): Resource<T> {
        return Resource(Status.ERROR, statusCode,data, msg)
    }
    fun <T> loading(data: T?): Resource<T> {
        // Loading has no code of its own, so 0 is stored.
        return Resource(Status.LOADING,0, data, null)
    }
}
}
