/*
 * Sends HTTP requests through a Retrofit ApiService and turns the JSON replies into BaseResponse
 * objects, or throws an ErrorResponse when the status is not successful. All seven request methods
 * follow the same path: updateHeaders refreshes the shared headers map, the map is copied, and the
 * call then runs on Dispatchers.IO before its Response goes to parseResponse. The shared state is
 * the headers map, which starts with only Accept and gets its other entries from updateHeaders.
 * userPref and remoteConfigManager must be assigned before the first request, because
 * updateHeaders reads both.
 */
package com.lorvonex.core.network.network

import app.network2.ApiClient
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import app.common.CryptoUtils
import app.common.LocalizationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import app.network3.ApiService
import app.session.UserSession

class NetworkManager {
    /**
     * Shared across calls and changed by every updateHeaders, so requests send a copy rather than
     * this map itself.
     */
    val headers =
        object : HashMap<String, String>() {
            init {
                put("Accept", "application/json")
            }
        }

    /**
     * Read first in updateHeaders, so a request made before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userPref: UserSession

    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * params are sent as query values, and an empty default map adds none; the JSON data field is
     * parsed into responseType.
     */
    suspend fun <T> getRequest(
        url: String,
        params: Map<String, Any> = HashMap(),
        responseType: Class<T>,
    ): BaseResponse<T> {
        updateHeaders()
        // A copy is sent, taken on the caller's thread: calls run side by side (the programs
        // landing) and the next call's updateHeaders changes the shared map meanwhile.
        val sent = HashMap(headers)
        // The service is created anew for each call, and both the blocking call and parseResponse
        // run here off the caller's thread.
        return withContext(Dispatchers.IO) {
            parseResponse(
                ApiClient.getRetrofit().create(ApiService::class.java).getWithQuery(url, sent, params),
                responseType,
            )
        }
    }

    /**
     * With resetPassword set, Authorization carries the stored reset token instead of the session
     * access token.
     */
    suspend fun <T> postRequest(
        url: String,
        params: Map<String, Any> = HashMap(),
        responseType: Class<T>,
        resetPassword: Boolean = false,
    ): BaseResponse<T> {
        updateHeaders(resetPassword)
        val sent = HashMap(headers)
        return withContext(Dispatchers.IO) {
            parseResponse(
                ApiClient.getRetrofit().create(ApiService::class.java).postForm(url, sent, params),
                responseType,
            )
        }
    }

    suspend fun <T> putRequest(
        url: String,
        params: Map<String, Any> = HashMap(),
        responseType: Class<T>,
        resetPassword: Boolean = false,
    ): BaseResponse<T> {
        updateHeaders(resetPassword)
        val sent = HashMap(headers)
        return withContext(Dispatchers.IO) {
            parseResponse(
                ApiClient.getRetrofit().create(ApiService::class.java).putForm(url, sent, params),
                responseType,
            )
        }
    }

    suspend fun <T> deleteRequest(
        url: String,
        params: Map<String, Any> = HashMap(),
        responseType: Class<T>,
    ): BaseResponse<T> {
        updateHeaders()
        val sent = HashMap(headers)
        return withContext(Dispatchers.IO) {
            parseResponse(
                ApiClient.getRetrofit().create(ApiService::class.java).deleteWithQuery(url, sent, params),
                responseType,
            )
        }
    }

    /**
     * This overload takes named RequestBody fields and a list of parts, while the next takes
     * untyped field values and a single part.
     */
    suspend fun <T> postMultiPart(
        url: String,
        body: Map<String, RequestBody>,
        parts: List<MultipartBody.Part>,
        responseType: Class<T>,
    ): BaseResponse<T> {
        updateHeaders()
        val sent = HashMap(headers)
        return withContext(Dispatchers.IO) {
            parseResponse(
                ApiClient.getRetrofit().create(ApiService::class.java)
                    .postMultipartBodies(url, sent, body, parts),
                responseType,
            )
        }
    }

    suspend fun <T> postMultiPart(
        url: String,
        body: Map<String, Any?> = HashMap(),
        part: MultipartBody.Part,
        responseType: Class<T>,
    ): BaseResponse<T> {
        updateHeaders()
        val sent = HashMap(headers)
        return withContext(Dispatchers.IO) {
            parseResponse(
                ApiClient.getRetrofit().create(ApiService::class.java)
                    .postMultipartWithParts(url, sent, body, part),
                responseType,
            )
        }
    }

