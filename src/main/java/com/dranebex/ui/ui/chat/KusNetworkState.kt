package com.dranebex.ui.ui.chat

/** Whether the device has a network connection. */
sealed class KusNetworkState {
    object Connected : KusNetworkState()
    object Disconnected : KusNetworkState()
}
