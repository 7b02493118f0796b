/*
 * Fetches the patient's LCA request history and turns the HTTP outcome into a Resource. invoke
 * refreshes the shared headers, calls the history endpoint and hands the response to toResult,
 * which picks a result by status code and calls parse to read the body. parse either converts the
 * body's data into LcaRequestsResponse or builds an ErrorResponse and throws it. Anything thrown
 * on the way, including that ErrorResponse, ends up in toErrorResult. When the result carries
 * requests, each creation date is rewritten for display.
 */
package com.lorvonex.se7etak.lca_request.data.remote

import app.api2.AppointmentApi
import app.api2.NetworkAppointmentService
import app.common.DateFormatter
import app.common.LocalizationManager
import app.network2.ApiClient
import app.result.Resource
import errors.ApiError
import com.lorvonex.core.LcaRequestsResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.GsonBuilder
import com.google.gson.Gson
import retrofit2.HttpException
import java.net.UnknownHostException
import http.ApiResponse

class GetLcaPatientRequestsHistory(private val request: NetworkAppointmentService) {
    suspend operator fun invoke(): Resource<LcaRequestsResponse?> {
        // Headers are refreshed before the next line reads them, so the call carries the manager's
        // current values.
        request.networkManager.updateHeaders()
        return try {
            val response = ApiClient.retrofit.create(AppointmentApi::class.java)
                .getRequestsHistory(request.networkManager.headers)
            // apply returns the same Resource after the loop, so dates are changed in place; a
            // null data or request list means the loop does nothing.
            response.toResult().apply {
                this.data?.requests?.forEach {
                    // The output pattern keeps day, short month name and year and drops the time
                    // of day.
                    it.creationDate = DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "d MMM, yyyy",
                        it.creationDate
                    )
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable also catches the ErrorResponse thrown by parse, so failures come
            // back as a Resource instead of escaping invoke.
            e.toErrorResult()
        }
    }

    @Throws(Exception::class)
    private fun ApiResponse<*>.parse(): BaseResponse<LcaRequestsResponse?> {
        return try {
            // Plain Gson writes the body's untyped data back to JSON and this lenient Gson reads
            // it as LcaRequestsResponse; a null body or data gives null data.
            val gson = GsonBuilder().apply { lenient = true }.create()
            if (isSuccessful) {
                BaseResponse<LcaRequestsResponse?>().apply {
                    data = gson.fromJson(
                        Gson().toJson((body as BaseResponse<*>?)?.data),
                        LcaRequestsResponse::class.java
                    )
                }
            } else {
                var errorResponse = ErrorResponse()
                // An unreadable error body leaves the empty ErrorResponse in place
                if (errorBody != null) {
                    try {
                        // JSONObject throws JSONException on a body that is not a JSON object;
                        // that exception is swallowed.
                        val jsonObject = JSONObject(errorBody!!.string())
                        try {
                            val temp = Gson().fromJson(jsonObject.toString(), ErrorResponse::class.java)
                            if (temp != null) {
                                errorResponse = temp
                            }
                        } catch (exception: IllegalStateException) {
                        }
                    } catch (exception: JSONException) {
                    }
                }
                // Code and detail always come from the HTTP status line, overwriting any values
                // read from the error body.
                errorResponse.code = code()
                errorResponse.detail = message()
                throw errorResponse
            }
        } catch (e: Exception) {
            throw e
        }
    }

    private fun ApiResponse<*>.toResult(): Resource<LcaRequestsResponse?> = when (code()) {
        // Only status 200 counts as success; other 2xx codes fall to the generic error branch.
        200 -> Resource.SuccessResult(parse().data)
        401 -> Resource.ErrorResult(ApiError.Unauthorized)
        400 -> {
            val errorDescription = this.parse().let {
                it.message ?: it.errorList.getOrNull(0)?.message
                ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
            }
            Resource.ErrorResult(ApiError.Error(errorDescription, 400))
        }
        500 -> Resource.ErrorResult(ApiError.ServerError)
        429 -> Resource.ErrorResult(ApiError.TooManyRequests)
        else -> Resource.ErrorResult(
            ApiError.Error(
                LocalizationManager.instance.getString(R.string.something_went_wrong),
                null
            )
        )
    }

    /**
     * Each throwable type gets its own localized text; any other throwable shows its own message
     * when it has one.
     */
    private fun Throwable.toErrorResult() : Resource<LcaRequestsResponse?> = when (this) {
        is HttpException -> Resource.ErrorResult(
            ApiError.Error(
                LocalizationManager.instance.getString(
                    R.string.network_error
                ), null
            )
        )
        is UnknownHostException -> Resource.ErrorResult(
            ApiError.Error(
                LocalizationManager.instance.getString(
                    R.string.no_internet
                ), null
            )
        )
        else -> Resource.ErrorResult(
            ApiError.Error(
                this.message
                    ?: LocalizationManager.instance.getString(R.string.something_went_wrong), null
            )
        )
    }
}
