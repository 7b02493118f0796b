package app.checkout

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import payment.NetworkStateListener

/**
 * State lives in the companion, so every registered callback reports to the most recent context
 * and listener.
 */
class NetworkMonitor {

    companion object {
        private lateinit var mContext: Context
        lateinit var mCallback: NetworkStateListener

        private fun registerNetworkListener() {
            (mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
                NetworkStateCallback()
            )
        }

        private class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // ConnectivityManager invokes these callbacks off the main thread.
                mCallback.onNetworkConnected()
            }


            override fun onLost(network: Network) {
                super.onLost(network)
                mCallback.onNetworkDisconnected()
            }
        }

        /**
         * Each call registers another callback.
         */
        fun startNetworkCheck(context: Context,callback:NetworkStateListener) {
            this.mContext = context
            this.mCallback = callback
            // The listener is assigned before registering, because onAvailable can fire
            // immediately for a current default network.
            registerNetworkListener()
        }
    }
}
