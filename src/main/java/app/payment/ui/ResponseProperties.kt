package app.payment.ui

import okhttp3.ResponseBody
import retrofit2.Response

/*
 * The payment repository reads a Retrofit reply's status, body and error body as properties.
 */

val Response<*>.code: Int
    get() = code()

val <T> Response<T>.body: T?
    get() = body()

val Response<*>.errorBody: ResponseBody?
    get() = errorBody()
