/*
 * Reports default-network connect and disconnect events to a single listener kept in process-wide
 * companion state. startNetworkCheck stores the application context and the listener, then
 * registers a system callback whose onAvailable and onLost forward to that listener.
 */
package app.checkout

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import payment.NetworkStateListener

class NetworkMonitor {

    companion object {
        private lateinit var mContext: Context
        lateinit var mCallback: NetworkStateListener
        private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null

        private fun registerNetworkListener() {
            val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The previous callback is unregistered first, so at most one registration is active
            // and repeated starts don't double the events.
            mNetworkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            val networkCallback = NetworkStateCallback()
            mNetworkCallback = networkCallback
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }

        private class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                mCallback.onNetworkConnected()
            }


            override fun onLost(network: Network) {
                super.onLost(network)
                mCallback.onNetworkDisconnected()
            }
        }

        /**
         * Each call replaces the previously registered callback.
         */
        fun startNetworkCheck(context: Context,callback:NetworkStateListener) {
            // Both fields are set before registering, because the callback reads mCallback as soon
            // as the system delivers an event.
            this.mContext = context.applicationContext
            this.mCallback = callback
            registerNetworkListener()
        }
    }
}
