/*
 * Requests a vitals analysis that includes blood pressure and turns the HTTP outcome into
 * Resource<VitalsAnalysisWithBloodPressureResponse>. The headers are refreshed first, and then the
 * request is flattened into a Map<String, String> by a Gson JSON round trip for
 * getVitalsAnalysisWithBloodPressure. The exact status code decides the result. 200 rebuilds the
 * data as the response class, 400 builds an Error from the server's error body, and 500, 401 and
 * 429 map to fixed ApiError values. Any other code gets the generic localized text.
 */
package com.lorvonex.se7etak.emr.vital.data

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisRequest
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisWithBloodPressureResponse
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
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * This takes the same VitalsAnalysisRequest as GetVitalsAnalysisAction. Only the endpoint and the
 * response type, VitalsAnalysisWithBloodPressureResponse, differ, and thrown failures other than
 * coroutine cancellation still end as ErrorResult.
 */
object GetVitalsAnalysisWithBloodPressureAction {

    suspend fun execute(
        dataSource: VitalsRepository,
        request: VitalsAnalysisRequest
    ): Resource<VitalsAnalysisWithBloodPressureResponse> {
        // This sits outside the try, so a failure while refreshing headers is thrown to the
        // caller. It must also run before headers is read below.
        dataSource.networkManager.updateHeaders()

        return try {

            // Each call creates a new VitalsApi proxy from ApiClient's Retrofit.
            val apiResponse =
                ApiClient.getRetrofit().create(VitalsApi::class.java)
                    .getVitalsAnalysisWithBloodPressure(
                        dataSource.networkManager.headers,
                        request.run {
                            // The request is turned into JSON and read back as a map with one
                            // String entry per non-null field. Null fields are dropped because
                            // Gson does not write nulls by default.
                            val gson = Gson()
                            val jsonString = gson.toJson(this)

                            // Numbers and booleans come back as their text, so 120 becomes "120".
                            // A field holding an object or array makes Gson throw, and the catch
                            // block turns that into an ErrorResult.
                            gson.fromJson<Map<String, String>>(
                                jsonString,
                                object :
                                    TypeToken<Map<String, String>>() {}.type
                            )
                        }
                    )

            // Only an exact 200 is a success. Other 2xx codes such as 201 or 204 reach the else
            // branch.
            return when (apiResponse.code()) {
                HttpURLConnection.HTTP_OK -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // Here apiResponse.isSuccessful() is false. A body that is not JSON, or that cannot be
                    // mapped, keeps the blank ErrorResponse.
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

                    // The body's data is round-tripped through JSON into a fresh
                    // VitalsAnalysisWithBloodPressureResponse with the lenient Gson. A missing
                    // body serializes to JSON null and is read back as null.
                    val response =
                        BaseResponse<VitalsAnalysisWithBloodPressureResponse>().apply {
                            this.data = gson.fromJson(
                                Gson().toJson(apiResponse.body()?.data),
                                VitalsAnalysisWithBloodPressureResponse::class.java
                            )
                        }

                    Resource.SuccessResult(response.data)

                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // A 400 is never successful, so this block always runs for this status and
                    // returns early.
                    if (apiResponse.isSuccessful().not()) {
                        var errorResponse = ErrorResponse()
                        if (apiResponse.errorBody() != null) {
                            try {
                                // string() consumes the error body. Plain text or a JSON array
                                // throws JSONException here, and the blank ErrorResponse is kept.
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
                        // The error body's message wins, then its first errorList entry, then the
                        // localized generic text. For example, {"errorList":[{"message":"Missing
                        // type"}]} without a message gives "Missing type".
                        return Resource.ErrorResult(
                            ApiError.Error(
                                message = errorResponse.message ?: errorResponse.errorList.getOrNull(0)?.message
                                    ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                    val response = BaseResponse<VitalsAnalysisWithBloodPressureResponse>().apply {
                        this.data = gson.fromJson(
                            Gson().toJson(apiResponse.body()?.data),
                            VitalsAnalysisWithBloodPressureResponse::class.java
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


                // 500 and 401 map to fixed ApiError values without reading the body.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(
                    ApiError.ServerError2
                )

                HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(
                    ApiError.Unauthorized
                )

                // This literal stands for 429, for which HttpURLConnection has no named constant.
                429 -> Resource.ErrorResult(
                    ApiError.TooManyRequests
                )

                else -> {
                    // Any other code, such as 403 or 404, gets the generic localized message with
                    // no code.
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
            // HttpException maps to network_error, and UnknownHostException, thrown when the host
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
                // Other throwables report their own message, such as a JsonSyntaxException from
                // the map conversion, and use the generic text when that message is null.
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
