/*
 * Checks what a boot broadcast does under the app's preferences. By default it starts RootActivity
 * in a new task. With start-at-boot turned off it does nothing. With delayed start on, it
 * schedules an alarm instead of starting the activity. boot() idles the main looper so the
 * receiver has run before anything is asserted.
 */
package com.fenletor.gomenu_byod

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import com.kevincheng.appextensions.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class BootCompletedReceiverTest {

    private fun boot() {
        application.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val alarms get() = shadowOf(application.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test
    fun bootStartsTheAppInANewTask() {
        boot()
        val started = shadowOf(application).nextStartedActivity
        assertEquals(RootActivity::class.java.name, started?.component?.className)
        // A broadcast receiver has no task of its own, so an activity it starts needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun disabledStartDoesNothingAndDelayedStartSetsAnAlarm() {
        val enabled = application.getString(R.string.pref_enableStartAtBoot_key)
        Preferences.get().edit().putBoolean(enabled, false).commit()
        boot()
        assertNull(shadowOf(application).nextStartedActivity)
        assertTrue(alarms.isEmpty())

        Preferences.get().edit()
            .putBoolean(enabled, true)
            .putBoolean(application.getString(R.string.pref_enableDelayedStart_key), true)
            .putString(application.getString(R.string.pref_delaySeconds_key), "45")
            .commit()
        val before = System.currentTimeMillis()
        boot()
        assertNull(shadowOf(application).nextStartedActivity)
        // single() also fails if the disabled boot above left an alarm, or if this boot set more
        // than one.
        val alarm = alarms.single()
        // Whole seconds of the time of day: 44 to 45 s from now.
        assertTrue(alarm.triggerAtMs in before + 44_000..System.currentTimeMillis() + 45_000)
        // The alarm's PendingIntent must target RootActivity, the same activity an immediate boot
        // start opens.
        assertEquals(RootActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
    }
}
