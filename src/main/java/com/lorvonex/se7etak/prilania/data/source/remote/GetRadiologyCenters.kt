/*
 * Fetches radiology centers by posting the endBody map and wraps the reply in a Resource of
 * RadiologyCenterResponse. The call runs only after the headers are updated, and its status code
 * alone selects the outcome. On 200 the data of the BaseResponse is converted into
 * RadiologyCenterResponse, and on 400 the error body supplies the message. Codes 401, 429 and 500
 * map to their own ApiError values.
 */
package com.lorvonex.se7etak.prilania.data.source.remote

import app.common.LocalizationManager
import errors.ApiError
import app.network2.ApiClient
import app.result.Resource
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.prilania.domain.model.RadiologyCenterResponse
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import radiology.api.RadiologyApi
import radiology.api.RadiologyNetworkSource
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Posts endBody and maps the outcome to a Resource. Anything thrown inside the try except
 * coroutine cancellation becomes an ErrorResult; only updateHeaders and cancellation can throw to
 * the caller.
 */
suspend fun RadiologyNetworkSource.getRadiologyCenters(endBody: HashMap<String, Any>): Resource<RadiologyCenterResponse?>  {
    // Updates the headers that the request below reads. Being outside the try, any exception here
    // is not turned into a Resource.
    networkManager.updateHeaders()
    return try {
        val response =
            ApiClient.getRetrofit().create(RadiologyApi::class.java)
                .getRadiologyCenters(networkManager.headers, endBody)
        // The body is only inspected for 200 and 400. Codes 401, 429 and 500 return fixed errors,
        // and every other code, for example 403, gives the generic message with no code.
        when (response.code()) {
            200 -> {
                val gson = GsonBuilder().apply {
                    setLenient()
                }.create()

                if (!response.isSuccessful()) {
                    var errorResponse = ErrorResponse()
                    try {
                        response.errorBody()?.let {
                            val errorBodyJsonObject = JSONObject(it.string())

                            try {
                                errorResponse =
                                    Gson().fromJson(
                                        errorBodyJsonObject.toString(),
                                        ErrorResponse::class.java
                                    ) ?: errorResponse
                            } catch (e: IllegalStateException) {
                                // unparsable error body: keep the default error response
                            }
                        }
                    } catch (e: JSONException) {
                        // error body is not JSON: keep the default error response
                    }
                    errorResponse.code = response.code()
                    errorResponse.detail = response.message()
                    throw errorResponse
                } else {
                    // A body that is not a BaseResponse makes this cast throw; the outer catch
                    // then returns an ErrorResult with the exception's message.
                    val baseResponse = response.body() as BaseResponse<*>?
                    val responseDto = BaseResponse<RadiologyCenterResponse>()
                    // Serializes data back to JSON with a default Gson and reads it as
                    // RadiologyCenterResponse with a lenient one. A missing body or missing data
                    // yields the JSON text null and therefore a success carrying null.
                    responseDto.data =
                        gson.fromJson(
                            Gson().toJson(baseResponse?.data),
                            RadiologyCenterResponse::class.java
                        )

                    Resource.SuccessResult(responseDto.data)
                }
            }
            400 -> {
                val gson = GsonBuilder().apply {
                    setLenient()
                }.create()

                if (!response.isSuccessful()) {
                    var errorResponse = ErrorResponse()
                    try {
                        response.errorBody()?.let {
                            // Reads the error body text, which can be done only once, and requires
                            // it to be a JSON object. Otherwise the JSONException is swallowed and
                            // the default ErrorResponse is kept.
                            val errorBodyJsonObject = JSONObject(it.string())

                            try {
                                errorResponse =
                                    Gson().fromJson(
                                        errorBodyJsonObject.toString(),
                                        ErrorResponse::class.java
                                    ) ?: errorResponse
                            } catch (e: IllegalStateException) {
                                // unparsable error body: keep the default error response
                            }
                        }
                    } catch (e: JSONException) {
                        // error body is not JSON: keep the default error response
                    }
                    errorResponse.code = response.code()
                    errorResponse.detail = response.message()
                    // The message falls back in order: the parsed message, then the first
                    // errorList message, then the localized something_went_wrong. For example,
                    // message null and a first entry whose message is "No centers found" gives
                    // that text, always with code 400.
                    return Resource.ErrorResult(
                        ApiError.Error(
                            errorResponse.message
                                ?: errorResponse.errorList.getOrNull(0)?.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            400
                        )
                    )
                } else {
                    val baseResponse = response.body() as BaseResponse<*>?
                    val responseDto = BaseResponse<RadiologyCenterResponse>()
                    responseDto.data =
                        gson.fromJson(
                            Gson().toJson(baseResponse?.data),
                            RadiologyCenterResponse::class.java
                        )


                    Resource.ErrorResult(
                        ApiError.Error(
                            responseDto.message
                                ?: responseDto.errorList.getOrNull(0)?.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            400
                        )
                    )
                }
            }
            // These codes never read the body.
            401 -> Resource.ErrorResult(ApiError.Unauthorized)
            500 -> Resource.ErrorResult(ApiError.ServerError2)
            429 -> Resource.ErrorResult(ApiError.TooManyRequests)
            else -> Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.something_went_wrong), null))
        }
    } catch (e: Throwable) {
        // Checked first so cancellation propagates; otherwise it would fall to the last branch and
        // be reported as an ordinary error.
        if (e is CancellationException) throw e
        // HttpException gives network_error and UnknownHostException, thrown when the host cannot
        // be resolved, gives no_internet, both with a null code.
        if (e is HttpException)
            Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.network_error), null))
        else if (e is UnknownHostException) {
            Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.no_internet), null))
        } else Resource.ErrorResult(ApiError.Error(e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), null))
    }
}
