/*
 * Sends the refresh-token request as a form PUT and always hands back a Retrofit Response, so
 * callers test one result type. A host-lookup failure gets a localized message, and any other
 * failure carries the exception's own message.
 */
package com.lorvonex.core.network.model

import app.network3.ApiService
import app.network2.ApiClient
import com.lorvonex.se7etak.R
import com.google.gson.JsonElement
import app.common.LocalizationManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class RefreshTokenServiceImpl {

    /**
     * This API is used to RefreshToken of the current user when access token expires
     */
    suspend fun callRefreshToken(
        headers: Map<String, String>,
        body: Map<String, Any>
    ): Response<JsonElement> {

        // Throws only cancellation: every other Throwable becomes a 400 error response whose JSON
        // body holds one error field.
        return try {
            // A new service proxy is created from ApiClient's Retrofit instance on every call, and
            // the headers and body are passed through unchanged.
            val response = ApiClient.getRetrofit().create(ApiService::class.java)
                .putForm(
                    "api/Patients/RefreshToken",
                    headers,
                    body
                )
            return response
        } catch (e: Throwable) {
            // Handle the exception
            val responseBody = when (e) {
                is CancellationException -> throw e
                is UnknownHostException -> {
                    // UnknownHostException, raised when the host name cannot be resolved, uses the
                    // localized refresh-token error text instead of the exception message.
                    val errorJson = """{"error": "${
                        LocalizationManager.instance.getString(
                            R.string.refresh_token_error_msg
                        )
                    }"}"""
                    errorJson.toResponseBody("application/json".toMediaTypeOrNull())
                }

                else -> {
                    // A null message is embedded as the word null, giving {"error": "null"}.
                    val errorJson = """{"error": "${e.message}"}"""
                    errorJson.toResponseBody("application/json".toMediaTypeOrNull())
                }
            }
            // Every failure gets status 400, so isSuccessful() is false, which is what
            // TokenAuthenticator checks.
            Response.error(400, responseBody)
        }

    }
}
