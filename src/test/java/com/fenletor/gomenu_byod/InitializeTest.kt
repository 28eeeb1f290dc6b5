/*
 * Drives the Initialize screen against MockWebServer instances whose routes can break single
 * paths. The tests check each failure's code and name, the delayed retry, the update install, the
 * permission requests and network auto-detection. A route that returns null leaves that path to
 * webServer's own handling. Every server made through server() is shut down after each test, and
 * the RxJava hooks are reset at the same time.
 */
package com.fenletor.gomenu_byod

import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.kevincheng.appextensions.App
import com.kevincheng.appextensions.Preferences
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSettings

/**
 * MIME type of an APK. Tests map the apk extension to it in MimeTypeMap.
 */
private const val APK_MIME = "application/vnd.android.package-archive"

/**
 * Builds an app-version.json body that points at /files/app.apk. Size and mimetype let a test make
 * the download look wrong: E1004-C uses a size one byte over, and E1004-D uses a zip type.
 */
private fun appVersion(code: String, size: Int, mimetype: String = APK_MIME) =
    """{"appVersion":{"code":"$code","name":"1.0.3","filepath":"/files/","file":{"filename":"app.apk","size":$size,"mimetype":"$mimetype"}}}"""

private fun RootActivity.error(): TextView = findViewById(R.id.textView_initialize_error)

/**
 * Expected error text: initialize_failed formatted with the code and the name.
 */
private fun RootActivity.failure(code: String, name: String) = getString(R.string.initialize_failed, code, name)

/**
 * Home counts as shown once its new-table button is in the view tree.
 */
private fun RootActivity.homeShown() = findViewById<View>(R.id.button_home_new_table) != null

/**
 * Waits until the error view is visible, then returns its text.
 */
private fun RootActivity.awaitError(): String {
    idleUntil { error().visibility == View.VISIBLE }
    return error().text.toString()
}

