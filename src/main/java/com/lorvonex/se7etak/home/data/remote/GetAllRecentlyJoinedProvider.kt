package com.lorvonex.se7etak.home.data.remote

import app.common.LocalizationManager
import app.network2.ApiClient
import app.result.Resource
import errors.ApiError
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.domain.model.RecentProvider
import network.provider.ProviderApi
import network.provider.ProviderApiImpl
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import java.net.HttpURLConnection

suspend fun getAllRecentlyJoinedProvider(remoteSource: ProviderApiImpl): Resource<RecentProvider?> {
    // Headers are refreshed before they are read for the request below, so the call carries the
    // updated set.
    remoteSource.networkManager.updateHeaders()

    return runCatching {
        val apiService = ApiClient.getRetrofit().create(ProviderApi::class.java)
        val response = apiService.getRecentProviders(remoteSource.networkManager.headers )

        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                val remoteResponse = response.parseBody(
                    RecentProvider::class.java
                )
                Resource.SuccessResult(remoteResponse.data)
            }

            HttpURLConnection.HTTP_BAD_REQUEST -> {
                // The error body carries the server's message, which apiError reads.
                val remoteResponse = response.parseErrorBody()
                Resource.ErrorResult(
                    remoteResponse.apiError()
                )
            }

            HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(
                ApiError.Unauthorized
            )

            429 -> Resource.ErrorResult(
                ApiError.TooManyRequests
            )

            HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(
                ApiError.ServerError2
            )

            else -> Resource.ErrorResult(
                ApiError.Error(
                    LocalizationManager.instance.getString(R.string.something_went_wrong),
                    code = null
                )
            )
        }
    }.getOrElse {
        // Cancellation is rethrown. Only UnknownHostException gets the no-internet text; any other
        // failure, including a thrown ErrorResponse, keeps its own message when it is non-null.
        when (it) {
            is CancellationException -> throw it
            is HttpException -> {
                Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        code = null
                    )
                )
            }

            is UnknownHostException -> {
                Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        code = null
                    )
                )
            }

            else -> {
                Resource.ErrorResult(
                    ApiError.Error(
                        it.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        code = null
                    )
                )
            }
        }
    }
}

// Unsuccessful responses are turned into a thrown ErrorResponse carrying the status code and message.
private fun <T> Response<*>.parseBody(type: Class<T>): BaseResponse<T> {
    val gson = GsonBuilder().apply {
        setLenient()
    }.create()
    if (!isSuccessful) {
        // Stays the default when errorBody() is null or the body cannot be read as an ErrorResponse.
        var errorResponse = ErrorResponse()
        errorBody()?.let {
            try {
                val jObjError = JSONObject(it.string())
                try {
                    Gson().fromJson(
                        jObjError.toString(),
                        ErrorResponse::class.java
                    )?.let { er ->
                        errorResponse = er
                    }
                } catch (e: IllegalStateException) {
                    // Unreadable error body: the default ErrorResponse is thrown
                } catch (e: com.google.gson.JsonParseException) {
                    // Unreadable error body: the default ErrorResponse is thrown
                }
            } catch (e: org.json.JSONException) {
                // Error body is not JSON: the default ErrorResponse is thrown
            }
        }
        // Set after parsing, so any code or detail read from the error body is replaced by code() and
        // message().
        errorResponse.code = code()
        errorResponse.detail = message()
        throw errorResponse
    }

    return BaseResponse<T>().apply {
        data = gson.fromJson(Gson().toJson((body() as BaseResponse<*>?)?.data), type)
    }
}

// Reads the error body as a BaseResponse, or returns an empty one when it cannot be read.
private fun Response<*>.parseErrorBody(): BaseResponse<*> {
    return try {
        Gson().fromJson(errorBody()?.string(), BaseResponse::class.java) ?: BaseResponse<Any?>()
    } catch (e: Exception) {
        BaseResponse<Any?>()
    }
}

private fun BaseResponse<*>.apiError(): ApiError {
    // Falls back in order: top-level message, then the first errorList entry's message, then
    // localized text. Example: a null message and an empty errorList give the localized text.
    val details = message
        ?: (errorList.getOrNull(0)?.message
            ?: LocalizationManager.instance.getString(R.string.something_went_wrong))
    // The code is always 400 here, whatever status the response had.
    return ApiError.Error(
        details,
        code = HttpURLConnection.HTTP_BAD_REQUEST
    )
}
