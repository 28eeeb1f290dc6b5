/*
 * Hosts the root RIB and also acts as the permission-granting, preferences and password-protection
 * service, handed out through getSystemService. Before super.onCreate, onCreate fixes the screen
 * orientation from a stored preference and applies the theme. Touch dispatch hides the soft
 * keyboard when a press lands outside the focused text field, or when nothing has focus but the
 * decor view shows a hidden area taller than the system bars. Permission results become a
 * name-to-granted map sent to registered listeners, unless install-packages or overlay access must
 * still be granted first.
 */
package com.fenletor.gomenu_byod

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.kevincheng.appextensions.App
import com.kevincheng.appextensions.Preferences
import com.uber.rib.core.RibActivity
import com.uber.rib.core.ViewRouter
import com.fenletor.gomenu_byod.preferences.PasswordDialogFragment
import com.fenletor.gomenu_byod.preferences.PreferencesSettingsActivity
import com.fenletor.gomenu_byod.ribs.root.RootBuilder
import com.fenletor.gomenu_byod.service.GRANT_PERMISSIONS_SERVICE
import com.fenletor.gomenu_byod.service.GrantPermissionsService
import com.fenletor.gomenu_byod.service.PASSWORD_PROTECTION_SERVICE
import com.fenletor.gomenu_byod.service.PREFERENCES_SERVICE
import com.fenletor.gomenu_byod.service.PasswordProtectionService
import com.fenletor.gomenu_byod.service.PreferencesService
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class RootActivity : RibActivity(),
    GrantPermissionsService,
    PreferencesService,
    PasswordProtectionService {

    /**
     * Copy-on-write lets listeners be added or removed while a notification runs; requestChange
     * clears them before leaving for settings.
     */
    internal val grantPermissionsListeners = CopyOnWriteArrayList<GrantPermissionsService.Listener>()

    /**
     * The root router is built from a parent component that declares no dependencies.
     */
    override fun createRouter(parentViewGroup: ViewGroup): ViewRouter<*, *> =
        RootBuilder(object : RootBuilder.ParentComponent {
        }).build(parentViewGroup, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation and theme are both set before super.onCreate runs.
        lockOrientation()
        setTheme()
        super.onCreate(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial press is checked; the event is always passed on to super, so the tap
        // still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isTouchOutside(v, ev)) {
                val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            else if (v == null && isKeyboardVisible()) {
                val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Code that looks up any of these three service names from this context gets this activity;
     * every other name goes to the normal lookup.
     */
    override fun getSystemService(name: String): Any? = when (name) {
        GRANT_PERMISSIONS_SERVICE,
        PREFERENCES_SERVICE,
        PASSWORD_PROTECTION_SERVICE -> this
        else -> super.getSystemService(name)
    }

    override fun reload() {
        // Intentionally does nothing.
    }

    private fun isKeyboardVisible(): Boolean = getDecorViewInvisibleHeight(getWindow()) > 0

    /**
     * A gap no taller than both system bars is stored as the baseline and reported as 0; a larger
     * gap returns the gap minus that baseline. Example: bars 24+48=72 px, gap 48 gives 0 and
     * baseline 48; a later gap of 800 returns 752.
     */
    private fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val outRect = Rect()
        decorView.getWindowVisibleDisplayFrame(outRect)
        val delta = Math.abs(decorView.bottom - outRect.bottom)
        if (delta <= statusBarHeight + navBarHeight) {
            decorViewDelta = delta
            return 0
        }
        return delta - decorViewDelta
    }

    /**
     * Starts at 0 until a gap that fits within the system bars has been measured.
     */
    private var decorViewDelta = 0

    /**
     * Any focused view that is not an EditText counts as touched outside, so the keyboard hides on
     * every press.
     */
    private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
        if (view is EditText) {
            val v: View = when {
                // For a Material text field the enclosing layout's bounds are used, so presses
                // anywhere in the whole field box count as inside.
                view is TextInputEditText && view.parent.parent is TextInputLayout -> {
                    view.parent.parent as TextInputLayout
                }
                else -> view
            }

            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val topY = location[1]
            val bottomY = topY + v.height
            val leftX = location[0]
            val rightX = leftX + v.width
            // Raw coordinates are on-screen like getLocationOnScreen; a press exactly on an edge
            // counts as outside.
            return event.rawX <= leftX || event.rawX >= rightX || event.rawY <= topY || event.rawY >= bottomY
        }
        return true
    }

    /**
     * Looked up once; getIdentifier returns 0, equal to ID_NULL, when the platform has no such
     * dimen, giving a height of 0.
     */
    private val statusBarHeight: Int by lazy {
        Resources.getSystem()
            .getIdentifier("status_bar_height", "dimen", "android")
            .let { res ->
                when (res) {
                    ResourcesCompat.ID_NULL -> 0
                    else -> Resources.getSystem().getDimensionPixelSize(res)
                }
            }
    }

    private val navBarHeight: Int by lazy {
        Resources.getSystem()
            .getIdentifier("navigation_bar_height", "dimen", "android")
            .let { res ->
                when (res) {
                    ResourcesCompat.ID_NULL -> 0
                    else -> Resources.getSystem().getDimensionPixelSize(res)
                }
            }
    }

    private fun setTheme() = setTheme(R.style.LightTheme)

    private fun lockOrientation() {
        val key = getString(R.string.app_orientation)
        // The preference holds an ActivityInfo orientation constant as a string; toInt throws on
        // text that is not a number.
        val orientation = Preferences.getString(key, null)?.toInt()

        // Use SCREEN_ORIENTATION_SENSOR_LANDSCAPE when the key does not exist.
        val finalOrientation = orientation ?: ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        requestedOrientation = finalOrientation

        // Save the orientation used on first launch.
        if (orientation == null) {
            // commit writes synchronously, so the default is stored before onCreate continues.
            Preferences.get().edit().putString(key, finalOrientation.toString()).commit()
        }
    }

    override fun requestChange(validPassword: String?) {
        // The weak reference keeps the dialog's callback from holding the activity; if the
        // activity is already gone, the callback does nothing.
        val weakThis = WeakReference(this)
        PasswordDialogFragment.newInstance(validPassword) {
            weakThis.get()?.run {
                // Cleared first so no listener is notified after the settings screen takes over.
                grantPermissionsListeners.clear()
                startActivity(Intent(this, PreferencesSettingsActivity::class.java))
                finish()
            }
        }.show(supportFragmentManager.beginTransaction(), "PasswordDialog")
    }

    override fun grant(permissions: Array<String>) {
        // Request code 1 is fixed; the result handler ignores the code and treats every result
        // alike.
        ActivityCompat.requestPermissions(this, permissions, 1)
    }

    override fun addGrantPermissionsListener(listener: GrantPermissionsService.Listener) {
        grantPermissionsListeners.add(listener)
    }

    override fun removeGrantPermissionsListener(listener: GrantPermissionsService.Listener) {
        grantPermissionsListeners.remove(listener)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // When no permissions are reported, fall back to the permissions requested by the package.
        val requestedPermissions = permissions.isEmpty().not().let { isNotEmpty ->
            when {
                // When this fallback is used and grantResults is also empty, every lookup below
                // misses its index, so each permission is reported as denied.
                isNotEmpty -> permissions
                else -> packageManager.getPackageInfo(
                    packageName, PackageManager.GET_PERMISSIONS
                ).requestedPermissions
            }
        }

        // Request the special `REQUEST_INSTALL_PACKAGES` and `SYSTEM_ALERT_WINDOW` permissions
        // first when they are requested but not granted; otherwise notify the listeners.
        when (requestedPermissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            && App.canRequestPackageInstalls.not()) {
            // Neither special-permission branch notifies listeners; they hear nothing from this
            // result.
            true -> App.grantRequestPackageInstallsPermission()
            else ->
                when (requestedPermissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    && App.canDrawOverlays.not()) {
                    true -> App.grantDrawOverlaysPermission()
                    else -> {
                        // Every permission's result is read at the same index in grantResults; one
                        // with no result (an interrupted request) counts as denied. A duplicated name
                        // keeps its last result.
                        val grantResultsMap = requestedPermissions
                            .withIndex()
                            .map { it.value to (grantResults.getOrNull(it.index) == PackageManager.PERMISSION_GRANTED) }
                            .toMap().let { Collections.unmodifiableMap(it) }
                        // Example: CAMERA and RECORD_AUDIO with results GRANTED and DENIED give
                        // {CAMERA=true, RECORD_AUDIO=false}; iteration runs over a snapshot, so a
                        // listener removing itself here does not disturb the loop.
                        grantPermissionsListeners.forEach { it.onRequestPermissionsResult(grantResultsMap) }
                    }
                }
        }
    }

    override fun validate(validPassword: String?, onPass: () -> Unit) {
        // The dialog receives onPass directly; what runs after a correct password is left entirely
        // to the caller.
        PasswordDialogFragment.newInstance(
            validPassword, onPass
        ).show(supportFragmentManager.beginTransaction(), "PasswordProtectionService")
    }
}
