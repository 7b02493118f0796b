/*
 * Fetches the digital medical card from MedicalCardApi and turns every outcome into a Resource. It
 * refreshes headers on the NetworkManagerHolder, makes the call, and then lets the HTTP status
 * choose the path. Statuses 401, 429 and 500 map to fixed ApiError values, and any status other
 * than 200 or 400 maps to a generic localized error. A 400 becomes a thrown ErrorResponse, which
 * the outer catch converts back into an ErrorResult. A 200 has its body data remapped through Gson
 * into a DigitalMedicalCardModel.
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
import com.lorvonex.se7etak.model.DigitalMedicalCardModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

suspend fun getDigitalMedicalCard(request: NetworkManagerHolder): Resource<DigitalMedicalCardModel> {
    // This sits outside the try, so anything it throws reaches the caller instead of becoming an
    // ErrorResult.
    request.networkManager.updateHeaders()
    try {
        val api: MedicalCardApi = ApiClient.retrofit.create(MedicalCardApi::class.java)
        val response = api.getMedicalCard(request.networkManager.headers)
        // Only 200 and 400 fall through to body handling; for example, a 403 returns the generic
        // something_went_wrong error without reading the body.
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
        // Because of the status filter above, only a 400 reaches this branch.
        if (!response.isSuccessful) {
            var errorResponse = ErrorResponse()
            if (response.errorBody() != null) {
                try {
                    // string() reads the error body; a body that is not a JSON object throws
                    // JSONException and leaves the default ErrorResponse in place.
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
            // The HTTP status and reason phrase overwrite whatever code and detail the parsed body
            // carried.
            errorResponse.code = response.code()
            errorResponse.detail = response.message()
            // ErrorResponse is thrown rather than returned, so the catch below produces an
            // ErrorResult from its message, or from something_went_wrong when that message is
            // null.
            throw errorResponse
        } else {
            val baseResponse = BaseResponse<DigitalMedicalCardModel>()
            // The body's data is written to a JSON tree with a default Gson and read back as
            // DigitalMedicalCardModel, so its JSON field names decide which model fields get
            // filled.
            baseResponse.data = gson.run {
                fromJson(
                    Gson().toJsonTree(response.body()?.data),
                    DigitalMedicalCardModel::class.java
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
        // Every Throwable except cancellation ends as an ErrorResult, including the ErrorResponse
        // thrown for a 400.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                // Any HttpException raised by the call is reported with the localized
                // network_error text rather than its own message.
                return Resource.ErrorResult(
                    ApiError.Error(
                        message = LocalizationManager.instance.getString(
                            R.string.network_error
                        )
                    )
                )
            }
            is UnknownHostException -> {
                // UnknownHostException, thrown when the host name cannot be resolved, is reported
                // with the localized no_internet text.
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
