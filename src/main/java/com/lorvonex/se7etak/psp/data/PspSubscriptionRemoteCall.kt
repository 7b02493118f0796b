/*
 * Sends a PSP subscription as a multipart request and turns the outcome into a Resource. invoke
 * refreshes the provider's network headers and gathers any attached files into form parts. It then
 * calls the Retrofit API with those headers, the payload's own request parts and the files.
 * handleResponse picks the result from the HTTP status code: 200 gives a success carrying
 * re-parsed flag data, and the other listed codes map to specific ApiError values. parseErrorBody
 * supplies the 400 message.
 */
package com.lorvonex.se7etak.psp.data

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionPayload
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import errors.ApiError
import retrofit2.Response as ApiResponse
import java.net.UnknownHostException
import app.common.LocalizationManager
import app.psp.subscription.toRequestParts
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import org.json.JSONObject
import app.network2.ApiClient
import app.result.Resource
import retrofit2.HttpException
import subscription.PspApiProvider
import subscription.PspSubscriptionApi
import kotlin.coroutines.cancellation.CancellationException

class PspSubscriptionRemoteCall(
    private val provider: PspApiProvider,
    private val payload: PSPSubscriptionPayload
) {

    suspend operator fun invoke(): Resource<Any?> {

        // This runs before the call below, which reads provider.networkManager.headers.
        provider.networkManager.updateHeaders()

        // Parts are added in a fixed order: rxFile, then each nationalIdFiles entry, then each
        // medicalReportsFiles entry. A null file or list adds nothing.
        val fileParts = mutableListOf<MultipartBody.Part>()

        payload.rxFile?.let {
            fileParts.add(
                MultipartBody.Part.createFormData(
                    "rxFile",
                    it.name,
                    it.asRequestBody(MultipartBody.FORM)
                )
            )
        }

        // Each file becomes its own part under the same field name, and an empty list adds none.
        payload.nationalIdFiles?.forEach {
            fileParts.add(
                MultipartBody.Part.createFormData(
                    "nationalIdFiles",
                    it.name,
                    it.asRequestBody(MultipartBody.FORM)
                )
            )
        }

        payload.medicalReportsFiles?.forEach {
            fileParts.add(
                MultipartBody.Part.createFormData(
                    "medicalReportsFiles",
                    it.name,
                    it.asRequestBody(MultipartBody.FORM)
                )
            )
        }

        return try {

            // Building the client sits inside the try, so failures here also become error results
            // instead of propagating.
            val api = ApiClient.getRetrofit().create(
                PspSubscriptionApi::class.java
            )

            val response = api.subscribeToPsp(
                provider.networkManager.headers,
                payload.toRequestParts(),
                fileParts
            )

            // Because the API returns a Response, a non-2xx status arrives here as a value rather
            // than an HttpException, so its code is matched below.
            handleResponse(response)

        } catch (t: Throwable) {
            // Failures other than cancellation become error results, so this call throws to the
            // caller only when cancelled.
            when (t) {

                is CancellationException -> throw t

                is HttpException -> {
                    Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error), null))
                }

                is UnknownHostException -> {
                    Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet), null))
                }

                else -> {
                    Resource.ErrorResult(
                        ApiError.Error(
                            t.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        }
    }

    /* ---------------- RESPONSE HANDLING ---------------- */

    private fun handleResponse(
        m: ApiResponse<BaseResponse<Any?>>
    ): Resource<Any?> {

        // Only the listed codes get special handling. For example, a 403 or 502 falls to else and
        // yields the generic something_went_wrong error with a null code.
        return when (m.code()) {

            200 -> Resource.SuccessResult(parseFlag(m).data)
            401 -> Resource.ErrorResult(ApiError.Unauthorized)

            // The message is the body's top-level message, else the first errorList entry's
            // message, else the generic string. For example, no message and errorList [{message:
            // "Invalid ID"}] gives "Invalid ID".
            400 -> {
                val response = parseErrorBody(m)
                Resource.ErrorResult(
                    ApiError.Error(
                        message = response.message ?: response.errorList.getOrNull(0)?.message
                        ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        code = 400
                    )
                )
            }

            429 -> Resource.ErrorResult(ApiError.TooManyRequests)

            500 -> Resource.ErrorResult(ApiError.ServerError2)

            else -> Resource.ErrorResult(
                ApiError.Error(
                    LocalizationManager.instance.getString(R.string.something_went_wrong),
                    null
                )
            )
        }
    }

    // Re-serializes the body's data and reads it back as a FlagResponse; throws the parsed error body on failure.
    private fun parseFlag(apiResponse: ApiResponse<BaseResponse<Any?>>): BaseResponse<FlagResponse> {
        val gson = GsonBuilder().serializeNulls().create()

        if (!apiResponse.isSuccessful()) {
            throw parseErrorBody(apiResponse)
        }

        // A fresh BaseResponse is built, so only data is carried over from the server's body and
        // its other fields keep their defaults.
        val response = BaseResponse<FlagResponse>()
        // Null data serializes to JSON null, which reads back as a null FlagResponse.
        val data = gson.fromJson(Gson().toJson(apiResponse.body()?.data),
            FlagResponse::class.java)
        response.data = data

        return response
    }

    private fun parseErrorBody(apiResponse: ApiResponse<*>): ErrorResponse {
        // Starting from an empty ErrorResponse means a missing or unparsable body still returns an
        // object with code and detail set.
        var error = ErrorResponse()

        if (apiResponse.errorBody() != null) {
            // string() consumes the body. Non-JSON text makes JSONObject throw JSONException,
            // which the empty catch below swallows, keeping the empty error.
            try {
                val errorResponse =
                    JSONObject(apiResponse.errorBody()!!.string())

                // If Gson throws IllegalStateException or returns null, an empty ErrorResponse is
                // used instead.
                error = try {
                    Gson().fromJson(
                        errorResponse.toString(),
                        ErrorResponse::class.java
                    ) ?: ErrorResponse()
                } catch (e: IllegalStateException) {
                    ErrorResponse()
                }

            } catch (jsonException: JSONException) { }
        }

        // The status code and HTTP status message always overwrite any values the body supplied.
        error.code = apiResponse.code()
        error.detail = apiResponse.message()
        return error
    }
}
