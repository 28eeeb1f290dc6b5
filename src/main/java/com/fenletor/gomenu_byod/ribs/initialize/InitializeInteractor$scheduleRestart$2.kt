package com.fenletor.gomenu_byod.ribs.initialize

import com.kevincheng.appextensions.App
import com.kevincheng.appextensions.Preferences
import com.kevincheng.deviceextensions.Device
import com.fenletor.gomenu_byod.R
import org.threeten.bp.LocalTime

fun applyScheduleRestartPreference() {
    if (Preferences.getBoolean(
            R.string.pref_enableScheduleRestart_key,
            R.bool.pref_enableScheduleRestart_def
        )
    ) {
        // The stored value must be "hour:minute"; a missing colon fails at time[1], and a
        // non-number throws here.
        val time = Preferences.getString(
            R.string.pref_scheduleRestartTime_key,
            R.string.pref_scheduleRestartTime_def
        ).split(":").map { it.toInt() }

        val restartAt = LocalTime.of(time[0], time[1])
        if (Device.isRooted() && Device.isRootAccessGiven()) {
            Device.scheduleRestart(restartAt)
        } else {
            App.scheduleRestart(restartAt)
        }

    } else {
        // Turning it off cancels both kinds, since either one may have been scheduled before.
        Device.cancelScheduledRestart()
        App.cancelScheduledRestart()
    }
}
