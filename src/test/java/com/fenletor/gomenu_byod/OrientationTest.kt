/*
 * Checks that each click on Home's orientation icon stores the next orientation in preferences,
 * sensor portrait then sensor landscape, and starts RootActivity again to apply it.
 */
package com.fenletor.gomenu_byod

import android.content.pm.ActivityInfo
import android.view.View
import com.kevincheng.appextensions.Preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class OrientationTest {
    @Test
    fun homeIconTogglesOrientationAndRelaunches() {
        val server = webServer()
        val activity = launch(server).get()
        // Home is built only after start-up work on the main looper and background threads, so the
        // icon is found only after idleUntil sees it.
        idleUntil { activity.findViewById<View>(R.id.view_home_orientation) != null }
        val icon = activity.findViewById<View>(R.id.view_home_orientation)
        for (expected in listOf(
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        )) {
            icon.performClick()
            assertEquals(expected.toString(), Preferences.getString(application.getString(R.string.app_orientation), null))
            // nextStartedActivity removes the intent it returns, so each pass of the loop checks
            // its own relaunch.
            assertEquals(RootActivity::class.java.name, shadowOf(application).nextStartedActivity?.component?.className)
        }
        server.shutdown()
    }
}
