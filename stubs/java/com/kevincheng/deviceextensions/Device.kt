// Stands in for com.kevincheng.deviceextensions.Device, an outside library that no package
// registry serves. Only the members the app calls are here. The Android id is read from Android's
// own settings; the root side is a plain stand-in: root access is never asked for (so never
// given), and the root restart is not rebuilt: scheduling or cancelling it only logs.
package com.kevincheng.deviceextensions

import android.annotation.SuppressLint
import android.provider.Settings
import com.kevincheng.appextensions.App
import com.orhanobut.logger.Logger
import org.threeten.bp.LocalTime
import java.io.File

object Device {

    private const val TAG = "Device"

    /**
     * Where an `su` binary is usually found on a rooted device.
     */
    private val suPaths = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/system/sbin/su",
        "/sbin/su",
        "/su/bin/su",
        "/vendor/bin/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su"
    )

    /**
     * The device's Android id (Settings.Secure.ANDROID_ID), or null when the device has none.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? =
        Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Whether an `su` binary is found on one of the usual paths.
     */
    fun isRooted(): Boolean = suPaths.any { File(it).exists() }

    /**
     * Always false: this stand-in never asks for root access.
     */
    fun isRootAccessGiven(): Boolean = false

    /**
     * Not rebuilt (a rooted device's restart); only logs.
     */
    fun scheduleRestart(time: LocalTime) {
        Logger.t(TAG).w("Root restart at %s is not supported; nothing scheduled", time)
    }

    /**
     * Not rebuilt (a rooted device's restart); only logs.
     */
    fun cancelScheduledRestart() {
        Logger.t(TAG).d("Root restart is not supported; nothing to cancel")
    }
}
