/*
 * Fetches the labs and prices available for the caller's params through
 * TestRequestApi.getAvailableLabsAndPrices and turns the reply into a Resource of LabsResponse.
 * Headers on the networkManager are refreshed and then passed with the request. A 200 rebuilds the
 * body's data as LabsResponse. A 400 parses the error body into an ErrorResponse, throws it and
 * catches it again at once to build the error. Other codes and thrown exceptions map to fixed
 * ApiError values in the same way as the sibling request functions.
 */
package com.lorvonex.se7etak.lab_test_request.data

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.model.response.LabsResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import errors.ApiError
import app.testrequest.api.TestRequestApi
import app.common.LocalizationManager
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import network.injection.NetworkManagerHolder
import app.result.Resource
import app.result.Resource.ErrorResult
import app.result.Resource.SuccessResult
import retrofit2.HttpException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

/**
 * Fetches the available labs and prices for the given params and maps the HTTP result to a
 * Resource. Every failure except coroutine cancellation, thrown exceptions included, is returned
 * as an ErrorResult rather than propagated.
 */
suspend fun NetworkManagerHolder.getTestLabs(
    params: HashMap<String, Any>
): Resource<LabsResponse> {
    // Must precede the call so the headers read from networkManager below are the refreshed ones.
    networkManager.updateHeaders()

    return try {
        val response = ApiClient.getRetrofit().create(TestRequestApi::class.java).run {
            getAvailableLabsAndPrices(networkManager.headers, params)
        }

        // Only 200 is success; any other 2xx code goes to the else branch as a generic error with
        // a null code.
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                val resp = try {
                    val gson = GsonBuilder().serializeNulls().create()
                    if (!response.isSuccessful) {
                        var errorResponse = ErrorResponse()
                        // Take the server's error body when it parses, else keep the defaults
                        if (response.errorBody() != null) {
                            try {
                                val json = JSONObject(response.errorBody()!!.string())
                                try {
                                    val parsedError = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                                    if (parsedError != null) {
                                        errorResponse = parsedError
                                    }
                                } catch (e: IllegalStateException) {
                                }
                            } catch (e: JSONException) {
                            }
                        }
                        errorResponse.code = response.code()
                        errorResponse.detail = response.message()
                        throw errorResponse
                    }
                    BaseResponse<LabsResponse>().apply {
                        // The body's data is serialized and parsed back as LabsResponse; a null
                        // body or null data gives the JSON text "null" and so a SuccessResult with
                        // null data.
                        data = gson.fromJson(Gson().toJson(response.body()?.data), LabsResponse::class.java)
                    }
                } catch (e: Exception) {
                    throw e
                }

                val data = resp.data

                SuccessResult(data)
            }
            // A 400 is never isSuccessful, so this branch always builds and throws an
            // ErrorResponse and leaves through the ErrorResponse catch below.
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                val resp = try {
                    val gson = GsonBuilder().serializeNulls().create()
                    if (!response.isSuccessful) {
                        var errorResponse = ErrorResponse()
                        // Take the server's error body when it parses, else keep the defaults
                        if (response.errorBody() != null) {
                            try {
                                // The error body can be read only once; if it is missing or not
                                // valid JSON, the JSONException is swallowed and the default
                                // ErrorResponse is thrown.
                                val json = JSONObject(response.errorBody()!!.string())
                                try {
                                    val parsedError = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                                    if (parsedError != null) {
                                        errorResponse = parsedError
                                    }
                                } catch (e: IllegalStateException) {
                                }
                            } catch (e: JSONException) {
                            }
                        }
                        // Code and detail are set from the HTTP status and reason phrase,
                        // replacing any values the body supplied.
                        errorResponse.code = response.code()
                        errorResponse.detail = response.message()
                        throw errorResponse
                    }
                    BaseResponse<LabsResponse>().apply {
                        data = gson.fromJson(Gson().toJson(response.body()?.data), LabsResponse::class.java)
                    }
                } catch (e: ErrorResponse) {
                    // This catch sits ahead of the general one and returns straight from the
                    // function with code 400. The message is the ErrorResponse's message, then its
                    // first errorList message, then the localized fallback.
                    return ErrorResult(ApiError.Error(e.message ?: e.errorList.getOrNull(0)?.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), response.code()))
                } catch (e: Exception) {
                    throw e
                }

                val message = resp.message ?: resp.errorList.getOrNull(0)?.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                ErrorResult(ApiError.Error(message, response.code()))
            }
            // These codes skip the body and map to fixed ApiError values.
            HttpURLConnection.HTTP_UNAUTHORIZED -> ErrorResult(ApiError.Unauthorized)
            429 -> ErrorResult(ApiError.TooManyRequests)
            HttpURLConnection.HTTP_INTERNAL_ERROR -> ErrorResult(ApiError.ServerError2)
            else -> ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.something_went_wrong), null))
        }

    } catch (e: Throwable) {
        // CancellationException is rethrown so cancellation propagates; everything else becomes an
        // ErrorResult with a null code.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.network_error), null))
            }
            is UnknownHostException -> {
                // UnknownHostException, raised when the host name cannot be resolved, maps to the
                // no-internet message.
                ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.no_internet), null))
            }
            else -> {
                // Any other exception surfaces its own message when it has one, else the generic
                // text.
                ErrorResult(ApiError.Error(e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), null))
            }
        }
    }
}
