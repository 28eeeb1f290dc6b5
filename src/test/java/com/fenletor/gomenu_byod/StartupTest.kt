/*
 * Checks what RootActivity does at start: with no stored orientation it stores and requests sensor
 * landscape, applies LightTheme and registers battery and connectivity receivers, and with a
 * stored one it requests that instead. Also checks that an uncaught exception on any thread logs a
 * crash report and relaunches RootActivity with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.fenletor.gomenu_byod

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.util.Log
import com.kevincheng.appextensions.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class StartupTest {
    @Test
    fun launchSetsOrientationThemeAndRootChildren() {
        val key = application.getString(R.string.app_orientation)
        val landscape = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        val first = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The first launch finds nothing stored and writes the constant as its decimal string.
        assertEquals(landscape.toString(), Preferences.getString(key, null))
        assertEquals(landscape, first.requestedOrientation)
        assertEquals(R.style.LightTheme, shadowOf(first).callGetThemeResId())
        // The battery and network monitors listen for their broadcasts once Root attaches them.
        assertTrue(shadowOf(application).hasReceiverForIntent(Intent(Intent.ACTION_BATTERY_CHANGED)))
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(application).hasReceiverForIntent(Intent(ConnectivityManager.CONNECTIVITY_ACTION)))

        val portrait = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Stored as a string, the form the app writes, so the second launch must read and apply it
        // rather than overwrite it with landscape.
        Preferences.get().edit().putString(key, portrait.toString()).commit()
        val next = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        assertEquals(portrait, next.requestedOrientation)
        assertEquals(portrait.toString(), Preferences.getString(key, null))
    }

    @Test
    fun crashOnAnyThreadRelaunchesTheApp() {
        // The exception reaches the app's uncaught-exception handling on the crashing thread, so
        // after join the relaunch and the error logs are already recorded.
        val crashing = Thread { throw IllegalStateException("crash") }
        crashing.start()
        crashing.join()
        val relaunch = shadowOf(application).nextStartedActivity
        assertEquals(RootActivity::class.java.name, relaunch.component?.className)
        assertNotEquals(0, relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val errors = ShadowLog.getLogs().filter { it.type == Log.ERROR }.map { it.msg }
        assertTrue(errors.any { "CRASH LOG" in it })
        assertTrue(errors.any { "IllegalStateException: crash" in it })
    }
}
