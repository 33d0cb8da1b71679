package common.result

/** The app's connection, as NetworkStateLiveData reports it: its callback tells it of each change. */
class NetworkConnection {
    companion object {
        /** Publishes whether any probed network is online now. */
        @JvmStatic
        fun notifyState(state: NetworkStateLiveData) = state.updateOutcome()
    }
}
