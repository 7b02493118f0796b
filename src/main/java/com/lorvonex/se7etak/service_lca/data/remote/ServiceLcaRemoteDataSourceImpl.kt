/*
 * Fetches the services offered for a patient type through Retrofit and turns each outcome into a
 * Resource instead of letting errors escape. getAllServicesByPatientType refreshes the network
 * manager's headers, calls the API and branches on the HTTP status. Only a 200 goes through
 * parseResponse, which rebuilds the payload as a ServicesResponse. A 400 reads the server's error
 * body for a message, while transport failures such as an unknown host become localized messages.
 */
package com.lorvonex.se7etak.service_lca.data.remote

import app.network2.ApiClient
import app.result.Resource
import app.services.network.ServicesApi
import app.services.network.ServicesRepositoryImpl
import errors.ApiError
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service_lca.domain.model.ServicesResponse
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.GsonBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import retrofit2.Response
import app.common.LocalizationManager
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every Throwable except coroutine cancellation is caught and returned as a Resource. Codes 429,
 * 500 and 401 map to fixed errors. Other unmatched codes get a generic message with a null code.
 */
suspend fun getAllServicesByPatientType(
        dataSource: ServicesRepositoryImpl,
        patientType: Int
    ): Resource<ServicesResponse?> {
        // This must run before the call so that the headers passed on the next lines are current.
        dataSource.networkManager.updateHeaders()
        return try {
            val response = ApiClient.getRetrofit()
                .create(ServicesApi::class.java)
                .fetchServicesByPatientType(dataSource.networkManager.headers, patientType)

            when (response.code()) {
                200 -> {
                    val servicesList =
                        parseResponse(response)
                    // The data can be null, for example when the body carried none, and it is
                    // still returned as a success.
                    Resource.SuccessResult(servicesList.data)
                }
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                500 -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                400 -> {
                    // A missing error body falls back to an empty BaseResponse, so the message
                    // chain below still resolves.
                    val servicesResponse: BaseResponse<ServicesResponse> =
                        response.errorBody()?.string()?.let {
                            Gson().fromJson<BaseResponse<ServicesResponse>>(
                                it,
                                object : TypeToken<BaseResponse<ServicesResponse>>() {}.type
                            )
                        } ?: BaseResponse()
                    // The message is chosen in order: the top-level message, then the first
                    // errorList entry, then the localized fallback. For example, a body with a
                    // null message and one error "X" yields "X" with code 400.
                    Resource.ErrorResult(
                        ApiError.Error(
                            servicesResponse.message
                                ?: servicesResponse.errorList.getOrNull(0)?.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            400
                        )
                    )
                }
                401 -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                else -> {
                    val message = LocalizationManager.instance.getString(R.string.something_went_wrong)
                    Resource.ErrorResult(
                        ApiError.Error(
                            message,
                            null
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still reaches the caller; every
            // other throwable becomes an ErrorResult.
            when(throwable) {
                is CancellationException -> throw throwable
                is HttpException -> {
                    Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.network_error), null))
                }
                is UnknownHostException -> {
                    Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.no_internet), null))
                }
                else -> {
                    // Any other throwable passes its own message to the caller when it has one,
                    // and the generic localized text otherwise.
                    val message = throwable.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                    Resource.ErrorResult(ApiError.Error(message, null))
                }
            }
        }
    }

// Re-serializes the body's data into a ServicesResponse; an unsuccessful response is thrown as the parsed ErrorResponse.
private fun parseResponse(
    response: Response<BaseResponse<ServicesResponse>>,
): BaseResponse<ServicesResponse> {
    // Two Gson instances are used: the plain one writes data out to JSON, and the null-serializing
    // one reads it back into a fresh ServicesResponse. A null body or null data serializes to
    // "null", which leaves data null.
    val gson = GsonBuilder().serializeNulls().create()

    val apiResponse = Gson()

    return if (response.isSuccessful) {
        BaseResponse<ServicesResponse>().apply {
            data = gson.fromJson(
                apiResponse.toJson(response.body()?.data),
                ServicesResponse::class.java
            )
        }
    } else {
        var errorResponse = ErrorResponse()
        response.errorBody()?.let {
            try {
                // Parsing into a JSONObject first rejects a body that is not a JSON object. That
                // JSONException, or an IllegalStateException from Gson, leaves the default
                // ErrorResponse in place.
                val errorBodyJsonObject = JSONObject(it.string())

                try {
                    errorResponse = Gson().fromJson(
                        errorBodyJsonObject.toString(),
                        ErrorResponse::class.java
                    ) ?: errorResponse

                } catch (e: IllegalStateException) {
                    /* ignore */
                }
            } catch (e: JSONException) {
                /* ignore */
            }
        }

        // These are set after parsing, so the HTTP status and reason phrase always replace
        // whatever the body supplied.
        errorResponse.code = response.code()
        errorResponse.detail = response.message()
        // ErrorResponse is thrown, so a caller receives it as an exception rather than as a return
        // value.
        throw errorResponse
    }
}
