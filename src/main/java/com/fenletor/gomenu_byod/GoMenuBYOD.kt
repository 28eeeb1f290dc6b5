/*
 * Application that adds an Android log adapter at startup and installs itself as the default
 * uncaught-exception handler, so a crash is logged and the app relaunched. It also routes RIB
 * reference watching to LeakCanary's object watcher.
 */
package com.fenletor.gomenu_byod

import android.app.Application
import com.kevincheng.appextensions.App
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.uber.rib.core.RibRefWatcher
import leakcanary.AppWatcher

class GoMenuBYOD : Application(), Thread.UncaughtExceptionHandler {

    /**
     * Captured at construction, before onCreate installs this instance as the default handler;
     * requireNotNull throws if no default handler exists then.
     */
    private val uncaughtExceptionHandler = requireNotNull(Thread.getDefaultUncaughtExceptionHandler())

    override fun onCreate() {
        super.onCreate()
        Logger.addLogAdapter(AndroidLogAdapter())
        Thread.setDefaultUncaughtExceptionHandler(this)
        configRibRefWatcher()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e(throwable, "CRASH LOG")
        App.relaunch()
    }

    private fun configRibRefWatcher() {
        RibRefWatcher.getInstance().setReferenceWatcher(object: RibRefWatcher.ReferenceWatcher {
            override fun logBreadcrumb(eventType: String, data: String, parent: String) {
            }

            override fun watch(`object`: Any) {
                // The watched object is passed to LeakCanary with an empty description.
                AppWatcher.objectWatcher.watch(`object`, "")
            }
        })
        RibRefWatcher.getInstance().enableLeakCanary()
    }
}