@RunWith(AppTestRunner::class)
class InitializeTest {
    private val servers = mutableListOf<MockWebServer>()

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        servers.forEach { it.shutdown() }
    }

    /**
     * Each server is recorded so tearDown shuts it down, even when an assertion fails midway.
     */
    private fun server(routes: (String) -> MockResponse?) =
        webServer { routes(it.path) }.also { servers += it }

    @Test
    fun failureShowsCodeRetryAndTraceThenRetriesAfter15Seconds() {
        // The route reads configMissing on every request, so clearing it later makes config.json
        // succeed for the retry.
        var configMissing = true
        val server = server { if (configMissing && it == "/files/config.json") MockResponse().setResponseCode(404) else null }
        val activity = launch(server).get()
        assertEquals(activity.failure("E1005-A", "ConfigJSON"), activity.awaitError())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_initialize_retry).visibility)

        // Tapping the error icon opens an AlertDialog with the failure's stack trace. A 404 shows
        // up there as retrofit2's HttpException with tab-indented frames.
        activity.findViewById<View>(R.id.imageView_initialize_error).performClick()
        val trace = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertTrue(trace, trace.contains("retrofit2.HttpException") && trace.contains("\tat "))

        configMissing = false
        // This count is the baseline: any request in the next 15 s would mean the retry came too
        // early.
        val requests = server.requestCount
        // First 14 s of looper time, then about a second of wall-clock idling so background work
        // could send anything early, must bring no new request. One more looper second reaches 15
        // s, and the retry gets through to Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14))
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no retry before 15 s", requests, server.requestCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { activity.homeShown() }
    }

    @Test
    fun failuresShowTheirErrorCodes() {
        // Maps the .apk extension to APK_MIME in Robolectric's MimeTypeMap for this test.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", APK_MIME)
        val apk = "not really an apk"
        val update = { json: String ->
            server {
                when (it) {
                    "/files/app-version.json" -> MockResponse().setBody(json)
                    "/files/app.apk" -> MockResponse().setBody(apk)
                    else -> null
                }
            }
        }
        val missing = { path: String -> server { if (it == path) MockResponse().setResponseCode(404) else null } }
        // Each case pairs an expected code and name with a server set up to cause it. The setups
        // are: a 404 on one file, a download whose size or type disagrees with app-version.json, a
        // server already shut down, and no active network.
        val cases = listOf(
            Triple("E1000", "PermissionsDenied", server { null }),
            Triple("E1005-A", "ConfigJSON", missing("/files/config.json")),
            Triple("E1005-B", "AppVersionJSON", missing("/files/app-version.json")),
            Triple("E1004-C", "CorruptedFile", update(appVersion("1000300", apk.length + 1))),
            Triple("E1004-D", "InvalidFileType", update(appVersion("1000300", apk.length, "application/zip"))),
            Triple("E1001-B", "ConnectionIssues", server { null }.apply { shutdown() }),
            Triple("E1001-A", "NoActiveNetwork", server { null }),
        )
        // Every case except E1000 grants permissions, and E1001-A also turns the default network
        // off. These changes carry over to the cases after them, which is why E1000 comes first
        // and E1001-A last.
        for ((code, name, server) in cases) {
            when (code) {
                "E1000" -> {}
                "E1001-A" -> shadowOf(application.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
                else -> grantPermissions()
            }
            val controller = startAgainst(server)
            // The code doubles as the assertion message, so a failing case names itself.
            assertEquals(code, controller.get().failure(code, name), controller.get().awaitError())
            // Each activity is fully torn down before the next case starts one against its own
            // server.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun newerVersionIsInstalledThenNoUpdateDeletesApks() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("apk", APK_MIME)
        val apk = "not really an apk"
        // The route reads code on every request, so changing it below changes what a retry sees.
        var code = "1000300"
        val server = server {
            when (it) {
                "/files/app-version.json" -> MockResponse().setBody(appVersion(code, apk.length))
                "/files/app.apk" -> MockResponse().setBody(apk)
                else -> null
            }
        }
        val activity = launch(server).get()
        // With code 1000300, Initialize reports E1003 and starts installing the downloaded file.
        assertEquals(activity.failure("E1003", "VersionOutOfDate"), activity.awaitError())
        // The download is saved as app.apk in the external apks directory. It is then opened
        // through ACTION_VIEW with the APK MIME type and a file Uri.
        val apks = application.getExternalFilesDir("apks")!!
        val file = File(apks, "app.apk")
        assertEquals(apk, file.readText())
        val install = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(APK_MIME, install.type)
        assertEquals(Uri.fromFile(file), install.data)

        // With code 1000200 the retry finds no update and goes on to Home, and the whole apks
        // directory is gone afterwards.
        code = "1000200"
        val retried = System.currentTimeMillis()
        activity.findViewById<View>(R.id.view_initialize_retry).performClick()
        idleUntil { activity.homeShown() }
        // Home must not appear before Initialize has been on screen for at least 3 s.
        assertTrue("Initialize is kept 3 s at least", System.currentTimeMillis() - retried >= 3000)
        assertFalse(apks.exists())
    }

    @Test
    fun missingPermissionsAreRequestedThenInitializeStartsAgain() {
        // A fresh device: nothing granted, installing and drawing over apps included.
        shadowOf(application.packageManager).setCanRequestPackageInstalls(false)
        ShadowSettings.setCanDrawOverlays(false)
        val server = server { null }
        val activity = startAgainst(server).get()
        assertEquals(activity.failure("E1000", "PermissionsDenied"), activity.awaitError())
        // The first request asks for App.requiredPermissions, in the same order.
        val request = shadowOf(activity).lastRequestedPermission
        val all = App.requiredPermissions
        assertEquals(all.toList(), request.requestedPermissions.toList())

        // Granting the runtime permissions is not enough. Each result call moves on to the next
        // missing special permission: first installing unknown apps, then drawing over apps.
        shadowOf(application).grantPermissions(*all)
        val granted = IntArray(all.size) // PERMISSION_GRANTED is 0
        // The result is delivered by hand with the same request code each time, because no system
        // prompt answers under Robolectric.
        activity.onRequestPermissionsResult(request.requestCode, all, granted)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(application).nextStartedActivity.action)
        shadowOf(application.packageManager).setCanRequestPackageInstalls(true)
        activity.onRequestPermissionsResult(request.requestCode, all, granted)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(application).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // An interrupted request reports no permissions and no results: nothing is granted by it.
        activity.onRequestPermissionsResult(request.requestCode, emptyArray(), IntArray(0))
        // Only this call, made with everything granted and both special permissions on, lets
        // Initialize go on to Home.
        activity.onRequestPermissionsResult(request.requestCode, all, granted)
        idleUntil { activity.homeShown() }
    }

    @Test
    fun autoDetectPointsTheServerAtTheDeviceNetwork() {
        // The TestScheduler holds the auto-detect timer, so the test can show that nothing changes
        // before 10 s.
        val scheduler = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        shadowOf(connectivity).setLinkProperties(
            connectivity.activeNetwork, LinkProperties().apply { addLinkAddress(LinkAddress("127.0.0.23/8")) }
        )
        Preferences.get().edit()
            .putBoolean(application.getString(R.string.pref_autoDetectNetwork_key), true)
            .putString(application.getString(R.string.pref_webServerUrl_default_ip_key), ".1")
            .commit()
        val server = server { null }
        val activity = launch(server).get()
        val urlKey = application.getString(R.string.pref_webServerUrl_key)
        // Whatever URL the launch left must still be stored after 9 s.
        val before = Preferences.getString(urlKey, null)

        scheduler.advanceTimeBy(9, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, Preferences.getString(urlKey, null))
        // The tenth second fires detection, which stores the new URL.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1", Preferences.getString(urlKey, null))

        // Initialize then runs against the new URL (port 80), so the first server never hears of it.
        idleUntil { scheduler.triggerActions(); activity.error().visibility == View.VISIBLE }
        assertEquals(0, server.requestCount)
    }
}
