package com.fenletor.gomenu_byod.ribs.network_monitor

/**
 * The active network as the network monitor reports it.
 */
sealed class Network {
    abstract val isConnected: Boolean
    abstract val ip: String?

    object None : Network() {
        override val isConnected = false
        override val ip: String? = null
    }

    /**
     * signalLevel runs from 0 (no bars) to 4 (full).
     */
    data class Wifi(
        val signalLevel: Int,
        override val isConnected: Boolean,
        override val ip: String?
    ) : Network()

    data class Ethernet(
        override val isConnected: Boolean,
        override val ip: String?
    ) : Network()
}
