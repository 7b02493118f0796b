/*
 * Asks the server to flag the vital with the given id and turns the HTTP outcome into
 * Resource<FlagResponse>. The headers on the repository's networkManager are refreshed first and
 * then read for the request, so those two calls must stay in that order. The status code alone
 * picks the branch. 200 becomes a SuccessResult, 400 becomes an Error carrying the server's
 * message when one can be read, and 500, 401 and 429 map to fixed ApiError values. Thrown failures
 * other than coroutine cancellation are turned into ErrorResult in the catch block.
 */
package com.lorvonex.se7etak.emr.vital.data

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import app.common.LocalizationManager
import errors.ApiError
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.result.Resource
import retrofit2.HttpException
import vitals.VitalsApi
import vitals.VitalsRepository
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

object DeleteVitalAction {

    suspend fun execute(
        dataSource: VitalsRepository,
        vitalId: Int
    ): Resource<FlagResponse> {
        // This call runs before the try, so anything it throws reaches the caller instead of
        // becoming an ErrorResult.
        dataSource.networkManager.updateHeaders()

        return try {

            // A new VitalsApi proxy is built from ApiClient's Retrofit on every call. The id goes
            // out as its decimal text, so 42 is sent as "42".
            val apiResponse =
                ApiClient.getRetrofit().create(VitalsApi::class.java)
                    .flagVital(dataSource.networkManager.headers, vitalId.toString())

            // The branch is chosen by the exact status code, not by isSuccessful(). Only 200
            // yields a success, and 201 or 204 fall through to the else branch.
            return when (apiResponse.code()) {
                HttpURLConnection.HTTP_OK -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // Here apiResponse.isSuccessful() is false. A body that is not JSON, or that cannot be
                    // mapped, leaves the default ErrorResponse in place.
                    if (apiResponse.isSuccessful().not()) {
                        var errorResponse = ErrorResponse()
                        if (apiResponse.errorBody() != null) {
                            try {
                                val jObjError = JSONObject(apiResponse.errorBody()!!.string())
                                try {
                                    (Gson().fromJson(
                                        jObjError.toString(),
                                        ErrorResponse::class.java
                                    ))?.let {
                                        errorResponse = it
                                    }
                                } catch (e: IllegalStateException) {
                                    // don't do anything.
                                }
                            } catch (json: JSONException) {
                                // don't do anything.
                            }
                        }

                        errorResponse.code = apiResponse.code()
                        errorResponse.detail = apiResponse.message()

                        throw errorResponse
                    }

                    // The body's data is written to JSON and read back with the lenient Gson as
                    // FlagResponse, giving a new object of that class. Missing data serializes to
                    // the JSON text null, which Gson reads back as null.
                    val response =
                        BaseResponse<FlagResponse>().apply {
                            this.data = gson.fromJson(
                                Gson().toJson(apiResponse.body()?.data),
                                FlagResponse::class.java
                            )
                        }

                    Resource.SuccessResult(response.data)

                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    var errorBodyText: String? = null
                    if (apiResponse.isSuccessful().not()) {
                        var errorResponse = ErrorResponse()
                        if (apiResponse.errorBody() != null) {
                            try {
                                // OkHttp lets a response body be read only once, so the text is
                                // kept in errorBodyText for the second parse below. It is stored
                                // before JSONObject runs, so a body that is not JSON still counts
                                // as present and is not thrown.
                                val bodyText = apiResponse.errorBody()!!.string()
                                errorBodyText = bodyText
                                val jObjError = JSONObject(bodyText)
                                try {
                                    (Gson().fromJson(
                                        jObjError.toString(),
                                        ErrorResponse::class.java
                                    ))?.let {
                                        errorResponse = it
                                    }
                                } catch (e: IllegalStateException) {
                                    // don't do anything.
                                }

                            } catch (json: JSONException) {
                                // don't do anything.
                            }
                        }

                        errorResponse.code = apiResponse.code()
                        errorResponse.detail = apiResponse.message()
                        // Only a 400 with no error body at all is thrown. The catch block then
                        // handles errorResponse by its type and message, like any other throwable.
                        if (errorBodyText == null) throw errorResponse
                    }
                    // The saved text is parsed as BaseResponse<FlagResponse>, and runCatching
                    // turns any parse failure into null. The fallback then builds a BaseResponse
                    // from the body's data, leaving message and errorList at their defaults.
                    val response = errorBodyText?.let {
                        runCatching {
                            gson.fromJson<BaseResponse<FlagResponse>>(
                                it,
                                object : TypeToken<BaseResponse<FlagResponse>>() {}.type
                            )
                        }.getOrNull()
                    } ?: BaseResponse<FlagResponse>().apply {
                        this.data = gson.fromJson(
                            Gson().toJson(apiResponse.body()?.data),
                            FlagResponse::class.java
                        )
                    }
                    // Example: an error body {"message":"Invalid id"} gives "Invalid id". A
                    // plain-text body fails the parse, takes the fallback and ends with the
                    // localized something_went_wrong text.
                    val errorMessage =
                        response.message ?: response.errorList.getOrNull(0)?.message
                        ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                    Resource.ErrorResult(
                        ApiError.Error(
                            message = errorMessage,
                            code = HttpURLConnection.HTTP_BAD_REQUEST
                        )
                    )
                }


                HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(
                    ApiError.ServerError2
                )

                HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(
                    ApiError.Unauthorized
                )

                // 429 is written as a literal because HttpURLConnection defines no constant for
                // it.
                429 -> Resource.ErrorResult(
                    ApiError.TooManyRequests
                )

                else -> {
                    // Every other status, including 403 and 404, gets the generic localized
                    // message and no code.
                    Resource.ErrorResult(
                        ApiError.Error(
                            message = LocalizationManager.instance.getString(R.string.something_went_wrong)
                        )
                    )
                }

            }

        } catch (throwable: Throwable) {

            // Cancellation of the calling coroutine is propagated rather than reported.
            if (throwable is CancellationException) throw throwable
            // Retrofit's HttpException maps to network_error. UnknownHostException, thrown when
            // the host name cannot be resolved, maps to no_internet.
            return if (throwable is HttpException) {
                Resource.ErrorResult(
                    ApiError.Error(
                        message = LocalizationManager.instance.getString(R.string.network_error)
                    )
                )
            } else if (throwable is UnknownHostException) {
                Resource.ErrorResult(
                    ApiError.Error(
                        message = LocalizationManager.instance.getString(R.string.no_internet)
                    )
                )
            } else {
                // Anything else, such as a JsonSyntaxException from the lenient parse or the
                // thrown ErrorResponse, reports its own message when it has one.
                Resource.ErrorResult(
                    ApiError.Error(
                        throwable.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                    )
                )
            }
        }
    }
}
