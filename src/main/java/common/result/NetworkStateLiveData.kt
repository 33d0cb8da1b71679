/*
 * Publishes an Outcome based on whether any internet-capable network is currently tracked.
 * Registration happens only while the LiveData has active observers. onActive must run before
 * onInactive, because onInactive unregisters the lateinit callback that onActive sets.
 */
package common.result

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.dravirel.module.core.utils.network.ConnectivityCallback

class NetworkStateLiveData(val networkConnection: NetworkConnection, context: Context) :
    LiveData<Outcome>() {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A set, so reporting the same network twice counts it only once. For example, after two
     * networks become available and one is lost, the size is 1 and Idle is posted.
     */
    val activeNetworks = HashSet<Network>()

    /**
     * Uses postValue rather than setValue because connectivity callbacks can arrive off the main
     * thread.
     */
    fun updateOutcome() {
        if (activeNetworks.size > 0) {
            postValue(Outcome.Idle.INSTANCE)
        } else {
            postValue(Outcome.Done.INSTANCE)
        }
    }

    lateinit var networkCallback: ConnectivityManager.NetworkCallback

    // Tracks the available networks and publishes the state on every change
    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            activeNetworks.add(network)
            updateOutcome()
        }

        override fun onLost(network: Network) {
            activeNetworks.remove(network)
            updateOutcome()
        }
    }

    override fun onActive() {
        networkCallback = ConnectivityCallback(this)
        val networkRequest =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
