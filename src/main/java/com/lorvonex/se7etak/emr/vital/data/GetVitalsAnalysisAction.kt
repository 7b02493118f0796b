/*
 * Requests a vitals analysis and turns the HTTP outcome into Resource<VitalsAnalysisResponse>. The
 * request is flattened into a Map<String, String> through a JSON round trip, then sent along with
 * the freshly refreshed headers. The exact status code chooses the result. 200 gives a
 * SuccessResult with the data rebuilt as VitalsAnalysisResponse, 400 gives an Error built from the
 * server's error body, and 500, 401 and 429 map to fixed ApiError values. Other codes get a
 * generic localized message.
 */
package com.lorvonex.se7etak.emr.vital.data

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisRequest
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisResponse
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
 * Fetches a vitals analysis for a VitalsAnalysisRequest and maps the HTTP outcome to
 * Resource<VitalsAnalysisResponse>. Thrown failures other than coroutine cancellation end as
 * ErrorResult.
 */
object GetVitalsAnalysisAction {

    suspend fun execute(
        dataSource: VitalsRepository,
        request: VitalsAnalysisRequest
    ): Resource<VitalsAnalysisResponse> {
        // Headers must be refreshed before they are read below. This call is outside the try, so
        // its failures are not converted into ErrorResult.
        dataSource.networkManager.updateHeaders()

        return try {

            // A new VitalsApi proxy is created from ApiClient's Retrofit on every call.
            val apiResponse =
                ApiClient.getRetrofit().create(VitalsApi::class.java)
                    .getVitalsAnalysis(
                        dataSource.networkManager.headers,
                        request.run {
                            // The request is serialized to JSON and read back as a string map, one
                            // entry for each non-null field; Gson omits null fields by default.
                            val gson = Gson()
                            val jsonString = gson.toJson(this)

                            // Gson reads JSON numbers and booleans into String values as text, so
                            // 30 becomes "30". A nested object or list field would throw here,
                            // inside the try, and end as an ErrorResult.
                            gson.fromJson<Map<String, String>>(
                                jsonString,
                                object :
                                    TypeToken<Map<String, String>>() {}.type
                            )
                        }
                    )

            // The branch depends on the exact code, so only 200 succeeds, and a 201 or 204 goes to
            // else.
            return when (apiResponse.code()) {
                HttpURLConnection.HTTP_OK -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // Here apiResponse.isSuccessful() is false. Parse or mapping failures on the body are
                    // ignored, leaving the blank ErrorResponse.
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

                    // The lenient Gson rebuilds the body's data as a new VitalsAnalysisResponse
                    // through JSON. A missing body serializes to JSON null and comes back as null.
                    val response =
                        BaseResponse<VitalsAnalysisResponse>().apply {
                            this.data = gson.fromJson(
                                Gson().toJson(apiResponse.body()?.data),
                                VitalsAnalysisResponse::class.java
                            )
                        }

                    Resource.SuccessResult(response.data)

                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // 400 is outside 2xx, so this block always runs here and returns before the
                    // code after it.
                    if (apiResponse.isSuccessful().not()) {
                        var errorResponse = ErrorResponse()
                        if (apiResponse.errorBody() != null) {
                            try {
                                // Reading with string() consumes the error body. A body that is
                                // not a JSON object throws JSONException, and the blank
                                // ErrorResponse is kept.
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
                        // The message falls back from the error body's message, to its first
                        // errorList entry, to the localized generic text. For example,
                        // {"message":null,"errorList":[]} gets the generic text, because
                        // getOrNull(0) returns null on an empty list.
                        return Resource.ErrorResult(
                            ApiError.Error(
                                message = errorResponse.message ?: errorResponse.errorList.getOrNull(0)?.message
                                    ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                    val response = BaseResponse<VitalsAnalysisResponse>().apply {
                        this.data = gson.fromJson(
                            Gson().toJson(apiResponse.body()?.data),
                            VitalsAnalysisResponse::class.java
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


                // 500 and 401 map straight to ServerError2 and Unauthorized.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(
                    ApiError.ServerError2
                )

                HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(
                    ApiError.Unauthorized
                )

                // 429 is a literal because HttpURLConnection defines no constant for it.
                429 -> Resource.ErrorResult(
                    ApiError.TooManyRequests
                )

                else -> {
                    // Statuses not listed, such as 403 or 404, give the generic localized message
                    // and no code.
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
                // Other throwables, such as a JsonSyntaxException from building the map or from
                // the lenient parse, use their own message, or the generic text if it is null.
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
