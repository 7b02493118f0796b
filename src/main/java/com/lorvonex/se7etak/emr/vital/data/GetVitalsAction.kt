/*
 * Fetches a patient's vitals and turns the HTTP outcome into Resource<VitalsResponse>. Before the
 * request is sent, the request's start and end dates are rewritten from day-month-year into
 * year-month-day text. The whole request is then flattened into a Map<String, String> that is
 * handed to getPatientVitals. The status code chooses the result. 200 returns the data rebuilt as
 * VitalsResponse, 400 returns an Error from the server's error body, and 500, 401 and 429 map to
 * fixed ApiError values.
 */
package com.lorvonex.se7etak.emr.vital.data

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsRequest
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsResponse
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
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches vitals for a VitalsRequest and maps the HTTP outcome to Resource<VitalsResponse>. Thrown
 * failures other than coroutine cancellation, including date parse errors, end as ErrorResult.
 */
object GetVitalsAction {

    suspend fun execute(
        dataSource: VitalsRepository,
        request: VitalsRequest
    ): Resource<VitalsResponse> {
        // This runs before the try, so an exception from refreshing headers reaches the caller;
        // the headers are read only after the refresh.
        dataSource.networkManager.updateHeaders()

        return try {

            val apiResponse =
                ApiClient.getRetrofit().create(VitalsApi::class.java)
                    .getPatientVitals(
                        dataSource.networkManager.headers,
                        request.apply {
                            // apply writes the converted text back into the caller's request
                            // object, so after the call its dates are yyyy-MM-dd. Passing that
                            // same object again would feed yyyy-MM-dd text to the dd-MM-yyyy
                            // parser. A null startDate stays null.
                            startDate = request.startDate?.let {
                                val inputDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                                // The input is read in the device's default locale, while the
                                // output uses Locale.ENGLISH, so the digits written are always
                                // ASCII.
                                val outputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                val date = inputDateFormat.parse(it)
                                // SimpleDateFormat is lenient by default, so out-of-range day or
                                // month values roll over into a later date rather than failing.
                                // Text that does not fit the pattern throws ParseException before
                                // anything is sent, and the catch block reports it.
                                outputDateFormat.format(date!!)
                            }
                            // endDate goes through the same conversion as startDate, with the same
                            // rules; a null endDate stays null.
                            endDate = request.endDate?.let {
                                val inputDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                                val outputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                val date = inputDateFormat.parse(it)
                                outputDateFormat.format(date!!)
                            }

                        }.run {
                            // The request is serialized to JSON and read back as a string map, one
                            // entry for each field. Gson leaves out null fields by default, so an
                            // unset date adds no entry.
                            val gson = Gson()
                            val jsonString = gson.toJson(this)

                            // Gson's String adapter accepts JSON numbers and booleans as text, so
                            // a numeric field 10 becomes "10". A nested object or array field
                            // would make Gson throw, and that error ends in the catch block.
                            gson.fromJson<Map<String, String>>(
                                jsonString,
                                object :
                                    TypeToken<Map<String, String>>() {}.type
                            )
                        }

                    )

            // The exact code picks the branch, so a 2xx other than 200 falls to else and becomes
            // an error.
            return when (apiResponse.code()) {
                HttpURLConnection.HTTP_OK -> {

                    val gson = GsonBuilder().apply { setLenient() }.create()
                    // Here apiResponse.isSuccessful() is false. If the body is not JSON or cannot be mapped,
                    // the blank ErrorResponse remains.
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

                    // The data is round-tripped through JSON with the lenient Gson into a fresh
                    // VitalsResponse. A missing body serializes to JSON null and is read back as
                    // null.
                    val response =
                        BaseResponse<VitalsResponse>().apply {
                            this.data = gson.fromJson(
                                Gson().toJson(apiResponse.body()?.data),
                                VitalsResponse::class.java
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
                                // A body that is not a JSON object throws JSONException and leaves
                                // the blank ErrorResponse. The body is consumed by string() here.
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
                        // The message is taken from the error body's message, then from its first
                        // errorList entry, then from the localized generic text. For example,
                        // {"message":"Invalid range"} gives "Invalid range".
                        return Resource.ErrorResult(
                            ApiError.Error(
                                message = errorResponse.message ?: errorResponse.errorList.getOrNull(0)?.message
                                    ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                    val response = BaseResponse<VitalsResponse>().apply {
                        this.data = gson.fromJson(
                            Gson().toJson(apiResponse.body()?.data),
                            VitalsResponse::class.java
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


                // 500 and 401 map to fixed errors without reading the body.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(
                    ApiError.ServerError2
                )

                HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(
                    ApiError.Unauthorized
                )

                // HttpURLConnection has no constant for 429, so it is matched as a literal.
                429 -> Resource.ErrorResult(
                    ApiError.TooManyRequests
                )

                else -> {
                    // Any unlisted status, such as 403 or 404, gets only the generic localized
                    // message.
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
                // Other throwables, including a ParseException from the date conversion, carry
                // their own message into the error, or the generic text when they have none.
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
