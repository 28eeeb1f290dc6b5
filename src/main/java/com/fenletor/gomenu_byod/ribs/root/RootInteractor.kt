/*
 * Drives the root RIB: on activation it attaches the battery monitor, the network monitor and
 * Initialize, in that order. Its inner listener classes carry events from the children back up to
 * the root. Monitor reports go into the root-scoped relays, so any RIB reading the matching
 * Observables sees them. A successful initialization result replaces the Initialize child with
 * Home.
 */
package com.fenletor.gomenu_byod.ribs.root

import com.jakewharton.rxrelay2.Relay
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryMonitorInteractor
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus
import com.fenletor.gomenu_byod.ribs.initialize.InitializeInteractor
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import com.fenletor.gomenu_byod.ribs.network_monitor.NetworkMonitorInteractor
import javax.inject.Inject

class RootInteractor : Interactor<RootInteractor.RootPresenter, RootRouter>() {

    @Inject
    lateinit var presenter: RootPresenter
    @Inject
    lateinit var networkRelay: Relay<Network>
    @Inject
    lateinit var batteryRelay: Relay<BatteryStatus>

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        router.attachBatteryMonitor()
        router.attachNetworkMonitor()
        router.attachInitialize()
    }

    interface RootPresenter

    inner class NetworkMonitorListener : NetworkMonitorInteractor.Listener {
        override fun onActiveNetworkStatusChanged(network: Network) {
            networkRelay.accept(network)
        }
    }

    inner class InitializeListener : InitializeInteractor.Listener {
        override fun onInitializationResult(result: Boolean) {
            // A false result leaves Initialize attached and Home unattached, and nothing here
            // tries again.
            if (!result) {
                return
            }

            router.detachInitialize()
            router.attachHome()
        }
    }

    inner class BatteryMonitorListener : BatteryMonitorInteractor.Listener {
        override fun onBatteryStatusChanged(batteryStatus: BatteryStatus) {
            batteryRelay.accept(batteryStatus)
        }
    }

}
