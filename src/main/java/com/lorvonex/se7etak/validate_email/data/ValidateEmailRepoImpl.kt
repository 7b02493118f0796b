/*
 * Sends an email-validation request through Retrofit and turns each outcome into a Resource of
 * FlagResponse. NetworkManager refreshes its headers first, and then the status code chooses the
 * path. Codes 429, 500 and 401 map to fixed ApiError values, and 200 parses the body's data into
 * FlagResponse. A 400 builds an ErrorResponse from the error body and throws it. Other codes give
 * a localized generic error. A catch at the end turns any throwable into an ErrorResult, except
 * coroutine cancellation, which is rethrown.
 */
package com.lorvonex.se7etak.validate_email.data

import api.ValidateEmailApi
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.se7etak.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import errors.ApiError
import java.net.UnknownHostException
import app.common.LocalizationManager
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.result.Resource
import app.result.Resource.ErrorResult
import app.result.Resource.SuccessResult
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ValidateEmailRepoImpl(private val networkManager: NetworkManager) {
    suspend fun validateEmail(stringBodyParams: HashMap<String, Any>): Resource<FlagResponse> {
        try {
            // This must run before the headers are read in the call below, so the request carries
            // the refreshed header map.
            networkManager.updateHeaders()
            val validateEmail = ApiClient.getRetrofit().create(
                ValidateEmailApi::class.java
            )
            val response = validateEmail.validateEmail(networkManager.headers, stringBodyParams)
            // The checks run in this order, so 429, 500 and 401 return before any body is read; a
            // 404, for example, falls through to the final generic error.
            if (response.code() == 429) {
                return ErrorResult(ApiError.TooManyRequests)
            } else if (response.code() == 500) {
                return ErrorResult(ApiError.ServerError2)
            } else if (response.code() == 401) {
                return ErrorResult(ApiError.Unauthorized)
            } else if (response.code() == 200 || response.code() == 400) {
                val gson = GsonBuilder().serializeNulls().create()
                // isSuccessful holds only for 2xx codes, so of the two codes allowed in above, a
                // 200 takes this branch and a 400 takes the error-body branch.
                if (response.isSuccessful) {
                    val baseResponse = BaseResponse<FlagResponse>()
                    // Writes the body's data back to JSON and reads it as FlagResponse, which
                    // gives the untyped data its concrete type; null data becomes JSON null and so
                    // a null result.
                    baseResponse.data = gson.fromJson(
                        Gson().toJson(
                            (response.body() as BaseResponse<*>?)?.data
                        ), FlagResponse::class.java
                    )

                    return if (response.code() == 200) {
                        return SuccessResult(baseResponse.data)
                    } else {
                        var msg =
                            if (baseResponse.message == null) baseResponse.errorList.getOrNull(
                                0
                            )?.message else baseResponse.message
                        if (msg == null) {
                            msg =
                                LocalizationManager.instance.getString(R.string.something_went_wrong)
                        }
                        ErrorResult(
                            ApiError.Error(
                                msg, 400
                            )
                        )
                    }
                } else {

                    // Starts from an empty ErrorResponse, so a missing or unparsable error body
                    // still leaves something to throw.
                    var errorResponse = ErrorResponse()
                    if (response.errorBody() != null) {
                        try {
                            // An OkHttp body can be consumed only once, so string() is called a
                            // single time; text that is not a JSON object throws JSONException and
                            // keeps the default.
                            val json = JSONObject(response.errorBody()!!.string())
                            try {
                                val parsedError: ErrorResponse? = Gson().fromJson(
                                    json.toString(),
                                    ErrorResponse::class.java
                                )
                                if (parsedError != null) {
                                    errorResponse = parsedError
                                }
                            } catch (e: IllegalStateException) {
                                // keep the default error response
                            }
                        } catch (ignored: JSONException) {
                            // error body is not JSON; keep the default error response
                        }
                    }
                    // Overwrites whatever the body held with the HTTP status code and reason
                    // phrase.
                    errorResponse.code = response.code()
                    errorResponse.detail = response.message()

                    // Thrown rather than returned, so the outer catch gets it in its else branch
                    // and the caller sees its message, or the generic string, with a null code.
                    throw  errorResponse
                }
            } else {
                // Any other status, such as 403 or a 2xx other than 200, ends here with a
                // localized generic message and no code.
                val message =
                    LocalizationManager.instance.getString(R.string.something_went_wrong)
                return ErrorResult(
                    ApiError.Error(
                        message, null
                    )
                )
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still stops; every other throwable becomes
            // an ErrorResult.
            return when (t) {
                is CancellationException -> throw t
                is HttpException -> {
                    ErrorResult(
                        ApiError.Error(
                            message = LocalizationManager.instance.getString(R.string.network_error),
                            code = null
                        )
                    )
                }
                is UnknownHostException -> {
                    // Raised when the host name cannot be resolved, and reported as having no
                    // internet.
                    ErrorResult(
                        ApiError.Error(
                            message = LocalizationManager.instance.getString(R.string.no_internet),
                            code = null
                        )
                    )
                }
                else -> {
                    // Uses the throwable's own message when it has one, otherwise the generic
                    // string.
                    ErrorResult(
                        ApiError.Error(
                            message = t.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            code = null
                        )
                    )
                }
            }
        }
    }
}
