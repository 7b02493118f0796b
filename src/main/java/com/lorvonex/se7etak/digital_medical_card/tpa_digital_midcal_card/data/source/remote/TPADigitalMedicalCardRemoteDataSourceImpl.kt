/*
 * Fetches a TPA digital medical card and TPA insurance details through Retrofit's InsuranceApi and
 * returns each result as a Resource. Both public methods follow the same path: refresh the
 * headers, make the call, then branch on the HTTP status code. For a 200 response, parseResponse
 * rebuilds the body's data as the requested model class; for a 400 response, it throws an
 * ErrorResponse built from the error body. Exceptions thrown along the way go to errorResource,
 * which picks a localized message.
 */
package com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.source.remote

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.model.DigitalMedicalCardModel
import com.lorvonex.se7etak.model.InsuranceDetailsModel
import app.network2.ApiClient
import app.common.LocalizationManager
import app.result.Resource
import errors.ApiError
import insurance.api.InsuranceApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches TPA card and insurance data and turns every outcome, including thrown exceptions other
 * than coroutine cancellation, into a Resource.
 */
class TPADigitalMedicalCardRemoteDataSourceImpl(private val networkManager: NetworkManager) {

    suspend fun getDigitalMedicalCard(): Resource<DigitalMedicalCardModel?> {
        // Runs before headers is read on the next line, so the request is sent with the headers as
        // updated here.
        networkManager.updateHeaders()

        val response = try {
            ApiClient.retrofit.create(InsuranceApi::class.java).getMedicalCard(networkManager.headers)
        } catch (e: Throwable) {
            // Returning here means the status-code branch below only ever runs with a real
            // response in hand.
            return errorResource(e)
        }

        return try {
            when (response.code()) {
                200 -> {
                    val baseResponse = try {
                        // A 200 response is successful, so this returns data. The data can be null
                        // when the body or its data field is null, which is why the result type is
                        // nullable.
                        parseResponse(response, DigitalMedicalCardModel::class.java)
                    } catch (e: Exception) {
                        // The rethrown exception, such as a Gson parse failure, is caught by the
                        // outer catch and turned into an error Resource by errorResource.
                        throw e
                    }
                    Resource.SuccessResult(baseResponse.data)
                }

                400 -> {
                    val errorResponse = try {
                        // A 400 response is unsuccessful, so parseResponse throws an ErrorResponse
                        // here, and the catch below produces the result.
                        parseResponse(response, DigitalMedicalCardModel::class.java)
                    } catch (e: ErrorResponse) {
                        // This return leaves the whole function, not just the when branch. It uses
                        // the server's message if it has one, otherwise the generic
                        // something_went_wrong text, and always reports code 400.
                        return Resource.ErrorResult(
                            ApiError.Error(
                                e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                                code = 400
                            )
                        )
                    } catch (e: Exception) {
                        throw e
                    }
                    Resource.ErrorResult(
                        ApiError.Error(
                            errorResponse.message
                                ?: errorResponse.errorList.getOrNull(0)?.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            code = 400
                        )
                    )
                }

                401 -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }

                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }

                500 -> {
                    Resource.ErrorResult(ApiError.ServerError)
                }

                else -> {
                    // Any status not listed above lands here with a null code. For example, 201,
                    // 403 and 404 all give the generic message.
                    Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.something_went_wrong), null))
                }
            }

        } catch (e: Throwable) {
            // Catches anything thrown inside the when, including exceptions rethrown from
            // parseResponse.
            errorResource(e)
        }
    }

    /**
     * Same flow as getDigitalMedicalCard, but calls getInsuranceDetails and maps the data to
     * InsuranceDetailsModel.
     */
    suspend fun getTpaInsuranceDetails(): Resource<InsuranceDetailsModel?> {
        networkManager.updateHeaders()

        val response = try {
            ApiClient.retrofit.create(InsuranceApi::class.java).getInsuranceDetails(networkManager.headers)
        } catch (e: Throwable) {
            return errorResource(e)
        }

        return try {
            when (response.code()) {
                200 -> {
                    val baseResponse = try {
                        // Gives the nullable data of a successful response, or throws an exception
                        // that the outer catch hands to errorResource.
                        parseResponse(response, InsuranceDetailsModel::class.java)
                    } catch (e: Exception) {
                        throw e
                    }
                    Resource.SuccessResult(baseResponse.data)
                }

                400 -> {
                    val errorResponse = try {
                        // For a 400 response, this throws ErrorResponse, which is handled by the
                        // catch directly below.
                        parseResponse(response, InsuranceDetailsModel::class.java)
                    } catch (e: ErrorResponse) {
                        return Resource.ErrorResult(
                            ApiError.Error(
                                e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                                code = 400
                            )
                        )
                    } catch (e: Exception) {
                        throw e
                    }
                    Resource.ErrorResult(
                        ApiError.Error(
                            errorResponse.message
                                ?: errorResponse.errorList.getOrNull(0)?.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            code = 400
                        )
                    )
                }

                401 -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }

                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }

                500 -> {
                    Resource.ErrorResult(ApiError.ServerError)
                }

                else -> {
                    // Every status other than 200, 400, 401, 429 and 500 gets the generic message
                    // with a null code.
                    Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.something_went_wrong), null))
                }
            }

        } catch (e: Throwable) {
            errorResource(e)
        }
    }

    // Throws an ErrorResponse for unsuccessful responses, otherwise re-maps the body's data to the given class.
    private fun <T> parseResponse(response: Response<*>, dataClass: Class<T>): BaseResponse<T> {
        val gson = GsonBuilder().serializeNulls().create()
        // Any status outside 2xx takes this branch and always ends in a throw. It never returns a
        // BaseResponse.
        if (!response.isSuccessful) {
            var errorResponse = ErrorResponse()
            if (response.errorBody() != null) {
                try {
                    // The error body is read once as a string. JSONObject checks that it is a JSON
                    // object; if it is not, a JSONException leaves the empty default ErrorResponse
                    // in place.
                    val json = JSONObject(response.errorBody()!!.string())
                    try {
                        // Gson maps the JSON fields onto ErrorResponse. A null result, or an
                        // IllegalStateException, keeps the default instead.
                        val parsedError: ErrorResponse? = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                        if (parsedError != null) {
                            errorResponse = parsedError
                        }
                    } catch (e: IllegalStateException) {
                        // keep the default error response
                    }
                } catch (e: JSONException) {
                    // keep the default error response
                }
            }
            // The status code and the HTTP status message are set whether or not the body parsed,
            // and they overwrite any parsed code or detail.
            errorResponse.code = response.code()
            errorResponse.detail = response.message()
            throw errorResponse
        }
        val baseResponse = BaseResponse<T>()
        // The body is cast to BaseResponse with an unknown type argument, so its data has no
        // concrete type at this point.
        val body = response.body() as BaseResponse<*>?
        baseResponse.data = gson.fromJson(Gson().toJson(body?.data), dataClass)
        // The returned BaseResponse is new, and only data is copied into it from the body. The
        // other body fields are not carried over.
        return baseResponse
    }

    /**
     * Maps exceptions to user-facing errors. HttpException gives network_error and
     * UnknownHostException gives no_internet. Coroutine cancellation is rethrown.
     */
    private fun <T> errorResource(e: Throwable): Resource<T> {
        val error = when (e) {
            is CancellationException -> throw e
            is HttpException -> {
                val message: String = LocalizationManager.instance.getString(R.string.network_error)
                // The status code is not kept here; only the localized network_error text is
                // passed on.
                ApiError.Error(message, null)
            }

            is UnknownHostException -> {
                ApiError.Error(LocalizationManager.instance.getString(R.string.no_internet), null)
            }

            else -> {
                // Uses the exception's own message, for example a JSON syntax error, and falls
                // back to the generic text only when that message is null.
                ApiError.Error(e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), null)
            }
        }
        // T is free because only an ErrorResult is built, so both public methods can share this
        // helper.
        return Resource.ErrorResult(error)
    }
}
