/*
 * Shows a settings screen inflated from the resource id given to newInstance, and keeps several
 * preferences in step with each other and with their stored values. On creation it fills in the
 * Android id summary and enables the web server URL field only when network auto-detect is
 * unchecked. It also makes the edit-text fields show their current text as their summary. While
 * the fragment is resumed it listens for stored changes: it re-toggles the URL field, and
 * normalizes the URL and default IP entries by writing the converted value back into the same
 * preference. isRewriting stops those write-backs from being handled a second time.
 */
package com.fenletor.gomenu_byod.preferences

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import com.kevincheng.appextensions.Preferences
import com.kevincheng.deviceextensions.Device
import com.takisoft.preferencex.EditTextPreference
import com.takisoft.preferencex.PreferenceFragmentCompat
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.convertToFullUrlPath
import com.fenletor.gomenu_byod.setDefaultIP
import java.util.concurrent.atomic.AtomicBoolean

class PreferencesSettingsFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Stays -1 unless the fragment is built through newInstance, and onCreatePreferencesFix
     * inflates the screen from this id, so newInstance must be used.
     */
    private var preferencesResId: Int = -1
    private val isAutoDetect = AtomicBoolean()

    private var defaultIp: String = ""

    // Guards against re-entering the listener while it writes preferences itself
    val isRewriting = AtomicBoolean()

    companion object {
        fun newInstance(preferencesResId: Int): PreferencesSettingsFragment {
            return PreferencesSettingsFragment().apply {
                this.preferencesResId = preferencesResId
            }
        }
    }

    override fun onCreatePreferencesFix(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(preferencesResId, rootKey)

        // The Android id row is informational, so its summary carries the value from
        // Device.getAndroidId.
        findPreference<Preference>(getString(R.string.pref_android_id_key))?.summary =
            Device.getAndroidId()

        // The URL field starts disabled when auto-detect is checked, matching what
        // onSharedPreferenceChanged applies on later toggles.
        findPreference<CheckBoxPreference>(getString(R.string.pref_autoDetectNetwork_key))?.let {
            findPreference<EditTextPreference>(getString(R.string.pref_webServerUrl_key))?.isEnabled =
                !it.isChecked
            isAutoDetect.compareAndSet(
                false,
                it.isChecked
            )
        }
        // These fields get a summary that follows their text, so an edit shows up without further
        // code.
        findPreference<EditTextPreference>(getString(R.string.pref_delaySeconds_key))?.let {
            addAutoSummaryProvider(it)
        }
        findPreference<EditTextPreference>(getString(R.string.pref_webServerUrl_default_ip_key))
            ?.let {
                defaultIp = it.text
                addAutoSummaryProvider(it)
            }
        findPreference<EditTextPreference>(getString(R.string.pref_webServerUrl_key))?.let {
            addAutoSummaryProvider(it)
        }
    }

    /**
     * Registering here and unregistering in onPause keeps exactly one registration, active only
     * while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        with(preferenceScreen.sharedPreferences) {
            registerOnSharedPreferenceChangeListener(this@PreferencesSettingsFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        with(preferenceScreen.sharedPreferences) {
            unregisterOnSharedPreferenceChangeListener(this@PreferencesSettingsFragment)
        }
    }

    override fun onPreferenceTreeClick(preference: Preference?): Boolean {
        return super.onPreferenceTreeClick(preference)
    }


    /**
     * Handles three keys and ignores the rest, though every call still sets and clears
     * isRewriting.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if (isRewriting.get()) {
            return
        }
        // Setting text on an EditTextPreference below persists the value and fires this listener
        // again; isRewriting makes that nested call return at once.
        isRewriting.compareAndSet(false, true)
        // The stored value is read again rather than taken from the checkbox, so the URL field is
        // enabled exactly when auto-detect is off.
        if (key == getString(R.string.pref_autoDetectNetwork_key)) {
            findPreference<EditTextPreference>(getString(R.string.pref_webServerUrl_key))?.isEnabled =
                !Preferences.getBoolean(
                    R.string.pref_autoDetectNetwork_key,
                    R.bool.pref_autoDetectNetwork_def
                )
        } else if (key == getString(R.string.pref_webServerUrl_key)) {
            val value =
                sharedPreferences.getString(key, getString(R.string.pref_webServerUrl_def))
            // A null or empty entry is left as stored and nothing is written back.
            if (!value.isNullOrEmpty()) {
                val url = convertToFullUrlPath(value)
                // The stored URL is replaced by the result of convertToFullUrlPath, and the
                // summary provider then shows that converted text.
                findPreference<EditTextPreference>(getString(R.string.pref_webServerUrl_key))?.text =
                    url
            }
        } else if (key == getString(R.string.pref_webServerUrl_default_ip_key)) {
            val value =
                sharedPreferences.getString(key, getString(R.string.pref_webServerUrl_default_ip_def))
            if (!value.isNullOrEmpty()) {
                // The default IP entry is normalized the same way as the URL, with setDefaultIP's
                // result written back.
                val ip = setDefaultIP(value)
                findPreference<EditTextPreference>(getString(R.string.pref_webServerUrl_default_ip_key))?.text =
                    ip
            }
        }
        // Cleared only after the write-backs above, so the nested notifications they fire are
        // skipped but the next user edit is processed.
        isRewriting.compareAndSet(true, false)
    }

    /**
     * The preference is cast back in the lambda, so this only suits the takisoft
     * EditTextPreference this fragment passes in; the summary is recomputed from the current text
     * each time it is shown.
     */
    private fun addAutoSummaryProvider(editTextPreference: androidx.preference.EditTextPreference) {
        editTextPreference.summaryProvider =
            Preference.SummaryProvider<Preference> { preference ->
                (preference as EditTextPreference).text
            }
    }
}
