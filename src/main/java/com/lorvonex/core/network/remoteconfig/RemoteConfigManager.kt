/*
 * Wraps Firebase Remote Config: construction sets a zero fetch interval, registers in-app defaults
 * and starts one fetch-and-activate, and the getters then read single keys from whatever values
 * are active when called.
 */
package com.lorvonex.core.network.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigManager() {
    @JvmField var remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {
        val configSettings = remoteConfigSettings {
            // Zero lets every fetch reach the backend instead of reusing cached values.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(
                mapOf(
                    Pair("isCorporateServicesEnabledAndroid", true),
                    Pair("isShowingPspItemAndroid", true),
                    Pair("ENCRYPTION_KEY", "password"),
                    Pair("zaltevexKey", ""),
                    Pair("isShowingEmergency", false)
                )
            )
            // Nothing awaits this or the two async setters above, so getters called right after
            // construction may return defaults rather than fetched values.
            fetchAndActivate()
                .addOnCompleteListener { }
        }
    }

    fun getEncryptionKey(): String = remoteConfig.getString("ENCRYPTION_KEY")
    /**
     * Keys without a default above, like this one and the SSL pinning keys, return an empty string
     * until a fetch supplies them.
     */
    fun getHeaderValueOne(): String = remoteConfig.getString("HEADER_VALUE_ONE")
    fun isShowingEmergency() = remoteConfig.getBoolean("isShowingEmergency")
    fun getSslPinningBackupHashKey(): String = remoteConfig.getString("androidSslPinningBackupHashKey")
    fun getSslPinningDomainName(): String = remoteConfig.getString("sslPinningDomainName")
    fun getSslPinningPrimaryHashKey(): String = remoteConfig.getString("androidSslPinningPrimaryHashKey")

}
