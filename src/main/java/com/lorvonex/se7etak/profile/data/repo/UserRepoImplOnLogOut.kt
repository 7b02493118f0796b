/*
 * Sends a logout request for a UserRepoImpl and turns the outcome into a Resource. onLogOut
 * refreshes the network manager's headers and sends the call on the IO dispatcher. It then maps
 * the HTTP status to a success or an ApiError. Only a 200 goes through handleResponse, which
 * copies the body's data into a fresh BaseResponse. Exceptions thrown while sending or parsing
 * become localized ErrorResults, except cancellation, which is rethrown.
 */
package com.lorvonex.se7etak.profile.data.repo

import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.common.LocalizationManager
import errors.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import remote.UserApi
import remote.UserRemoteDataSourceImpl
import repo.UserRepoImpl
import app.result.Resource
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

suspend fun onLogOut(source: UserRepoImpl): Resource<SuccessResponse?>  {
    // The repo's data source must be a UserRemoteDataSourceImpl. The cast sits outside the try
    // block, so a mismatch throws to the caller instead of becoming an ErrorResult.
    val remoteDataSource = source.remoteDataSource as UserRemoteDataSourceImpl
    return withContext(Dispatchers.IO) {
        // The headers are refreshed before they are read for the logout call. An exception here is
        // also outside the try and reaches the caller.
        remoteDataSource.networkManager.updateHeaders()
        try {
            val api = ApiClient.getRetrofit().create(UserApi::class.java)
            val response = api.logout(headers = remoteDataSource.networkManager.headers)
            when (response.code()) {
                200 -> {
                    val baseResponse = try {
                        // For a 200 the response is successful, so handleResponse returns parsed
                        // data instead of throwing. Any exception it raises is rethrown unchanged
                        // to the outer catch.
                        handleResponse(response)
                    } catch (e: Exception){
                        throw e
                    }
                    Resource.SuccessResult(baseResponse.data)
                }
                429 -> Resource.ErrorResult(ApiError.TooManyRequests)
                500 -> Resource.ErrorResult(ApiError.ServerError)
                400 -> {
                    val baseResponse = try {
                        Gson().fromJson(response.errorBody()?.string(), BaseResponse::class.java)
                    } catch (e: Exception){
                        throw e
                    }
                    // The body's message is used first, then the first errorList entry's message,
                    // then the generic string. Gson returns null for a null or empty error body,
                    // so that case falls through to the generic string.
                    val message = baseResponse?.message
                        ?: baseResponse?.errorList?.getOrNull(0)?.message
                        ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                    Resource.ErrorResult(ApiError.Message(message, 400))
                }
                401 -> Resource.ErrorResult(ApiError.Unauthorized)
                else -> Resource.ErrorResult(
                    ApiError.Message(LocalizationManager.instance.getString(R.string.something_went_wrong), null)
                )
            }
        } catch (e: Throwable) {
            // Any exception except cancellation ends here as Resource.Error, using its message
            // when present.
            when (e) {
                is CancellationException -> throw e
                is HttpException -> Resource.ErrorResult(
                    ApiError.Message(LocalizationManager.instance.getString(R.string.network_error), null)
                )
                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Message(LocalizationManager.instance.getString(R.string.no_internet), null)
                )
                else -> Resource.ErrorResult(
                    ApiError.Message(
                        e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }
}

// Re-parses the body of a successful response; an unsuccessful one is thrown as the parsed ErrorResponse
private fun handleResponse(response: Response<BaseResponse<SuccessResponse>>): BaseResponse<SuccessResponse> {
    val gson = GsonBuilder().serializeNulls().create()
    if (!response.isSuccessful) {
        var errorResponse = ErrorResponse()
        if (response.errorBody() != null) {
            try {
                val json = JSONObject(response.errorBody()!!.string())
                try {
                    val parsedError = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                    if (parsedError != null) {
                        errorResponse = parsedError
                    }
                } catch (e: IllegalStateException) {
                    // keep the default ErrorResponse
                }
            } catch (e: JSONException) {
                // error body is not JSON: keep the default ErrorResponse
            }
        }
        // The status code and reason phrase overwrite whatever the parsed body held. For example,
        // a 404 whose body carried code 0 is thrown with code 404.
        errorResponse.code = response.code()
        errorResponse.detail = response.message()
        throw errorResponse
    }
    val baseResponse = BaseResponse<SuccessResponse>()
    // Data is serialized to JSON and parsed back as SuccessResponse, giving a new instance. A null
    // body or null data serializes to JSON null, so the result's data is null.
    baseResponse.data = gson.fromJson(Gson().toJson(response.body()?.data), SuccessResponse::class.java)
    return baseResponse
}
