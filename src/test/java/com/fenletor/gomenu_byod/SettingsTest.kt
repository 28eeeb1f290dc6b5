/*
 * Checks PreferencesSettingsActivity: a Basic and an Advanced page with swiping off, the Android
 * ID shown as a summary, Back relaunching RootActivity and Exit finishing, and the web server URL
 * and default IP rewritten before they are stored. The pref helper searches every
 * PreferencesSettingsFragment the fragment manager holds, because the pager can create a page
 * before it is shown.
 */
package com.fenletor.gomenu_byod

import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.viewpager.widget.PagerTabStrip
import com.fenletor.gomenu_byod.preferences.CustomViewPager
import com.fenletor.gomenu_byod.preferences.PreferencesSettingsActivity
import com.fenletor.gomenu_byod.preferences.PreferencesSettingsFragment
import com.kevincheng.appextensions.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingsTest {

    /**
     * setup() takes the activity through create, start and resume, so the pager and its first
     * fragments exist on return.
     */
    private fun open(): PreferencesSettingsActivity =
        Robolectric.buildActivity(PreferencesSettingsActivity::class.java).setup().get()

    /** The preference with [key], from whichever page is created and, with [resumed], shown. */
    private fun <T : Preference> PreferencesSettingsActivity.pref(key: Int, resumed: Boolean = false): T? =
        supportFragmentManager.fragments.filterIsInstance<PreferencesSettingsFragment>()
            .filter { !resumed || it.isResumed }
            .firstNotNullOfOrNull { it.findPreference<T>(getString(key)) }

    /**
     * Both arguments are string resource ids, the key and the default used when nothing is stored.
     */
    private fun stored(key: Int, def: Int) = Preferences.getString(key, def)

    @Test
    fun twoPagesAndAndroidIdThenBackRelaunchesAndExitCloses() {
        // The ID is written before the activity opens, so the summary shown on the first page
        // comes from this value.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val activity = open()
        val pager = activity.findViewById<CustomViewPager>(R.id.viewPager_settings)
        val adapter = pager.adapter!!
        assertEquals(listOf("Basic", "Advanced"), (0 until adapter.count).map { adapter.getPageTitle(it) })
        // resumed = true limits the search to the page on screen, proving the ID sits on Basic.
        assertEquals("a1b2c3d4", activity.pref<Preference>(R.string.pref_android_id_key, resumed = true)!!.summary)

        // Swiping is off: the pager takes no touch.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(pager.onTouchEvent(down))
        // The tab strip's next title shows Advanced.
        val strip = (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<PagerTabStrip>().single()
        strip.getChildAt(2).performClick()
        // Runs pending main-looper work so the Advanced fragment is resumed before the
        // resumed-only search below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertNotNull(activity.pref<CheckBoxPreference>(R.string.pref_enableStartAtBoot_key, resumed = true))

        activity.findViewById<View>(R.id.button_settings_back).performClick()
        val relaunch = shadowOf(application).nextStartedActivity
        assertEquals(RootActivity::class.java.name, relaunch?.component?.className)
        activity.findViewById<View>(R.id.button_settings_exit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun urlAndIpAreRewrittenAndUrlFieldFollowsAutoDetect() {
        // Auto-detect is stored as on before the activity opens, so the URL field starts disabled.
        Preferences.get().edit().putBoolean(application.getString(R.string.pref_autoDetectNetwork_key), true).commit()
        val activity = open()
        val url = activity.pref<EditTextPreference>(R.string.pref_webServerUrl_key)!!
        val autoDetect = activity.pref<CheckBoxPreference>(R.string.pref_autoDetectNetwork_key)!!
        val ip = activity.pref<EditTextPreference>(R.string.pref_webServerUrl_default_ip_key)!!

        assertFalse(url.isEnabled)
        // Changing isChecked in code, with no click, already flips the URL field's enabled state.
        autoDetect.isChecked = false
        assertTrue(url.isEnabled)
        autoDetect.isChecked = true
        assertFalse(url.isEnabled)

        for ((typed, saved) in listOf("192.168.1.9:8080" to "http://192.168.1.9:8080", "https://menu.test" to "https://menu.test")) {
            url.text = typed
            assertEquals(saved, stored(R.string.pref_webServerUrl_key, R.string.pref_webServerUrl_def))
            assertEquals(saved, url.summary)
        }
        // The default IP suffix gains a leading dot when missing: 7 is saved as .7, .8 stays .8.
        for ((typed, saved) in listOf("7" to ".7", ".8" to ".8")) {
            ip.text = typed
            assertEquals(saved, stored(R.string.pref_webServerUrl_default_ip_key, R.string.pref_webServerUrl_default_ip_def))
            assertEquals(saved, ip.summary)
        }
    }
}
