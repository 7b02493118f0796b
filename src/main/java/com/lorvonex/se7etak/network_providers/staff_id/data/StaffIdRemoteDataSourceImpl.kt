/*
 * Checks a staff ID against the backend and reports the outcome as a Resource instead of throwing.
 * The request goes through a PatientApi built from ApiClient's Retrofit and runs on the IO
 * dispatcher. It uses the network manager's headers, which are refreshed first. The response
 * status code picks the branch: for 200 the body's data is converted to a FlagResponse, and for
 * 400 the error body is read to find a message to show. Failures thrown along the way are caught
 * in one place and turned into localized error results.
 */
package com.lorvonex.se7etak.network_providers.staff_id.data

import app.api.PatientApi
import app.network2.ApiClient
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import errors.ApiError
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.LocalizationManager
import org.json.JSONException
import org.json.JSONObject
import app.result.Resource
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Maps the staff-ID check's HTTP status to a Resource. 200 gives the parsed flag data, other known
 * codes give fixed ApiError values, and anything thrown except coroutine cancellation becomes an
 * error result.
 */
suspend fun StaffIdRemoteDataSourceImpl.validateStaffID(params: Map<String, Any?>): Resource<Any?> {
        return withContext(Dispatchers.IO) {
            // updateHeaders must run first, since networkManager.headers is read for the request a
            // few lines down.
            networkManager.updateHeaders()
            try {
                // A fresh PatientApi proxy is created from ApiClient's Retrofit on every call.
                val patientApi = ApiClient.getRetrofit().create(PatientApi::class.java)
                val response = patientApi.validateStaffId(networkManager.headers, params)

                // Only the status code is inspected here. 401, 429 and 500 map straight to fixed
                // ApiError values without reading the body, and any unlisted code gives the
                // generic localized error with a null code.
                when (response.code()) {
                    200 -> {
                        val parser = GsonBuilder().serializeNulls().create()
                        val baseResponse =
                            if (response.isSuccessful) {
                                BaseResponse<Any>().apply {
                                    // The data is round-tripped through JSON: a plain Gson writes
                                    // it, and it is read back as a FlagResponse. A null body or
                                    // null data therefore ends up as null data rather than
                                    // failing.
                                    data = parser.fromJson(
                                        Gson().toJson(response.body()?.data),
                                        FlagResponse::class.java
                                    )
                                }
                            } else {
                                var errorResponse = ErrorResponse()
                                if (response.errorBody() != null) {
                                    try {
                                        val json = JSONObject(response.errorBody()!!.string())
                                        try {
                                            val parsedError = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                                            if (parsedError != null) {
                                                errorResponse = parsedError
                                            }
                                        } catch (e: IllegalStateException) {
                                            // keep the default error response
                                        }
                                    } catch (e: JSONException) {
                                        // keep the default error response
                                    }
                                }
                                throw errorResponse.apply {
                                    this.code = response.code()
                                    this.detail = response.message()
                                }
                            }
                        // Only the data is passed on, and the rest of the BaseResponse is dropped.
                        Resource.SuccessResult(baseResponse.data)
                    }

                    401 -> Resource.ErrorResult(ApiError.Unauthorized) // Unauthorized
                    400 -> { // Bad Request
                        val parser = GsonBuilder().serializeNulls().create()
                        val baseResponse =
                            if (response.isSuccessful) {
                                BaseResponse<Any>().apply {
                                    data = parser.fromJson(
                                        Gson().toJson(response.body()?.data),
                                        FlagResponse::class.java
                                    )
                                }
                            } else {
                                // This is where a 400 lands: the error body is read as a
                                // BaseResponse. If the body is absent, is not a JSON object, or is
                                // rejected by Gson, the empty default is kept.
                                var errorResponse = BaseResponse<Any>()
                                if (response.errorBody() != null) {
                                    try {
                                        // string() consumes the error body, so it can be read only
                                        // once here.
                                        val json = JSONObject(response.errorBody()!!.string())
                                        try {
                                            val parsedError = Gson().fromJson<BaseResponse<Any>>(
                                                json.toString(),
                                                object : TypeToken<BaseResponse<Any>>() {}.type
                                            )
                                            if (parsedError != null) {
                                                errorResponse = parsedError
                                            }
                                        } catch (e: IllegalStateException) {
                                            // keep the default error response
                                        }
                                    } catch (e: JSONException) {
                                        // keep the default error response
                                    }
                                }
                                errorResponse
                            }
                        // The message falls back in order: the top-level message, then the first
                        // errorList entry's message, then the localized generic text. For example,
                        // a body with message null and errorList [{message: "Invalid ID"}] gives
                        // "Invalid ID" with code 400.
                        Resource.ErrorResult(
                            ApiError.Error(
                                baseResponse.message
                                    ?: baseResponse.errorList.getOrNull(0)?.message
                                    ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                                400
                            )
                        )
                    }

                    429 -> Resource.ErrorResult(ApiError.TooManyRequests) // Too Many Request
                    500 -> Resource.ErrorResult(ApiError.ServerError2) // Server Error
                    else -> Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(
                                R.string.something_went_wrong
                            ),
                            null
                        )
                    )
                }
            } catch (t: Throwable) {
                // Cancellation is rethrown so the coroutine still cancels. An HttpException maps
                // to the network error text and an UnknownHostException to the no-internet text.
                // Any other throwable maps to its own message, or to the generic text when it has
                // none.
                Resource.ErrorResult(
                    when (t) {
                        is CancellationException -> throw t
                        is HttpException -> ApiError.Error(
                            LocalizationManager.instance.getString(
                                R.string.network_error
                            ),
                            null
                        )

                        is UnknownHostException -> ApiError.Error(
                            LocalizationManager.instance.getString(
                                R.string.no_internet
                            ),
                            null
                        )

                        else -> ApiError.Error(
                            t.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    }
                )
            }
        }
    }
