/*
 * Checks the hidden way into settings. Ten taps on the product image, on either Initialize or
 * Home, bring up the password dialog. The right passcode then opens PreferencesSettingsActivity
 * and finishes RootActivity. On Home the taps only count within ten seconds, so the test swaps
 * RxJava's computation scheduler for a TestScheduler and moves time by hand. A wrong passcode
 * shows a message dialog and leaves the password dialog open.
 */
package com.fenletor.gomenu_byod

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenletor.gomenu_byod.preferences.PasswordDialogFragment
import com.fenletor.gomenu_byod.preferences.PreferencesSettingsActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class HiddenMenuTest {
    private val server = webServer()

    @After
    fun tearDown() {
        // Undoing the scheduler handler keeps the TestScheduler from leaking into later tests.
        RxJavaPlugins.reset()
        server.shutdown()
    }

    private fun tap(view: View, times: Int) = repeat(times) { view.performClick() }

    /**
     * The main looper is idled first because the DialogFragment appears through a fragment
     * transaction. A null result means no dialog is up yet.
     */
    private fun passwordDialog(activity: RootActivity): AlertDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PasswordDialog") as DialogFragment?
        return fragment?.dialog as AlertDialog?
    }

    /**
     * Idling after the click lets its outcome, either a new activity or a message dialog, settle
     * before the caller asserts.
     */
    private fun enter(dialog: AlertDialog, passcode: String) {
        dialog.findViewById<EditText>(R.id.editText_passwordDialogFragment_password)!!.setText(passcode)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertSettingsOpened(activity: RootActivity) {
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PreferencesSettingsActivity::class.java.name, started?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tenTapsOnInitializeAndConfigPasscodeOpenSettings() {
        val activity = launch(server).get()
        // Both files asked for: config.json is read, and Initialize still shows for 3 s.
        idleUntil { server.requestCount >= 2 }
        val product = activity.findViewById<View>(R.id.imageView_initialize_product)
        // Nine taps must not be enough; the dialog appears only on the tenth.
        tap(product, 9)
        assertNull(passwordDialog(activity))
        tap(product, 1)
        enter(passwordDialog(activity)!!, "4321")
        assertSettingsOpened(activity)
    }

    @Test
    fun homeCountsTenTapsWithinTenSeconds() {
        val activity = launch(server).get()
        idleUntil { activity.findViewById<View>(R.id.imageView_home_product) != null }
        // The handler is set only after Home shows, so only timers that ask for the computation
        // scheduler from here on run on this test clock.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val product = activity.findViewById<View>(R.id.imageView_home_product)

        tap(product, 9)
        assertNull(passwordDialog(activity))
        // Moving the clock 11 s past the first tap goes just beyond the ten-second window.
        clock.advanceTimeBy(11, TimeUnit.SECONDS)
        tap(product, 1) // the tenth tap, 11 s after the first: a new count starts
        assertNull(passwordDialog(activity))
        tap(product, 9) // ten in the new count
        enter(passwordDialog(activity)!!, "4321")
        assertSettingsOpened(activity)
    }

    @Test
    fun wrongPasscodeKeepsDialogAndBuiltInOneOpensSettings() {
        val activity = launch(server).get()
        // Calling requestChange directly brings up the password dialog without any taps.
        activity.requestChange("4321")
        val dialog = passwordDialog(activity)!!

        enter(dialog, "1234")
        val message = ShadowDialog.getLatestDialog()
        // The newest dialog must be a different one: the error message sits on top of the password
        // dialog, which is still open.
        assertNotSame(dialog, message)
        assertEquals(
            activity.getString(R.string.passwordDialogFragment_incorrectPassword_message),
            message.findViewById<TextView>(android.R.id.message).text.toString()
        )
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // The built-in passcode is read by reflection from the static ADMIN_PASSWORD field, so the
        // test does not spell it out. It must open settings even though requestChange was given
        // another passcode.
        val builtIn = PasswordDialogFragment::class.java.getDeclaredField("ADMIN_PASSWORD")
            .apply { isAccessible = true }.get(null) as String
        enter(dialog, builtIn)
        assertSettingsOpened(activity)
    }
}
