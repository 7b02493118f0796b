/*
 * Loads network provider details from MedicalCardApi, passing caller-supplied parameters with the
 * refreshed headers, and wraps the result in a Resource. The status code is checked first: 401,
 * 429 and 500 become fixed ApiError values, and anything except 200 or 400 becomes a generic
 * localized error. A 400 has its error body parsed into an ErrorResponse, which is thrown and then
 * caught at the end and returned as an ErrorResult. A 200 has its data converted into a
 * ProviderDetailsModel through a Gson tree round trip. Cancellation is rethrown so the calling
 * coroutine still stops.
 */
package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.source.remote_data_source

import app.common.LocalizationManager
import errors.ApiError
import app.insurance.MedicalCardApi
import insurance.api.NetworkManagerHolder
import app.network2.ApiClient
import app.result.Resource
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.model.ProviderDetailsModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

suspend fun getProviderDetails(
    request: NetworkManagerHolder,
    params: HashMap<String, Any?>
): Resource<ProviderDetailsModel> {
    // Headers must be updated before they are read at the call below; because this runs outside
    // the try, its failures propagate to the caller.
    request.networkManager.updateHeaders()
    try {
        val api: MedicalCardApi = ApiClient.retrofit.create(MedicalCardApi::class.java)
        // The params map is passed to getNetworkProviderDetails as it was received, together with
        // the current headers.
        val response = api.getNetworkProviderDetails(request.networkManager.headers, params)
        // Statuses 200 and 400 continue; for example, a 404 returns something_went_wrong at once
        // and its body is never read.
        when (response.code()) {
            200, 400 -> {}
            401 -> return Resource.ErrorResult(ApiError.Unauthorized)
            500 -> return Resource.ErrorResult(ApiError.ServerError2)
            429 -> return Resource.ErrorResult(ApiError.TooManyRequests)
            else -> return Resource.ErrorResult(
                ApiError.Error(LocalizationManager.instance.getString(R.string.something_went_wrong))
            )
        }
        val builder = GsonBuilder()
        builder.serializeNulls()
        val gson: Gson = builder.create()
        // Since only 200 and 400 pass the status check, this branch handles the 400 case.
        if (!response.isSuccessful) {
            var errorResponse = ErrorResponse()
            if (response.errorBody() != null) {
                try {
                    // Reading the error body with string() consumes it; a non-JSON body throws
                    // JSONException and the default ErrorResponse is kept.
                    val errorJson = JSONObject(response.errorBody()!!.string())
                    try {
                        val parsedError = Gson().fromJson(errorJson.toString(), ErrorResponse::class.java)
                        if (parsedError != null) {
                            errorResponse = parsedError
                        }
                    } catch (ex: IllegalStateException) {
                        // unparsable error body: keep the default error response
                    }
                } catch (e: JSONException) {
                    // error body is not JSON: keep the default error response
                }
            }
            // The code and detail always come from the HTTP response itself, replacing any values
            // parsed from the body.
            errorResponse.code = response.code()
            errorResponse.detail = response.message()
            // Throwing hands the ErrorResponse to the catch below, where its message, or
            // something_went_wrong if that is null, becomes the ErrorResult text.
            throw errorResponse
        } else {
            val baseResponse = BaseResponse<ProviderDetailsModel>()
            // The data is serialized to a JSON tree with a plain Gson and deserialized as
            // ProviderDetailsModel, so its fields are matched by JSON name.
            baseResponse.data = gson.run {
                fromJson(
                    Gson().toJsonTree(response.body()?.data),
                    ProviderDetailsModel::class.java
                )
            }
            return when (response.code()) {
                200 -> {
                    Resource.SuccessResult(
                        baseResponse.data
                    )
                }

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        baseResponse.message
                            ?: baseResponse.errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        code = 400
                    )
                )
            }
        }
    } catch (e: Throwable) {
        // Any Throwable except cancellation, including the ErrorResponse thrown for a 400, is
        // returned as an ErrorResult.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // An HttpException is mapped to the localized network_error message.
                return Resource.ErrorResult(
                    ApiError.Error(
                        message = LocalizationManager.instance.getString(
                            R.string.network_error
                        )
                    )
                )
            }
            is UnknownHostException -> {
                // An UnknownHostException, thrown when the host cannot be resolved, is mapped to
                // the localized no_internet message.
                return Resource.ErrorResult(
                    ApiError.Error(
                        message = LocalizationManager.instance.getString(
                            R.string.no_internet
                        )
                    )
                )
            }
            else -> return Resource.ErrorResult(
                ApiError.Error(
                    message = e.message
                        ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                )
            )
        }
    }
}
