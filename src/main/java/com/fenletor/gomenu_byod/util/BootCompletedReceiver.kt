/*
 * On any broadcast it receives, does nothing unless the start-at-boot preference is on. When the
 * delayed-start preference is also on, it schedules a relaunch after the stored delay. Otherwise
 * it starts the launch intent at once.
 */
package com.fenletor.gomenu_byod.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.kevincheng.appextensions.App
import com.kevincheng.appextensions.Preferences
import com.fenletor.gomenu_byod.R
import org.threeten.bp.LocalTime

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        if (!Preferences.getBoolean(R.string.pref_enableStartAtBoot_key,
                        R.bool.pref_enableStartAtBoot_def)) {
            return
        }

        val enableDelayedStart = Preferences.getBoolean(R.string.pref_enableDelayedStart_key,
                R.bool.pref_enableDelayedStart_def)
        when (enableDelayedStart) {
            true -> {
                // The delay is stored as a string; toLong throws on non-numeric text, which ends
                // onReceive.
                val delaySeconds = Preferences.getString(R.string.pref_delaySeconds_key,
                        R.string.pref_delaySeconds_def).toLong()
                // Example: a delay of "30" at 23:59:50 gives 00:00:20, because LocalTime wraps
                // past midnight.
                val wakeUpTime = LocalTime.now().plusSeconds(delaySeconds)
                App.scheduleRelaunch(wakeUpTime)
            }
            false -> context.startActivity(App.getLaunchIntent())
        }
    }
}
