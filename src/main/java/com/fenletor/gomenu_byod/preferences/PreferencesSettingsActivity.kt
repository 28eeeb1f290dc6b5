/*
 * Hosts the settings screen as a two-page pager with one preference fragment per Page value.
 * Paging is turned off on the pager. Two buttons handle navigation. The back button synthesizes a
 * back key-down that goes through onKeyDown, which calls App.relaunch before the default handling.
 * The exit button only finishes the activity.
 */
package com.fenletor.gomenu_byod.preferences

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.kevincheng.appextensions.App
import com.fenletor.gomenu_byod.R

class PreferencesSettingsActivity : AppCompatActivity() {

    private enum class Page {
        Basic,
        Advanced;

        companion object {

            /**
             * Maps each ordinal to its value. init throws IllegalArgumentException for any
             * position outside the enum, such as 2.
             */
            private val values = values().associateBy { it.ordinal }
            fun init(value: Int) = requireNotNull(values[value])
        }
    }

    /**
     * Only the visible page's fragment reaches the resumed state, and the state of pages the pager
     * drops is saved.
     */
    private class PagerAdapter(fm: FragmentManager) :
            FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = Page.values().size

        /**
         * Position 0 loads preferences_basic and position 1 loads preferences_advanced, each into
         * a new fragment whenever the pager asks for one.
         */
        override fun getItem(position: Int): Fragment {
            val resId = when (Page.init(position)) {
                Page.Basic -> R.xml.preferences_basic
                Page.Advanced -> R.xml.preferences_advanced
            }
            return PreferencesSettingsFragment.newInstance(resId)
        }

        /**
         * Titles are the enum names exactly as written, for example "Basic".
         */
        override fun getPageTitle(position: Int) = Page.init(position).name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_preferences_settings)

        findViewById<CustomViewPager>(R.id.viewPager_settings).apply {
            adapter = PagerAdapter(supportFragmentManager)
        }.also {
            it.setPagingEnabled(false)
            findViewById<AppCompatButton>(R.id.button_settings_back).setOnClickListener {
                // Only a key-down is dispatched, so the on-screen button reaches the same
                // onKeyDown path as the hardware back key.
                val original = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
                dispatchKeyEvent(original)
            }
            findViewById<AppCompatButton>(R.id.button_settings_exit).setOnClickListener {
                finish()
            }
        }
    }

    override fun onKeyDown(
            keyCode: Int,
            event: KeyEvent?
    ): Boolean {
        // App.relaunch runs before super, so the default back handling still follows it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            App.relaunch()
        return super.onKeyDown(keyCode, event)
    }


}
