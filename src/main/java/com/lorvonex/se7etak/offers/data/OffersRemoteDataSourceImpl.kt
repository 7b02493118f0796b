/*
 * Fetches the latest offers and turns every outcome into a Resource. getOffers refreshes the
 * network headers, calls the offers API and maps each status code to a success or an ApiError
 * kind. Thrown exceptions become localized messages, except cancellation, which is rethrown.
 * parseOffers either throws the error body as an ErrorResponse or re-reads the body's data as
 * OfferResponse.
 */
package com.lorvonex.se7etak.offers.data

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.model.response.OfferResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.common.LocalizationManager
import errors.ApiError
import java.net.UnknownHostException
import app.network2.ApiClient
import offer.network.OfferApi
import offers.OffersRemoteDataSourceImpl
import org.json.JSONException
import org.json.JSONObject
import app.result.Resource
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

suspend fun OffersRemoteDataSourceImpl.getOffers(): Resource<OfferResponse> {
    // The headers are refreshed first so that the request carries their current values.
    networkManager.updateHeaders()
    return try {
        var response = ApiClient.getRetrofit().create(OfferApi::class.java).getLatestOffers(networkManager.headers)
        when(response.code()) {
            // For 200, parseOffers converts the body's data into an OfferResponse.
            200 -> Resource.SuccessResult(response.parseOffers().data)
            400 -> {
                val errorResponse = response.parseOffers()
                // The message is chosen in this order: the response message, then the first
                // errorList message, then the generic localized text.
                Resource.ErrorResult(ApiError.Error(errorResponse.message ?: errorResponse.errorList.getOrNull(0)?.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), code = 400))
            }
            401 -> {
                Resource.ErrorResult(ApiError.Unauthorized)
            }
            429 -> {
                Resource.ErrorResult(ApiError.TooManyRequests)
            }
            // Any status not listed here falls to the generic message with a null code.
            500 -> {
                Resource.ErrorResult(ApiError.ServerError2)
            }
            else -> Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.something_went_wrong), null))
        }
    }
    catch(exception: Throwable) {
        // Cancellation is rethrown so that coroutine cancellation still propagates. A missing host
        // maps to the no-internet text and an HttpException to the network-error text. Anything
        // else uses its own message, or the generic text when that is null.
        when(exception) {
            is CancellationException -> throw exception
            is UnknownHostException -> Resource.ErrorResult(
                ApiError.Error((LocalizationManager.instance.getString(
                    R.string.no_internet)), null))
            is HttpException -> Resource.ErrorResult(
                ApiError.Error((LocalizationManager.instance.getString(
                    R.string.network_error)), null))
            else -> Resource.ErrorResult(
                ApiError.Error(exception.message ?: (LocalizationManager.instance.getString(
                    R.string.something_went_wrong)), null))
        }
    }
}



// Throws the parsed ErrorResponse when the call was not successful.
private fun Response<*>.parseOffers(): BaseResponse<OfferResponse> {
    // The Gson that serializes nulls builds the OfferResponse, while the plain Gson parses the
    // error body and builds the JSON tree.
    val gson = GsonBuilder().serializeNulls().create()
    val jsonParser = Gson()
    if (!isSuccessful) {
        var errorData = ErrorResponse()
        if (errorBody() != null) {
            errorData = try {
                // A body that is not valid JSON throws JSONException, which leaves the empty
                // ErrorResponse in place.
                JSONObject(errorBody()!!.string()).run {
                    try {
                        // A null parse result or an IllegalStateException also falls back to the
                        // empty ErrorResponse.
                        jsonParser.fromJson(toString(), ErrorResponse::class.java)
                            ?: errorData
                    } catch (e: IllegalStateException) {
                        errorData
                    }
                }
            } catch (e: JSONException) {
                errorData
            }
        }
        errorData.apply {
            // The HTTP status and message are set whatever the body held, so the thrown error
            // always carries them.
            code = this@parseOffers.code()
            detail = this@parseOffers.message()
        }
        throw errorData
    }
    // The body's data goes through a JSON tree and back, so whatever type it holds ends up as an
    // OfferResponse; a null body gives null data.
    val responseData = body() as BaseResponse<*>?
    return BaseResponse<OfferResponse>().apply {
        data = gson.fromJson(
            jsonParser.toJsonTree(responseData?.data),
            OfferResponse::class.java
        )
    }
}
