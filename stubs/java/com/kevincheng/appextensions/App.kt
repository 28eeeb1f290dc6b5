// Stands in for com.kevincheng.appextensions.App, an outside library that no package registry
// serves. Only the members the app calls are here, written from the callers on Android's own APIs.
package com.kevincheng.appextensions

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import org.threeten.bp.LocalTime
import java.io.File
import java.util.Calendar

object App {

    private const val REQUEST_CODE_RELAUNCH = 0x4b43_0001
    private const val REQUEST_CODE_RESTART = 0x4b43_0002
    private const val MIME_TYPE_APK = "application/vnd.android.package-archive"

    /**
     * The running Application, read on every use (not cached) so that a new Application, as
     * Robolectric makes for each test, is always the one used. ActivityThread is hidden API, so it
     * is reached by reflection; Robolectric shadows its currentApplication.
     */
    @get:SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    val context: Context
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application?
            ?: throw IllegalStateException("No application is running")

    /**
     * The permissions that the manifest requests (uses-permission), empty when it requests none.
     */
    val requiredPermissions: Array<String>
        get() = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: emptyArray()

    /**
     * Whether the app may ask the installer to install packages; always true before Android O,
     * where the "unknown sources" setting was not per app.
     */
    val canRequestPackageInstalls: Boolean
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> context.packageManager.canRequestPackageInstalls()
            else -> true
        }

    /**
     * Whether the app may draw over other apps; always true before Android M, where the
     * manifest permission was enough.
     */
    val canDrawOverlays: Boolean
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> Settings.canDrawOverlays(context)
            else -> true
        }

    /**
     * The launcher intent of this package, with FLAG_ACTIVITY_NEW_TASK so that it can be started
     * from any context. When the package manager knows no launcher activity, an implicit
     * MAIN/LAUNCHER intent limited to this package is used.
     */
    fun getLaunchIntent(): Intent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.packageName)
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Starts the launcher activity in a fresh task and ends this process, as a relaunch does.
     * (Under Robolectric the kill signal does nothing, so the test goes on.)
     */
    fun relaunch() {
        context.startActivity(getRelaunchIntent())
        Process.killProcess(Process.myPid())
    }

    /**
     * Relaunches the app once, at the next time of day [time] (today if still to come, else
     * tomorrow).
     */
    fun scheduleRelaunch(time: LocalTime) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextTriggerAt(time), relaunchPendingIntent(REQUEST_CODE_RELAUNCH))
    }

    /**
     * Restarts the app every day at [time], replacing any restart scheduled before.
     */
    fun scheduleRestart(time: LocalTime) {
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            nextTriggerAt(time),
            AlarmManager.INTERVAL_DAY,
            relaunchPendingIntent(REQUEST_CODE_RESTART)
        )
    }

    /**
     * Cancels the daily restart of [scheduleRestart]; a relaunch of [scheduleRelaunch] stays.
     */
    fun cancelScheduledRestart() {
        val pendingIntent = relaunchPendingIntent(REQUEST_CODE_RESTART)
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * Hands [apk] to the package installer. The file must be readable by the installer.
     */
    fun update(apk: File) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(apk), MIME_TYPE_APK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /**
     * Opens the settings screen where the user lets this app install packages (Android O and
     * later; earlier versions have nothing to grant per app).
     */
    fun grantRequestPackageInstallsPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        context.startActivity(
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Opens the settings screen where the user lets this app draw over other apps (Android M and
     * later).
     */
    fun grantDrawOverlaysPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        context.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun packageUri(): Uri = Uri.parse("package:" + context.packageName)

    /**
     * The launch intent (already in a new task) clearing the current task, so the launcher
     * activity starts anew.
     */
    private fun getRelaunchIntent(): Intent = getLaunchIntent()
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

    private fun relaunchPendingIntent(requestCode: Int): PendingIntent {
        val immutable = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_IMMUTABLE
            else -> 0
        }
        return PendingIntent.getActivity(
            context,
            requestCode,
            getRelaunchIntent(),
            PendingIntent.FLAG_UPDATE_CURRENT or immutable
        )
    }

    /**
     * Wall-clock milliseconds of the next [time] of day: today when it is still to come, else
     * tomorrow.
     */
    private fun nextTriggerAt(time: LocalTime): Long {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, time.hour)
            set(Calendar.MINUTE, time.minute)
            set(Calendar.SECOND, time.second)
            set(Calendar.MILLISECOND, 0)
        }
        if (calendar.timeInMillis <= now) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }
}