    suspend fun <T> putMultiPart(
        url: String,
        body: Map<String, RequestBody>,
        parts: List<MultipartBody.Part>,
        responseType: Class<T>,
    ): BaseResponse<T> {
        updateHeaders()
        val sent = HashMap(headers)
        return withContext(Dispatchers.IO) {
            parseResponse(
                ApiClient.getRetrofit().create(ApiService::class.java)
                    .putMultipartBodies(url, sent, body, parts),
                responseType,
            )
        }
    }

    /**
     * Sets Authorization, Accept-Language and the two encrypted entries on the shared map; callers
     * copy the map right after this returns.
     */
    fun updateHeaders(resetPassword: Boolean = false) {
        val token: String? =
            if (resetPassword) {
                userPref.preferences.getString("reset_password_access_token", null)
            } else {
                userPref.accessToken
            }
        // A null token removes Authorization, so a header left by an earlier signed-in call is not
        // sent again; a token "abc" gives "Bearer abc".
        if (token != null) {
            headers["Authorization"] = "Bearer $token"
        } else {
            headers.remove("Authorization")
        }

        headers["Accept-Language"] = LocalizationManager.instance.language
        if (headers["value-One"] != null) {
            headers.remove("value-One")
        }
        // Encrypted again on every call from remote-config values, and line breaks are stripped
        // because OkHttp rejects header values that contain them.
        headers["value-One"] =
            CryptoUtils.encrypt(
                remoteConfigManager.getHeaderValueOne(),
                remoteConfigManager.getEncryptionKey(),
            ).replace("\n", "")
        if (headers["value-Two"] != null) {
            headers.remove("value-Two")
        }
        // Uses the same remote-config key as value-One, here encrypting the device id.
        headers["value-Two"] = CryptoUtils.encrypt(userPref.deviceId, remoteConfigManager.getEncryptionKey()).replace("\n", "")
    }

    companion object {
        /**
         * Maps a successful response to a [BaseResponse]; an unsuccessful one is thrown as an [ErrorResponse].
         */
        private fun <T> parseResponse(
            httpResponse: Response<JsonElement>,
            responseType: Class<T>,
        ): BaseResponse<T> {
            try {
                // Lenient parsing applies only to the data field; the error path uses a default
                // Gson.
                val gson = GsonBuilder().setLenient().create()
                if (httpResponse.isSuccessful) {
                    val response: BaseResponse<T> = BaseResponse()
                    // A successful reply must carry a body that is a JSON object, otherwise
                    // asJsonObject throws IllegalStateException and it propagates to the caller.
                    val body = httpResponse.body()!!
                    // message is copied only when present and non-null, so otherwise BaseResponse
                    // keeps its default.
                    if (body.asJsonObject.has("message") && !body.asJsonObject.get("message").isJsonNull) {
                        response.message = body.asJsonObject.get("message").asString
                    }
                    val dataJson = body.asJsonObject.get("data")
                    // If data is absent, get returns null and Gson maps a null element to null
                    // data.
                    response.data = gson.fromJson<T>(dataJson, responseType)
                    return response
                } else {
                    // Stays the default when the error body is missing, is not JSON, or fails Gson
                    // mapping.
                    var responseObject = ErrorResponse()
                    if (httpResponse.errorBody() != null) {
                        try {
                            // string() consumes the error body, so it can be read only once here.
                            val jsonObject = JSONObject(httpResponse.errorBody()!!.string())
                            try {
                                responseObject =
                                    Gson().fromJson(
                                        jsonObject.toString(),
                                        ErrorResponse::class.java,
                                    ) ?: ErrorResponse()
                            } catch (e: IllegalStateException) {
                                // keep the default error response
                            }
                        } catch (e: JSONException) {
                            // error body is not JSON; keep the default error response
                        }
                    }
                    // code and detail always come from the HTTP status line, overriding any values
                    // parsed from the body; a 404 gives code 404.
                    responseObject.code = httpResponse.code()
                    responseObject.detail = httpResponse.message()
                    // ErrorResponse is a Throwable, so callers of the request methods receive
                    // failures as exceptions rather than as a returned value.
                    throw responseObject
                }
            } catch (e: Exception) {
                throw e
            }
        }
    }
}
