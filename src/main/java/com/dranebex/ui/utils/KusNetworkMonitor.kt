/*
 * Tracks connectivity through the system's default-network callback and remembers whether the
 * device went offline since the last retry. networkState starts from the current active network
 * and is then updated by onAvailable and onLost. onLost also sets wasDisconnected, which
 * shouldReconnect reads and retryFetchConversation clears. retryIndicator only holds a LiveData
 * that callers set and read.
 */
package com.dranebex.ui.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.ui.chat.KusNetworkState

/** Whether the device is online, and whether screens that failed while offline should load again. */
class KusNetworkMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Seeded from the active network so observers get a state before any callback fires.
     */
    @Suppress("DEPRECATION")
    private val networkState = MutableLiveData<KusNetworkState>(
        if (connectivityManager.activeNetworkInfo?.isConnected == true) KusNetworkState.Connected else KusNetworkState.Disconnected
    )
    /**
     * Set only on loss and cleared only by retryFetchConversation, so shouldReconnect stays true
     * on every connected check until a retry is handled.
     */
    private var wasDisconnected = false
    private var retryIndicator: MutableLiveData<KusEvent<Boolean>>? = null

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // postValue because network callbacks arrive off the main thread.
            override fun onAvailable(network: Network) = networkState.postValue(KusNetworkState.Connected)

            override fun onLost(network: Network) {
                wasDisconnected = true
                networkState.postValue(KusNetworkState.Disconnected)
            }
        })
    }

    fun observeNetworkState(): LiveData<KusNetworkState> = networkState

    /** True when back online after having been offline. */
    fun shouldReconnect(connected: Boolean): Boolean = connected && wasDisconnected

    /** The reconnection is being handled: the screens reload now. */
    fun retryFetchConversation() {
        // Without this reset, every later connected state would ask screens to reload again.
        wasDisconnected = false
    }

    fun retryIndicator(): MutableLiveData<KusEvent<Boolean>>? = retryIndicator

    fun setRetryIndicator(indicator: MutableLiveData<KusEvent<Boolean>>?) {
        retryIndicator = indicator
    }
}
