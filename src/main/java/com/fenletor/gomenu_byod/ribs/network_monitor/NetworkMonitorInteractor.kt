/*
 * Watches connectivity and Wi-Fi signal broadcasts while the unit is active and reports the
 * current network to the parent's Listener. The BroadcastReceiver only pushes a token into the
 * conflated channel. A single coroutine on RxJava's computation scheduler drains that channel, and
 * for each token it reads the active network from ConnectivityManager and WifiManager, maps it to
 * Network.None, Wifi or Ethernet, and calls the listener. didBecomeActive registers the receiver
 * and starts the coroutine. willResignActive unregisters the receiver and cancels the whole
 * coroutine scope.
 */
package com.fenletor.gomenu_byod.ribs.network_monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.Interactor
import io.reactivex.schedulers.Schedulers
import java.net.Inet4Address
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher

class NetworkMonitorInteractor :
    Interactor<EmptyPresenter, NetworkMonitorRouter>(),
    CoroutineScope by MainScope() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var listener: Listener

    /**
     * Conflated, like the battery monitor's: each event only asks for the current active network.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)

    /**
     * Declared inner so onReceive can reach this instance's events channel.
     */
    private val receiver = NetworkChangeReceiver()

    interface Listener {
        fun onActiveNetworkStatusChanged(network: Network)
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        val intentFilter = IntentFilter()
        @Suppress("DEPRECATION")
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        // Registered on the application context and unregistered on the same context in
        // willResignActive. Android throws when unregistering a receiver that is not registered,
        // so the two calls must stay paired.
        context.applicationContext.registerReceiver(receiver, intentFilter)
        // The current status is reported at once, whether or not a broadcast follows.
        events.offer(Unit)

        // Because of this dispatcher, the listener is called on a computation thread, not on the
        // main thread.
        launch(Schedulers.computation().asCoroutineDispatcher()) {
            for (event in events) {
                listener.onActiveNetworkStatusChanged(activeNetwork())
            }
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        context.applicationContext.unregisterReceiver(receiver)
        this.cancel()
    }

    @Suppress("DEPRECATION")
    private fun activeNetwork(): Network {
        val applicationContext = context.applicationContext
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network at all, None is returned before any link lookup.
        val info = connectivityManager.activeNetworkInfo ?: return Network.None
        val ip = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
            ?.linkAddresses
            ?.map { it.address }
            ?.firstOrNull { it is Inet4Address }
            ?.hostAddress
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> {
                val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Five levels map the RSSI to 0..4, the range of Wifi.signalLevel.
                Network.Wifi(WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5), info.isConnected, ip)
            }
            // Mobile and every other type fall to None, so the listener cannot tell them apart
            // from having no network.
            ConnectivityManager.TYPE_ETHERNET -> Network.Ethernet(info.isConnected, ip)
            else -> Network.None
        }
    }

    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            events.offer(Unit)
        }
    }
}
