/*
 * Sends an updated Vital for vitalId to the server and turns the HTTP outcome into
 * Resource<Vital>. The headers on the repository's networkManager are refreshed before they are
 * read for the request. Only status 200 counts as success, and it returns the server's data
 * rebuilt as a Vital. A 400 returns an Error built from the server's error body when that body can
 * be read. 500, 401 and 429 map to fixed ApiError values, and every other status gets a generic
 * localized message.
 */
package com.lorvonex.se7etak.emr.vital.data

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import app.common.LocalizationManager
import errors.ApiError
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.result.Resource
import retrofit2.HttpException
import vitals.VitalsApi
import vitals.VitalsRepository
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Updates the vital with vitalId and maps the HTTP outcome to Resource<Vital>. Thrown failures
 * other than coroutine cancellation also return as ErrorResult.
 */
object EditVitalAction {

    suspend fun execute(
        dataSource: VitalsRepository,
        vitalId: Int,
        vital: Vital
    ): Resource<Vital> {
        // This runs outside the try, so an exception thrown while refreshing headers reaches the
        // caller and is not converted.
        dataSource.networkManager.updateHeaders()

        return try {

            // A new VitalsApi proxy is created on each call. vitalId is passed as an Int alongside
            // the whole Vital object.
            val apiResponse =
                ApiClient.getRetrofit().create(VitalsApi::class.java)
                    .updateVital(dataSource.networkManager.headers, vitalId, vital)

            // The exact code decides the outcome, so a successful 201 or 204 still ends in the
            // else branch as an error.
            return when (apiResponse.code()) {
                HttpURLConnection.HTTP_OK -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // Here apiResponse.isSuccessful() is false. A JSON or mapping failure on the body is
                    // swallowed, and the blank ErrorResponse is used.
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

                    // The data is round-tripped through JSON into a fresh Vital with the lenient
                    // Gson. A missing body serializes to JSON null, and Gson reads that back as
                    // null.
                    val response =
                        BaseResponse<Vital>().apply {
                            this.data = gson.fromJson(
                                Gson().toJson(apiResponse.body()?.data),
                                Vital::class.java
                            )
                        }

                    Resource.SuccessResult(response.data)

                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // A 400 is never in the 2xx range, so this block always runs for this status
                    // and returns from execute.
                    if (apiResponse.isSuccessful().not()) {
                        var errorResponse = ErrorResponse()
                        if (apiResponse.errorBody() != null) {
                            try {
                                // string() consumes the error body. A body that is not a JSON
                                // object, such as plain text or an array, throws JSONException,
                                // and the blank ErrorResponse is kept.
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
                        // The message falls back from the top-level message to the first errorList
                        // entry and then to the localized generic text. Example:
                        // {"errorList":[{"message":"Out of range"}]} with no message gives "Out of
                        // range"; getOrNull(0) keeps an empty list from throwing.
                        return Resource.ErrorResult(
                            ApiError.Error(
                                message = errorResponse.message ?: errorResponse.errorList.getOrNull(0)?.message
                                    ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                    val response = BaseResponse<Vital>().apply {
                        this.data = gson.fromJson(
                            Gson().toJson(apiResponse.body()?.data),
                            Vital::class.java
                        )
                    }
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


                // 500 maps to ServerError2 and 401 to Unauthorized, and neither reads the body.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(
                    ApiError.ServerError2
                )

                HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(
                    ApiError.Unauthorized
                )

                // 429 is a literal because HttpURLConnection has no constant for it.
                429 -> Resource.ErrorResult(
                    ApiError.TooManyRequests
                )

                else -> {
                    // Any other code gets the generic localized message with no code set.
                    Resource.ErrorResult(
                        ApiError.Error(
                            message = LocalizationManager.instance.getString(R.string.something_went_wrong)
                        )
                    )
                }

            }

        } catch (throwable: Throwable) {

            // Coroutine cancellation is rethrown so the calling coroutine stops.
            if (throwable is CancellationException) throw throwable
            // HttpException maps to network_error, and UnknownHostException, raised when the host
            // name cannot be resolved, maps to no_internet.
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
                // Other throwables, such as a JsonSyntaxException from the lenient parse, use
                // their own message, or the generic text when they have none.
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
