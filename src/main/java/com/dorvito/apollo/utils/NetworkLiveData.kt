/*
 * Publishes connectivity as CONNECTED or DISCONNECTED LiveData values. The network callback is
 * registered only while the LiveData has active observers and is unregistered when it goes
 * inactive; until the first callback fires, no value is set.
 */
package com.dorvito.apollo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class NetworkLiveData(context: Context) : LiveData<ConnectionState>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback: ConnectivityManager.NetworkCallback

    init {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postConnectionState(ConnectionState.CONNECTED)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postConnectionState(ConnectionState.DISCONNECTED)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // From Android 7 the callback follows the system's default network; on older versions it
        // listens for any network matching a default NetworkRequest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)

        } else {
            val builder = NetworkRequest.Builder()
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback)

        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * postValue is used because connectivity callbacks are not delivered on the main thread, where
     * setValue must be called.
     */
    private fun postConnectionState(connectionState: ConnectionState) {
        postValue(connectionState)
    }
}
