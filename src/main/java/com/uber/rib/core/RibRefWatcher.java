/*
 * Routes leak watching and breadcrumb logging to one ReferenceWatcher held by a lazily created
 * shared instance. Calls reach the watcher only after setReferenceWatcher has installed one and
 * the matching flag is on: LeakCanary or uLeak tracking for watchDeletedObject, and breadcrumbs
 * for logBreadcrumb. The flags are static, so even instances built outside getInstance share them.
 */
package com.uber.rib.core;

/**
 * Holder of an optional {@link ReferenceWatcher} used for leak tracking and breadcrumb logging.
 * It is null by default.
 */
public class RibRefWatcher {

    private static RibRefWatcher instance;

    private ReferenceWatcher referenceWatcher;

    private static boolean leakCanaryEnabled;

    private static boolean uLeakEnabled;

    private static boolean breadcrumbsEnabled;

    public static RibRefWatcher getInstance() {
        if (instance != null) {
            return instance;
        }

        // The instance is created on the first request, and later calls return this same object.
        instance = new RibRefWatcher();
        return instance;
    }

    public void setReferenceWatcher(ReferenceWatcher referenceWatcher) {
        this.referenceWatcher = referenceWatcher;
    }

    public void watchDeletedObject(Object object) {
        if (object == null) {
            return;
        }
        // Either tracking flag is enough to forward the object. With both flags off, or with no
        // watcher installed, deleted objects are ignored.
        if (referenceWatcher == null || !(leakCanaryEnabled || uLeakEnabled)) {
            return;
        }

        referenceWatcher.watch(object);
    }

    void logBreadcrumb(String ribName, String leakedObject, String serialized) {
        if (referenceWatcher == null || !breadcrumbsEnabled) {
            return;
        }
        // When either detail is null, the rib name fills all three arguments, so the breadcrumb
        // still records which rib logged it; for example, logBreadcrumb("A", null, "x") sends
        // ("A", "A", "A").
        if (leakedObject != null && serialized != null) {
            referenceWatcher.logBreadcrumb(ribName, leakedObject, serialized);
        } else {
            referenceWatcher.logBreadcrumb(ribName, ribName, ribName);
        }
    }

    public void enableBreadcrumbLogging() {
        breadcrumbsEnabled = true;
    }

    public void enableLeakCanary() {
        leakCanaryEnabled = true;
    }

    public void disableLeakCanary() {
        leakCanaryEnabled = false;
    }

    public static boolean isLeakCanaryEnabled() {
        return leakCanaryEnabled;
    }

    public void enableULeakLifecycleTracking() {
        uLeakEnabled = true;
    }

    public void disableULeakLifecycleTracking() {
        uLeakEnabled = false;
    }

    public interface ReferenceWatcher {

        void watch(Object object);

        void logBreadcrumb(String ribName, String key, String value);

    }

}
