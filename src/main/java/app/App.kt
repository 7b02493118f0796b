package app

import android.app.Application

/**
 * The payment SDK's hold on the host application, set when the SDK is launched
 * (startup.SdkInitializer); its network module reads it.
 */
object App {
    @JvmStatic
    lateinit var application: Application
}
