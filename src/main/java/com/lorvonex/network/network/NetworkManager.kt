/*
 * Sends GET, POST, PUT, DELETE and multipart requests through an ApiService built from the
 * Retrofit instance, and turns each JsonElement reply into an ApiResponse. Each public call first
 * refreshes the shared headers from the stored token and current language. It then runs the
 * request and parsing on the IO dispatcher. Both retrofit and userPref are lateinit, so they must
 * be assigned before the first request. A non-successful HTTP reply is thrown as an ErrorResponse
 * that carries the status code and message.
 */
package com.lorvonex.network.network

import com.lorvonex.network.model.response.ErrorResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.internal.Primitives
import com.google.gson.internal.bind.JsonTreeReader
import retrofit2.Response
import retrofit2.Retrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import app.core.network.model.response.ApiResponse
import app.core.network.api.ApiService
import app.core.data.prefs.UserPreferences
import app.common.LocalizationManager
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class NetworkManager {
    lateinit var retrofit: Retrofit

    /**
     * A single concurrent map is shared by every request and rewritten by updateHeaders, so
     * overlapping calls all send its latest contents; it starts with only the JSON Accept header.
     */
    val headers: MutableMap<String, String> = object : ConcurrentHashMap<String, String>() {
        init {
            put("Accept", "application/json")
        }
    }

    lateinit var userPref: UserPreferences
    /**
     * For a successful reply, the body must be non-null or the !! throws, and it must be a JSON
     * object or asJsonObject throws; "data" is decoded with a lenient Gson into clazz.
     */
    private fun <T> parseResponse(response: Response<JsonElement>, clazz: Class<T>): ApiResponse<T> {
        val gson = GsonBuilder().setLenient().create()
        if (!response.isSuccessful) throw (if (response.errorBody() != null) {
            try {
                // string() consumes the error body, so it can be read only once here.
                val errorJson = response.errorBody()!!.string()
                // Error text that is not a JSON object throws JSONException, which falls back to
                // an empty ErrorResponse below.
                val obj = JSONObject(errorJson)
                val errorResponse: ErrorResponse? = try {
                    Gson().fromJson(
                        obj.toString(),
                        com.lorvonex.network.model.response.ErrorResponse::class.java
                    )
                } catch (ex: IllegalStateException) {
                    ErrorResponse()
                } catch (ex: JsonParseException) {
                    ErrorResponse()
                }
                errorResponse ?: ErrorResponse()
            } catch (exception: JSONException) {
                ErrorResponse()
            }
        } else {
            ErrorResponse()
        }).apply {
            // The status code and reason phrase from the raw reply overwrite any values parsed
            // from the body.
            this.code = response.raw().code
            this.name = response.raw().message
        }
        val apiResponse = ApiResponse<T>()
        val body = response.body()!!
        // This is true only when "message" is present and not JSON null, so a missing key and
        // "message": null both leave the message unset.
        if (body.asJsonObject.get("message")?.isJsonNull == false)
            apiResponse.message = body.asJsonObject["message"].asString
        apiResponse.data =
            Primitives.wrap(clazz).cast(
                body.asJsonObject["data"]?.run {
                    gson.fromJson<T>(JsonTreeReader(this), clazz)
                }
            )
        return apiResponse

    }

    suspend fun <T> deleteRequest(
        url: String, params: Map<String, Any> = HashMap(), clazz: Class<T>
    ): ApiResponse<T> {
        updateHeaders()
        // updateHeaders already ran on the caller's thread; only the network call and parsing move
        // to IO.
        return withContext(Dispatchers.IO) {
            parseResponse(
                retrofit.create(ApiService::class.java).delete(url, headers, params), clazz
            )
        }
    }

    suspend fun <T> postMultiPart(
        url: String, params: Map<String, Any> = HashMap(), part: MultipartBody.Part?, clazz: Class<T>
    ): ApiResponse<T> {
        updateHeaders()
        return withContext(Dispatchers.IO) {
            parseResponse(
                retrofit.create(ApiService::class.java).postMultiPart(url, headers, params, part), clazz
            )
        }
    }

    suspend fun <T> getRequest(
        url: String, params: Map<String, Any> = HashMap(), clazz: Class<T>
    ): ApiResponse<T> {
        updateHeaders()
        return withContext(Dispatchers.IO) {
            parseResponse(
                retrofit.create(ApiService::class.java).get(
                    url,
                    headers,
                    params
                ), clazz
            )
        }
    }

    suspend fun <T> postRequest(
        url: String, params: Map<String, Any>, clazz: Class<T>
    ): ApiResponse<T> {
        updateHeaders()
        return withContext(Dispatchers.IO) {
            parseResponse(
                retrofit.create(ApiService::class.java).post(url, headers, params),
                clazz
            )
        }
    }

    suspend fun <T> putRequest(
        url: String, params: Map<String, Any>, clazz: Class<T>
    ): ApiResponse<T> {
        updateHeaders()
        return withContext(Dispatchers.IO) {
            parseResponse(
                retrofit.create(ApiService::class.java).put(url, headers, params),
                clazz
            )
        }
    }

    /**
     * When there is no token, removing Authorization stops an earlier token from being sent again
     * on later requests.
     */
    fun updateHeaders() {
        val token = userPref.getToken()
        if (token != null) {
            headers["Authorization"] = "Bearer $token"
        } else
            headers.remove("Authorization")
        headers["Accept-Language"] = LocalizationManager.instance.getLanguage()
    }
}
