/*
 * Carries one update for the BYOD screen: a table token, network state, battery status or admin
 * pass code.
 */
package com.fenletor.gomenu_byod.ribs.byod.model

import com.fenletor.gomenu_byod.model.BYODTableToken
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus
import com.fenletor.gomenu_byod.ribs.network_monitor.Network

data class BYODViewModel(
    val token: BYODTableToken? = null,
    val network: Network? = null,
    val batteryStatus: BatteryStatus? = null,
    val adminPassCode: String? = null
) {
    /**
     * Each factory fills exactly one field and leaves the other three null, so a reader can tell
     * which kind of update a value holds by its non-null field.
     */
    companion object {
        fun token(token: BYODTableToken) = BYODViewModel(token = token)

        fun network(network: Network) = BYODViewModel(network = network)

        fun batteryStatus(batteryStatus: BatteryStatus) =
            BYODViewModel(batteryStatus = batteryStatus)

        fun adminPassCode(adminPassCode: String) =
            BYODViewModel(adminPassCode = adminPassCode)
    }
}
