/*
 * Asks the server to start a call for the patient and turns the HTTP outcome into a Resource.
 * invoke refreshes the shared headers, sends the map given at construction and hands the response
 * to toResult, which picks a result by status code and calls parse for the body. parse either
 * converts the body's data into StartCallResponse or throws an ErrorResponse built from the error
 * body and status. invoke's catch maps that, and any other throwable, through toErrorResult.
 */
package com.lorvonex.se7etak.lca_request.data.remote

import app.api2.AppointmentApi
import app.api2.NetworkAppointmentService
import app.common.LocalizationManager
import app.network2.ApiClient
import app.result.Resource
import errors.ApiError
import com.lorvonex.core.StartCallResponse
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

/**
 * The same body map goes with every invoke, so one instance always repeats the same request.
 */
class StartCall(private val request: NetworkAppointmentService, private val body: HashMap<String, Int>) {
    suspend operator fun invoke(): Resource<StartCallResponse?> {
        // Headers must be refreshed first, because the next call reads them from the shared
        // network manager.
        request.networkManager.updateHeaders()
        return try {
            val response = ApiClient.retrofit.create(AppointmentApi::class.java)
                .startCallByPatient(request.networkManager.headers, body)
            response.toResult()
        } catch (e: Throwable) {
            // Catching Throwable also catches the ErrorResponse thrown by parse, so every failure
            // is returned as an error Resource.
            e.toErrorResult()
        }
    }

    @Throws(Exception::class)
    private fun ApiResponse<*>.parse(): BaseResponse<StartCallResponse?> {
        return try {
            val gson = GsonBuilder().apply { lenient = true }.create()
            if (isSuccessful) {
                BaseResponse<StartCallResponse?>().apply {
                    // The body is qualified with this@parse so it names the response's body, not
                    // this class's request map; plain Gson writes the data and the lenient Gson
                    // reads it back as StartCallResponse.
                    data = gson.fromJson(
                        Gson().toJson((this@parse.body as BaseResponse<*>?)?.data),
                        StartCallResponse::class.java
                    )
                }
            } else {
                var errorResponse = ErrorResponse()
                // An unreadable error body leaves the empty ErrorResponse in place
                if (errorBody != null) {
                    try {
                        // A body that is not a JSON object throws JSONException, which is
                        // swallowed, leaving the empty ErrorResponse.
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
                // The HTTP status code and message always replace whatever the error body held for
                // these two fields.
                errorResponse.code = code()
                errorResponse.detail = message()
                throw errorResponse
            }
        } catch (e: Exception) {
            throw e
        }
    }

    private fun ApiResponse<*>.toResult(): Resource<StartCallResponse?> = when (code()) {
        // Only 200 is treated as success, so other 2xx codes end up in the generic error branch.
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
     * A throwable of another type shows its own message, or the generic text when it has none.
     */
    private fun Throwable.toErrorResult() : Resource<StartCallResponse?> = when (this) {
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
