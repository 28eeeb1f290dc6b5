package com.fenletor.gomenu_byod

import org.robolectric.RobolectricTestRunner

/**
 * Robolectric's runner with what a phone's runtime has before any app is created: a default
 * uncaught-exception handler, which GoMenuBYOD requires.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        }
    }
}
