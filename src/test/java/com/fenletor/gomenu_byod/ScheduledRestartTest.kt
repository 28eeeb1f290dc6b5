/*
 * Checks that RootActivity's initialization sets a daily repeating alarm at the stored restart
 * time while scheduled restart is enabled, and removes it on a later initialization once disabled.
 * No permissions are granted, so the initialize error and its retry button appear, and retry
 * starts that second initialization.
 */
package com.fenletor.gomenu_byod

import android.app.AlarmManager
import android.view.View
import com.kevincheng.appextensions.Preferences
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ScheduledRestartTest {
    @Test
    fun eachInitializationSchedulesOrCancelsTheDailyRestart() {
        val enabledKey = application.getString(R.string.pref_enableScheduleRestart_key)
        Preferences.get().edit()
            .putBoolean(enabledKey, true)
            .putString(application.getString(R.string.pref_scheduleRestartTime_key), "04:30")
            .commit()
        // No permissions granted: initialization stops at E1000, after the restart is applied.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val retry = { activity.findViewById<View>(R.id.view_initialize_retry) }
        idleUntil { retry().visibility == View.VISIBLE }

        val alarmManager = shadowOf(application.getSystemService(AlarmManager::class.java))
        // single() also asserts that exactly one alarm exists, so a duplicate schedule fails here.
        val alarm = alarmManager.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(4 to 30, at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE])
        // The trigger must be the next 04:30 within one day, e.g. at 10:00 it lies 18.5 hours
        // ahead, so a time already past today lands on tomorrow.
        assertTrue(alarm.triggerAtMs - System.currentTimeMillis() in 0..AlarmManager.INTERVAL_DAY)
        assertEquals(RootActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)

        Preferences.get().edit().putBoolean(enabledKey, false).commit()
        retry().performClick()
        // The alarm is cancelled on a background pass, so the test polls until the list empties.
        idleUntil { alarmManager.scheduledAlarms.isEmpty() }
    }
}
