/*
 * Fetches and updates personal info over Retrofit and turns each HTTP outcome into a Resource
 * instead of letting it escape. Both public methods follow the same path on the IO dispatcher:
 * refresh the network manager's headers, build the PersonalInfoApi from ApiClient, make the call
 * with those headers, then branch on the status code. A 200 re-parses the body's data into
 * PersonalInfoModel, and a 400 reads the error body into an ErrorResponse for its message. 401,
 * 429 and 500 map to fixed ApiError values, and other codes and thrown exceptions become localized
 * error text. No state is kept between calls beyond the injected NetworkManager.
 */
package com.lorvonex.se7etak.emr.personalinfo.data.source.remote_data_source

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.common.LocalizationManager
import errors.ApiError
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.network.api.PersonalInfoApi
import personalinfo.PersonalInfoRemoteDataSource
import app.result.Resource
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Implements PersonalInfoRemoteDataSource; the NetworkManager is its only dependency and supplies
 * the headers for every request.
 */
class PersonalInfoRemoteDataSourceImpl(
    private val networkManager: NetworkManager
) : PersonalInfoRemoteDataSource {

    /**
     * 200 parses the body's data into a SuccessResult. 401, 429 and 500 map to fixed ApiError
     * values. 400 builds an ErrorResponse and maps it to an error with code 400. Any other code gives
     * a generic localized error.
     */
    override suspend fun getPersonalInfo(): Resource<PersonalInfoModel> =
        withContext(Dispatchers.IO) {
            // Runs before networkManager.headers is read for the call below, so the request
            // carries the headers as they stand after this update.
            networkManager.updateHeaders()

            try {
                // The API call returns a Response, so non-2xx statuses come back here as codes
                // handled by the when below rather than as exceptions; transport failures and
                // parse errors reach the outer catch instead.
                val response = ApiClient.getRetrofit ()
                    .create(PersonalInfoApi::class.java)
                    .getPersonalInfo(networkManager.headers)

                // Each status maps to one result: for example a 404 matches no branch and yields
                // the generic something_went_wrong text with a null code, while a 429 gives
                // TooManyRequests.
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val item = try {
                            val gson = GsonBuilder().serializeNulls().create()
                            if (!response.isSuccessful) {
                                // Build the error from the error body, falling back to an empty one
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
                                            // keep the fallback error response
                                        }
                                    } catch (e: JSONException) {
                                        // error body is not valid JSON
                                    }
                                }
                                errorResponse.code = response.code()
                                errorResponse.detail = response.message()
                                throw errorResponse
                            }
                            val result = BaseResponse<PersonalInfoModel>()
                            // The body's data is written back to JSON with a plain Gson and read
                            // again as PersonalInfoModel, which converts whatever shape data was
                            // parsed into; if the body or its data is null, toJson gives "null"
                            // and fromJson returns null, so the success result then carries null
                            // data.
                            result.data = gson.fromJson(Gson().toJson(response.body()?.data), PersonalInfoModel::class.java)
                            result
                        } catch (e: Exception) {
                            throw e
                        }
                        // Only data is taken from the BaseResponse built above; the wrapper itself
                        // is not passed on.
                        Resource.SuccessResult(item.data)
                    }
                    // 401 returns the fixed Unauthorized value without reading the error body.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(ApiError.Unauthorized)
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        val err = try {
                            val gson = GsonBuilder().serializeNulls().create()
                            // A 400 is never isSuccessful, so this always throws the
                            // ErrorResponse, and the catch below maps it with code 400 using its
                            // message, its error list or the fallback string.
                            if (!response.isSuccessful) {
                                // Build the error from the error body, falling back to an empty one
                                var errorResponse = ErrorResponse()
                                if (response.errorBody() != null) {
                                    try {
                                        // string() reads the whole error body; JSONObject accepts
                                        // only a JSON object, so a body such as an HTML page
                                        // throws JSONException and the empty ErrorResponse is
                                        // kept.
                                        val json = JSONObject(response.errorBody()!!.string())
                                        try {
                                            // The text is re-serialized from the JSONObject and
                                            // mapped by Gson onto ErrorResponse; a null result
                                            // leaves the fallback in place.
                                            val parsedError = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                                            if (parsedError != null) {
                                                errorResponse = parsedError
                                            }
                                        } catch (e: IllegalStateException) {
                                            // keep the fallback error response
                                        }
                                    } catch (e: JSONException) {
                                        // error body is not valid JSON
                                    }
                                }
                                // Code and detail are set from the HTTP status and reason phrase,
                                // overwriting whatever the body supplied; the mapping below reads
                                // message and errorList, not these two fields.
                                errorResponse.code = response.code()
                                errorResponse.detail = response.message()
                                throw errorResponse
                            }
                            val result = BaseResponse<PersonalInfoModel>()
                            result.data = gson.fromJson(Gson().toJson(response.body()?.data), PersonalInfoModel::class.java)
                            result
                        } catch (e: ErrorResponse) {
                            // Picks the first non-null text: the error's own message, then the
                            // first errorList entry's message, then the localized fallback; e.g.
                            // no message and an errorList whose first entry says "Name is
                            // required" yields that text with code 400.
                            val message = e.message
                                ?: e.errorList.getOrNull(0)?.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                            // return@withContext leaves the whole withContext block at once, so
                            // the code after this try is not reached on this path.
                            return@withContext Resource.ErrorResult(ApiError.Error(message, HttpURLConnection.HTTP_BAD_REQUEST))
                        } catch (e: Exception) {
                            throw e
                        }
                        val message = err.message
                            ?: err.errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(ApiError.Error(message, HttpURLConnection.HTTP_BAD_REQUEST))
                    }
                    // HttpURLConnection has no named constant for 429, hence the literal.
                    429 -> Resource.ErrorResult(ApiError.TooManyRequests)
                    // Only 500 maps to ServerError; other 5xx codes such as 503 fall through to
                    // the generic branch.
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(ApiError.ServerError)
                    else -> Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.something_went_wrong), null))
                }
            } catch (e: Throwable) {
                // Catches any Throwable from the call or the parsing: HttpException gives the
                // network_error text, UnknownHostException (host name not resolvable, as when
                // offline) gives no_internet, and anything else shows its own message, e.g. an
                // exception with message "timeout" is shown as "timeout", with
                // something_went_wrong when the message is null.
                when (e) {
                    is HttpException -> Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error), null))
                    is UnknownHostException -> Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet), null))
                    else -> Resource.ErrorResult(ApiError.Error(
                        e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), null))
                }
            }
        }

    /**
     * Sends the updates map as given together with the refreshed headers and maps the response the
     * same way getPersonalInfo does; on 200 the result is the model parsed from the response's
     * data, not the map that was sent.
     */
    override suspend fun updatePersonalInfo(updates: Map<String, Any>): Resource<PersonalInfoModel> =
        withContext(Dispatchers.IO) {
            // Same ordering as in getPersonalInfo: headers are refreshed before they are read for
            // the request.
            networkManager.updateHeaders()

            try {
                val response = ApiClient.getRetrofit ()
                    .create(PersonalInfoApi::class.java)
                    .updatePersonalInfo(networkManager.headers, updates)

                // These status branches mirror getPersonalInfo; a change to one mapping needs the
                // same change here to keep reads and updates consistent.
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val item = try {
                            val gson = GsonBuilder().serializeNulls().create()
                            if (!response.isSuccessful) {
                                // Build the error from the error body, falling back to an empty one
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
                                            // keep the fallback error response
                                        }
                                    } catch (e: JSONException) {
                                        // error body is not valid JSON
                                    }
                                }
                                errorResponse.code = response.code()
                                errorResponse.detail = response.message()
                                throw errorResponse
                            }
                            val result = BaseResponse<PersonalInfoModel>()
                            // Same data round trip as for reads: the update response's data is
                            // re-parsed as PersonalInfoModel, and null data gives a success
                            // carrying null.
                            result.data = gson.fromJson(Gson().toJson(response.body()?.data), PersonalInfoModel::class.java)
                            result
                        } catch (e: Exception) {
                            throw e
                        }
                        Resource.SuccessResult(item.data)
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.ErrorResult(ApiError.Unauthorized)
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        val err = try {
                            val gson = GsonBuilder().serializeNulls().create()
                            if (!response.isSuccessful) {
                                // Build the error from the error body, falling back to an empty one
                                var errorResponse = ErrorResponse()
                                if (response.errorBody() != null) {
                                    try {
                                        // The 400 error body is read and parsed as for reads; a
                                        // body that is not a JSON object keeps the empty
                                        // ErrorResponse, and the text chain below then decides the
                                        // message.
                                        val json = JSONObject(response.errorBody()!!.string())
                                        try {
                                            val parsedError = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                                            if (parsedError != null) {
                                                errorResponse = parsedError
                                            }
                                        } catch (e: IllegalStateException) {
                                            // keep the fallback error response
                                        }
                                    } catch (e: JSONException) {
                                        // error body is not valid JSON
                                    }
                                }
                                errorResponse.code = response.code()
                                errorResponse.detail = response.message()
                                throw errorResponse
                            }
                            val result = BaseResponse<PersonalInfoModel>()
                            result.data = gson.fromJson(Gson().toJson(response.body()?.data), PersonalInfoModel::class.java)
                            result
                        } catch (e: ErrorResponse) {
                            // Same three-step text choice as for reads, reported with code 400.
                            val message = e.message
                                ?: e.errorList.getOrNull(0)?.message
                                ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                            return@withContext Resource.ErrorResult(ApiError.Error(message, HttpURLConnection.HTTP_BAD_REQUEST))
                        } catch (e: Exception) {
                            throw e
                        }
                        val message = err.message
                            ?: err.errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(ApiError.Error(message, HttpURLConnection.HTTP_BAD_REQUEST))
                    }
                    // 429 and 500 read no body and map to fixed values.
                    429 -> Resource.ErrorResult(ApiError.TooManyRequests)
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> Resource.ErrorResult(ApiError.ServerError)
                    else -> Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.something_went_wrong), null))
                }
            } catch (e: Throwable) {
                // Transport and parse failures during the update map to the same localized texts
                // as for reads.
                when (e) {
                    is HttpException -> Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error), null))
                    is UnknownHostException -> Resource.ErrorResult(ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet), null))
                    else -> Resource.ErrorResult(ApiError.Error(
                        e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), null))
                }
            }
        }
}
