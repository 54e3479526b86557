/*
 * Exposes whether the device is online as LiveData<Boolean>. While observed, it posts the current
 * state from NetworkUtils.isOnline and then follows the default network through a callback. The
 * callback posts true on onAvailable and false on onLost, and logs the transport each time. When
 * observation ends the callback is unregistered, so it is registered only while there are active
 * observers.
 */
package com.velvevia.lvmobilitycommons.utils

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LiveData

class ConnectivityLiveData(
    private val connectivityManager: ConnectivityManager,
    private val context: Context
) : LiveData<Boolean>() {

    /**
     * Convenience constructor that takes the ConnectivityManager from the application. The caller
     * must hold ACCESS_NETWORK_STATE.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    constructor(application: Application) : this(
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
        application
    )

    /**
     * Callbacks arrive off the main thread, so they use postValue rather than setting value
     * directly.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            postValue(true)
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            Logger.i(TAG, describeNetwork(networkCapabilities, "Online"))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            Logger.i(TAG, describeNetwork(networkCapabilities, "Offline"))
        }
    }

    fun describeNetwork(capabilities: NetworkCapabilities?, connection: String) =
        "• Active Network: ${getTransportName(capabilities)}, Connection $connection"

    /**
     * Wi-Fi is checked before cellular, so a network with both transports reports WIFI. Null
     * capabilities give UNKNOWN.
     */
    fun getTransportName(capabilities: NetworkCapabilities?) = when {
        capabilities.hasWifiTransport() -> NetworkType.WIFI.toString()
        capabilities.hasCellularTransport() -> NetworkType.CELLULAR.toString()
        else -> NetworkType.UNKNOWN.toString()
    }

    private fun NetworkCapabilities?.hasWifiTransport() =
        this?.let {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } ?: false

    private fun NetworkCapabilities?.hasCellularTransport() =
        this?.let {
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false

    /**
     * Posts the current state first, so new observers get a value before any callback fires. The
     * registration here is undone in onInactive.
     */
    override fun onActive() {
        super.onActive()
        postValue(NetworkUtils.isOnline(context))
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    enum class NetworkType {
        WIFI,
        CELLULAR,
        UNKNOWN
    }

    companion object {
        const val TAG = "ConnectivityLiveData"
    }
}
