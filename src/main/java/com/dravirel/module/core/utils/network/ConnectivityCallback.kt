/*
 * Watches system network events and keeps networkState.activeNetworks limited to networks that
 * pass a live reachability check. When a network reports the internet capability, a coroutine on
 * the IO dispatcher opens a socket through that network. Only if the socket connects is the
 * network added and NetworkConnection notified, back on the main thread. Losing a network removes
 * it and notifies, also on the main thread, so this class changes the shared set only from Main;
 * onLosing and onUnavailable just log.
 */
package com.dravirel.module.core.utils.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import com.dravirel.module.utils.Utilities
import common.result.NetworkConnection
import common.result.NetworkStateLiveData
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Internet Connectivity callback
 * */
@Suppress("DEPRECATION")
class ConnectivityCallback(val networkState: NetworkStateLiveData) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {

        AppLogger.setTag("NetworkConnection")
        AppLogger.info("onAvailable: $network")
        // getNetworkCapabilities can return null for a network that is already gone; hasInternet
        // is then null, and the check below treats it as no internet.
        val networkCapabilities = networkState.connectivityManager.getNetworkCapabilities(network)
        // Whether the network reports internet capability.
        val hasInternet: Boolean? = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        AppLogger.setTag("NetworkConnection")
        AppLogger.info("onAvailable: $network, $hasInternet")

        if (hasInternet == true) {
            // The probe runs on IO because connect blocks for up to 1500 ms; nothing in this class
            // keeps or cancels this scope.
            CoroutineScope(Dispatchers.IO).launch {
                val newNetwork = network
                // Sockets from the network's own factory are bound to that network, so the probe
                // tests this network rather than whatever the default route is.
                val socketFactory = newNetwork.socketFactory
                // If networkConnection is null this throws NullPointerException, and nothing after
                // it in the coroutine runs.
                Objects.requireNonNull(networkState.networkConnection)

                // Default to false until ping succeeds.
                var success = false

                try {
                    AppLogger.setTag("NetworkConnection")
                    AppLogger.info("PINGING google.")
                    val socket = socketFactory.createSocket()
                        ?: throw IOException("Socket is null.")

                    // Connect to Google's public DNS, or to the local backend when the settings
                    // name one.
                    val local = Utilities.localUrl?.let { Uri.parse(it) }
                    val address = if (local?.host != null) InetSocketAddress(local.host, if (local.port > 0) local.port else 80)
                        else InetSocketAddress("8.8.8.8", 53)
                    // A timeout raises SocketTimeoutException, an IOException, so it lands in the
                    // catch below; use closes the socket after success or failure.
                    socket.use { it.connect(address, 1500) }
                    AppLogger.setTag("NetworkConnection")
                    AppLogger.info("PING success.")
                    success = true
                } catch (e: IOException) {
                    // No internet.
                    AppLogger.setTag("NetworkConnection")
                    AppLogger.error("No internet connection. $e")
                }

                if (success) {
                    withContext(Dispatchers.Main) {
                        // Online network.
                        AppLogger.setTag("NetworkConnection")
                        AppLogger.info("onAvailable: adding network. $newNetwork")
                        // A network lost while its probe ran has no capabilities any more.
                        if (networkState.connectivityManager.getNetworkCapabilities(newNetwork) != null) {
                            networkState.activeNetworks.add(newNetwork)
                            NetworkConnection.notifyState(networkState)
                        }
                    }

                }

            }
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        AppLogger.setTag("NetworkConnection")
        AppLogger.info("onUnavailable: $network")
    }

    override fun onLost(network: Network) {
        AppLogger.info("onLost: $network")
        // Remove from active networks, on the main thread like the probe's add.
        CoroutineScope(Dispatchers.Main).launch {
            // This also runs for a network that was never added, such as one whose probe failed,
            // and still triggers a notify.
            networkState.activeNetworks.remove(network)
            NetworkConnection.notifyState(networkState)
        }
    }

    /**
     * Only logs; the active set is left unchanged.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        AppLogger.setTag("NetworkConnection")
        AppLogger.info("onUnavailable: Test")
    }
}
