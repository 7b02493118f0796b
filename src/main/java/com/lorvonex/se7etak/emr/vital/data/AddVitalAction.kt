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
import com.google.gson.JsonSyntaxException
import app.result.Resource
import retrofit2.HttpException
import vitals.VitalsApi
import vitals.VitalsRepository
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Adds one vital and maps the HTTP outcome to a Resource. Thrown failures other than coroutine
 * cancellation also come back as Resource.ErrorResult, so callers only need to handle the two
 * result types.
 */
object AddVitalAction {

    suspend fun execute(
        dataSource: VitalsRepository,
        request: Vital
    ): Resource<Vital> {
        // This runs outside the try, so an exception here reaches the caller unwrapped. It must
        // run before the headers are read for the call below.
        dataSource.networkManager.updateHeaders()
        return try {
            val apiResponse =
                ApiClient.getRetrofit().create(VitalsApi::class.java)
                    .addVital(dataSource.networkManager.headers, request)
            if (apiResponse.isSuccessful()) {

                val response = apiResponse.body()
                // Runs only when apiResponse.isSuccessful() is true and data is non-null. It stamps createdAt
                // with the device's local time as yyyy-MM-dd'T'HH:mm:ss, in the default locale and
                // with no zone offset. The stamped object is the same apiResponse.body() data that the
                // HTTP_OK branch reads again, so the stamp reaches the returned Vital through that
                // read.
                response?.data?.let {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                    val currentDate = dateFormat.format(Date())
                    it.createdAt = currentDate
                }

            }
            return when (apiResponse.code()) {
                HttpURLConnection.HTTP_OK -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // Here apiResponse.isSuccessful() is false. If the body in apiResponse.c is not JSON, or
                    // does not map to ErrorResponse, the failure is ignored and a blank
                    // ErrorResponse is kept.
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

                        // These are set after parsing so they override any code or detail the
                        // parsed body carried.
                        errorResponse.code = apiResponse.code()
                        errorResponse.detail = apiResponse.message()

                        // The catch below handles this like any other throwable: it becomes an
                        // error with its own message, or the generic string when that message is
                        // null.
                        throw errorResponse
                    }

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
                    val errorText = apiResponse.errorBody()?.string()
                    if (apiResponse.isSuccessful().not()) {
                        var errorResponse = ErrorResponse()
                        if (errorText != null) {
                            try {
                                val jObjError = JSONObject(errorText)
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
                    }
                    val response = BaseResponse<Vital>().apply {
                        this.data = gson.fromJson(
                            Gson().toJson(apiResponse.body()?.data),
                            Vital::class.java
                        )
                    }
                    val errorBodyResponse = errorText?.let {
                        try {
                            gson.fromJson(it, BaseResponse::class.java)
                        } catch (e: JsonSyntaxException) {
                            null
                        }
                    }
                    // The message falls back in order: the error body's message and first errorList
                    // entry, then response.message, then the first errorList entry, then the
                    // localized generic text. getOrNull(0) keeps an empty errorList from throwing.
                    val errorMessage =
                        errorBodyResponse?.message ?: errorBodyResponse?.errorList?.getOrNull(0)?.message
                        ?: response.message ?: response.errorList.getOrNull(0)?.message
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

                // HttpURLConnection has no constant for 429.
                429 -> Resource.ErrorResult(
                    ApiError.TooManyRequests
                )

                else -> {
                    // Any status not listed above, including other 2xx codes, gets only the
                    // generic message.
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
