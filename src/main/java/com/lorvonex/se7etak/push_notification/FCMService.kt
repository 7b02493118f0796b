/*
 * Handles each incoming push data message: it reads title, body, routeName and routeId, may
 * refresh the session tokens, runs the payment callback, and then posts a notification that opens
 * a screen for that route. For routeId 1 it calls the refresh-token endpoint synchronously and
 * keeps the response in tokenResponse. The later persistence step reads that field to copy new
 * tokens into the stored user model. All of this runs on the thread that calls onMessageReceived,
 * which waits at least five seconds before the notification is shown.
 */
package com.lorvonex.se7etak.push_notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.JsonElement
import com.lorvonex.se7etak.choosepaymentmethod.domain.usecase.invoke
import com.lorvonex.core.network.model.RefreshTokenModel
import com.lorvonex.core.network.model.RefreshTokenServiceImpl
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.se7etak.R
import com.google.firebase.messaging.RemoteMessage
import app.common.CryptoUtils
import app.common.LocalizationManager
import javax.inject.Inject
import retrofit2.Response
import com.google.gson.Gson
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigationHelper
import payment.HandlePaymentCallbackUseCase
import store.SessionSaver
import app.push.PushServiceBase
import app.session.UserSession
import user.UpdateRefreshUserUseCase

class FCMService : PushServiceBase() {

    private val refreshTokenService = RefreshTokenServiceImpl()
    private val userStorage = UserSession()

    /**
     * Written inside the blocking section and read after it, so the order of those two steps
     * matters.
     */
    private var tokenResponse: Response<JsonElement>? = null

    /**
     * The injected fields are lateinit, so using them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var handlePaymentCallbackUseCase: HandlePaymentCallbackUseCase

    @Inject
    lateinit var updateRefreshUserUseCase: UpdateRefreshUserUseCase

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title: String = remoteMessage.data["title"] ?: ""
        val body: String = remoteMessage.data["body"] ?: ""
        val routeName: String = remoteMessage.data["routeName"] ?: ""
        // A missing routeId gives 0. A non-numeric value such as "abc" throws
        // NumberFormatException from toInt.
        val routeId: Int = remoteMessage.data["routeId"]?.toInt() ?: 0

        tokenResponse = null
        // runBlocking holds the calling thread until the refresh, the delay and the payment
        // callback have all finished.
        runBlocking {
            // routeId 1: payment succeeded, refresh the session tokens
            if (routeId == 1) {
                // The nested runBlocking makes the refresh call finish before the delay starts, so
                // its result is ready for the persistence step below.
                tokenResponse = runBlocking {
                    val headers = object : HashMap<String, String>() {
                        init {
                            put("Accept", "application/json")
                            put("Accept-Language", LocalizationManager.instance.language)
                            // The encrypted values have their line breaks removed, because HTTP
                            // header values must fit on a single line.
                            put(
                                "value-One",
                                CryptoUtils.encrypt(
                                    remoteConfigManager.getHeaderValueOne(),
                                    remoteConfigManager.getEncryptionKey()
                                ).replace("\n", "")
                            )
                            put(
                                "value-Two",
                                CryptoUtils.encrypt(
                                    userStorage.deviceId,
                                    remoteConfigManager.getEncryptionKey()
                                ).replace("\n", "")
                            )
                        }
                    }
                    // If userModel or refreshToken is null, toString on the nullable value sends
                    // the literal text "null".
                    val refreshTokenBody = hashMapOf("refreshToken" to userStorage.userModel?.refreshToken.toString())
                    refreshTokenService.callRefreshToken(headers, refreshTokenBody)
                }
            }

            // The five-second delay applies to every message, whatever its routeId.
            delay(5.seconds)

            // Called for every message, including with routeId 0 when the key is absent.
            handlePaymentCallbackUseCase.invoke(routeId)
        }

        var notifyIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    resources.getString(R.string.emergency_call_waiting_activity_scheme) +
                            "://" +
                            resources.getString(R.string.emergency_call_waiting_activity_host) +
                            resources.getString(
                                R.string.emergency_call_waiting_activity_path_prefix
                            ) +
                            "routeId=$routeId" +
                            "&routeName=$routeName"
                )
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only routeId 4 keeps the deep-link intent. Every other route uses NavigationHelper, and
        // CLEAR_TASK replaces the existing task.
        if(routeId != 4){
            notifyIntent = NavigationHelper.createIntent(this, routeName, routeId, 0)
            notifyIntent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // so the newest message's intent replaces the earlier one. FLAG_IMMUTABLE is required from
        // Android 12.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // tokenResponse is cleared for each message and assigned only for routeId 1, so for other
        // routes it is null.
        tokenResponse?.let {
            // Only a successful HTTP response changes the stored session; otherwise the old tokens
            // stay.
            if(it.isSuccessful()) {
                val data = it.body()?.asJsonObject?.get("data")
                // The "data" object of the JSON body is mapped onto RefreshTokenModel.
                val tokenData = Gson().fromJson(data, RefreshTokenModel::class.java)

                // The new values are copied onto the existing model. When it is null, nothing is
                // copied and null is written back.
                val userModel = userStorage.userModel
                userModel?.accessToken = tokenData.accessToken
                userModel?.refreshToken = tokenData.refreshToken
                userModel?.hasNewNotification = tokenData.hasNewNotification
                userModel?.insuranceType = tokenData.insuranceType

                userStorage.userModel = userModel
                userStorage.saveRequestTime()

                SessionSaver.save(userStorage, userModel)

                // This scope is not tied to the service, so the user refresh runs after
                // onMessageReceived has returned.
                CoroutineScope(SupervisorJob()).launch {
                    // 22: payment failed
                    if (routeId != 22) {
                        updateRefreshUserUseCase.invoke(true)
                    }
                }
            }
        }
        // Channel id "111" must match the channel created below. From Android O, the channel's
        // importance applies instead of this priority.
        val builder = NotificationCompat.Builder(this, "111")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        // Creating a channel that already exists does not change its importance, so later changes
        // to IMPORTANCE_HIGH do not reach installed users.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "111",
                "Default channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 100 makes each new notification replace the previous one.
        notificationManager.notify(100, builder.build())
    }
}
