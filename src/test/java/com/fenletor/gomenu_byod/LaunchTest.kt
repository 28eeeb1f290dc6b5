/*
 * Checks that starting RootActivity through a full Robolectric setup shows the Initialize screen,
 * with version name 1.0.2 filled into initialize_versionNameFormat.
 */
package com.fenletor.gomenu_byod

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class LaunchTest {
    @Test
    fun launcherShowsInitializeWithVersion() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val version = activity.findViewById<TextView>(R.id.textView_initialize_versionName)
        assertEquals(activity.getString(R.string.initialize_versionNameFormat, "1.0.2"), version.text.toString())
    }
}
