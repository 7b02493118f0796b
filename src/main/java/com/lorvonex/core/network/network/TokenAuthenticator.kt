/*
 * An OkHttp interceptor that lets calls through only to a fixed set of base URLs and reacts to a
 * 401. On a 401 it tears down the RTC engine and, when the session says a refresh is due, fetches
 * new tokens using encrypted headers. On success it stores the new tokens in the saved session and
 * re-sends the request with a fresh Bearer header, and that retried response replaces the 401. The
 * refresh runs under a lock on the interceptor, so concurrent 401s refresh one after another; the
 * header map and the token fields are shared across calls.
 */
package com.lorvonex.core.network.network

import com.lorvonex.core.network.model.RefreshTokenModel
import com.lorvonex.core.network.model.RefreshTokenServiceImpl
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.common.CryptoUtils
import app.common.LocalizationManager
import app.common.RtcEngineHolder
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.session.UserSession
import store.SessionSaver

class TokenAuthenticator : Interceptor {

    /**
     * Cleared on each 401: when no refresh is due, nothing is checked below and no tokens are
     * replaced.
     */
    var result: retrofit2.Response<JsonElement>? = null
    val refreshTokenService: RefreshTokenServiceImpl = RefreshTokenServiceImpl()
    val remoteConfigManager: RemoteConfigManager = RemoteConfigManager()

    private var token: String = ""
    private var refreshToken: String = ""

    /**
     * An anonymous HashMap subclass filled once at construction, so Accept-Language keeps the
     * language of that moment; the two value headers are added later, on each refresh.
     */
    private val header: MutableMap<String, String> = object : HashMap<String, String>() {
        init {
            put(
                "Accept", "application/json"
            )
            put("Accept-Language", LocalizationManager.instance.getLanguage())
        }
    }

    private val allowedHosts = listOf(
        "https://healthapp-api-development.example/",
        "https://healthapp-api-preproduction.example/",
        "https://api.healthapp.example/",
        "https://healthapp-api-staging.example/"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val userSession = UserSession()
        val request = chain.request()

        // Only requests to one of the allowed hosts may pass.
        val matched = allowedHosts.filter { host ->
            (request.url.toString()).lowercase().startsWith(host.lowercase())
        }
        // When no host matched, require throws IllegalArgumentException before any network call is
        // made.
        require(matched.isNotEmpty()) {
            "Requests to ${request.url.host} are not allowed"
        }
        var response = chain.proceed(request)
        if (response.code == 401) {

            // On every 401 the RTC session is stopped and the engine is destroyed and cleared,
            // even if no refresh follows.
            RtcEngineHolder.engine?.disableVideo()
            RtcEngineHolder.engine?.disableAudio()
            RtcEngineHolder.engine?.leaveChannel()
            RtcEngine.destroy()
            RtcEngineHolder.engine = null
            // Synchronize tasks across threads as necessary...
            synchronized(this) {
                // Handle request operations, map request options

                val map: MutableMap<Request, Response> = HashMap()
                // The map holds only this one request, so the retry loop below re-sends it exactly
                // once.
                map[request] = response

                // Get current authorization token from shared preferences.
                token = (userSession.getAccessToken() as String?).toString()
                // toString() turns a missing model or token into the text null instead of
                // throwing.
                refreshToken = userSession.userModel?.refreshToken.toString()
                val jsonBody = hashMapOf("refreshToken" to refreshToken)
                result = null

                // runBlocking blocks the OkHttp thread until the refresh call returns, and the
                // lock stays held the whole time.
                if (userSession.isRefreshDue) {
                    runBlocking {
                        // If is refresh time due, refresh the token from api.
                        if (header["value-One"] != null) {
                            header.remove("value-One")
                        }
                        // Newlines are stripped from each encrypted value so that it fits on a
                        // single header line.
                        header["value-One"] = CryptoUtils.encrypt(
                            remoteConfigManager.getHeaderValueOne(),
                            remoteConfigManager.getEncryptionKey()
                        ).replace("\n", "")

                        if (header["value-Two"] != null) {
                            header.remove("value-Two")
                        }
                        header["value-Two"] = CryptoUtils.encrypt(
                            userSession.getDeviceId(),
                            remoteConfigManager.getEncryptionKey()
                        ).replace("\n", "")
                        result =
                            refreshTokenService.callRefreshToken(
                                header, jsonBody
                            )
                    }
                }

                // If api call is success, save the token to Shared Preferences
                if (result?.isSuccessful() == true) {
                    // Only the data object of the refresh response is mapped onto
                    // RefreshTokenModel.
                    val data = result?.body()?.asJsonObject?.get("data")
                    val refreshTokenModel =
                        Gson().fromJson(data, RefreshTokenModel::class.java)

                    token = refreshTokenModel.accessToken
                    refreshToken = refreshTokenModel.refreshToken

                    val userModel = userSession.userModel
                    userModel?.accessToken = token
                    userModel?.refreshToken = refreshToken
                    userModel?.hasNewNotification = refreshTokenModel.hasNewNotification
                    userModel?.insuranceType = refreshTokenModel.insuranceType

                    // The model is written back and the request time stamped before saving, so the
                    // saved session has both.
                    userSession.userModel = userModel
                    userSession.saveRequestTime()
                    SessionSaver.save(
                        userSession, userModel
                    )
                    // Perform retry requests serially.
                    for ((key, value) in map) {
                        // The 401 response is closed first, because OkHttp needs the earlier
                        // response closed before the chain proceeds a second time.
                        value.close()
                        // Update token in request and fire retry.
                        response = chain.proceed(
                            key.newBuilder().removeHeader("Authorization")
                                .addHeader("Authorization", "Bearer $token").build()
                        )
                    }
                }
            }
        }
        // This is the retried response after a successful refresh; otherwise it is the original
        // response, including any 401.
        return response
    }
}
