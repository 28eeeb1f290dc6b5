/*
 * Turns battery broadcasts into BatteryStatus values for the injected listener while the
 * interactor is active. A receiver registered on the application context pushes each
 * battery-changed intent into a conflated channel. A coroutine on the RxJava computation scheduler
 * drains the channel and decodes status, percentage and power source. willResignActive unregisters
 * the receiver and cancels the scope, which ends that coroutine.
 */
package com.fenletor.gomenu_byod.ribs.battery_monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.uber.rib.core.Bundle
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.Interactor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher

class BatteryMonitorInteractor :
    Interactor<EmptyPresenter, BatteryMonitorRouter>(),
    CoroutineScope by MainScope() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var listener: Listener

    /**
     * Conflated, so the receiver never blocks and a burst of broadcasts collapses to the newest
     * intent when the consumer falls behind.
     */
    private val events = Channel<Intent>(Channel.CONFLATED)

    private val receiver = BatteryChangeReceiver()

    interface Listener {
        fun onBatteryStatusChanged(batteryStatus: BatteryStatus)
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)

        val applicationContext = context.applicationContext
        // The application context is used for both register and unregister, so the two calls
        // always refer to the same registration.
        applicationContext.registerReceiver(receiver, intentFilter)

        // The listener is called on a computation thread, not the main thread, so it must do its
        // own thread switching for UI work.
        launch(Schedulers.computation().asCoroutineDispatcher()) {
            for (intent in events) {
                listener.onBatteryStatusChanged(
                    BatteryStatus(
                        state = BatteryStatus.State.init(
                            intent.getIntExtra(
                                BatteryManager.EXTRA_STATUS,
                                BatteryManager.BATTERY_STATUS_UNKNOWN
                            )
                        ),
                        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).let { level ->
                            if (level > -1) {
                                // Level is scaled to a percentage: level 45 with scale 100 gives
                                // 45, and level 3 with scale 4 gives 75; a missing level or scale
                                // yields 0.
                                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                                if (scale > -1) {
                                    level * 100 / scale
                                } else 0
                            } else 0
                        },
                        powerSource = BatteryStatus.PowerSource.init(
                            intent.getIntExtra(
                                BatteryManager.EXTRA_PLUGGED,
                                -1
                            )
                        )
                    )
                )
            }
        }
    }

    override fun willResignActive() {
        super.willResignActive()

        // No longer need to receive battery change events
        val applicationContext: Context = context.applicationContext
        applicationContext.unregisterReceiver(receiver)

        // Cancelling the MainScope stops the channel loop that didBecomeActive launched.
        this.cancel()
    }

    inner class BatteryChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // offer on a conflated channel always succeeds and replaces any intent not yet
                // read.
                events.offer(intent)
            }
        }
    }
}
