package com.fenletor.gomenu_byod

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.kevincheng.appextensions.App
import com.kevincheng.appextensions.Preferences
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings

const val CONFIG_JSON = """{"adminPasscode":"4321"}"""
const val APP_VERSION_JSON =
    """{"appVersion":{"code":"1000200","name":"1.0.2","filepath":"/files/","file":{"filename":"app.apk","size":0,"mimetype":"application/vnd.android.package-archive"}}}"""

/**
 * The server's answer with a table token for [tableNo], whose order page is on this machine.
 */
fun token(tableNo: String) =
    """{"tableToken":{"_id":"t-$tableNo","tableNo":"$tableNo","mode":"cloud","locale":"zh_hk","orderUrl":"",""" +
        """"orderUrlCloud":"","orderUrlWifi":"","orderUrlGoMenu":"http://127.0.0.1/menu/$tableNo","pax":2,"diningTime":90}}"""

val application: Application get() = RuntimeEnvironment.getApplication()

/**
 * Runs the main looper, letting the app's background threads work, until the condition holds.
 */
fun idleUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * What a granted phone has: every permission the manifest asks for, unknown sources and overlays.
 */
fun grantPermissions() {
    shadowOf(application).grantPermissions(*App.requiredPermissions)
    shadowOf(application.packageManager).setCanRequestPackageInstalls(true)
    ShadowSettings.setCanDrawOverlays(true)
}

/**
 * A web server that answers the start-up files and then whatever [routes] gives for a path.
 */
fun webServer(routes: (RecordedRequest) -> MockResponse? = { null }): MockWebServer =
    MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = routes(request)
                ?: when (request.path) {
                    "/files/config.json" -> MockResponse().setBody(CONFIG_JSON)
                    "/files/app-version.json" -> MockResponse().setBody(APP_VERSION_JSON)
                    else -> MockResponse().setResponseCode(404)
                }
        }
        start()
    }

/**
 * Starts the app from its launcher activity against [server], on a granted phone.
 */
fun launch(server: MockWebServer): ActivityController<RootActivity> {
    grantPermissions()
    return startAgainst(server)
}

/**
 * Starts the app from its launcher activity against [server], leaving the permissions as they are.
 */
fun startAgainst(server: MockWebServer): ActivityController<RootActivity> {
    Preferences.get().edit()
        .putString(application.getString(R.string.pref_webServerUrl_key), server.url("/").toString().trimEnd('/'))
        .commit()
    return Robolectric.buildActivity(RootActivity::class.java).setup()
}
