/*
 * Runs the app up to the ordering screen by linking table A7 against a MockWebServer. It then
 * feeds in fake battery and connectivity broadcasts and checks what BYODView shows. Battery
 * intents are built from a level, a scale and a status, and network states from a type and a
 * connected flag. The Wi-Fi level comes from ShadowWifiManager's global signal percentage, which
 * tearDown puts back to 1. Assertions wait with idleUntil because the network monitor reports from
 * a computation thread. The last test checks how raw BatteryManager codes map to State and
 * PowerSource.
 */
package com.fenletor.gomenu_byod

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus.PowerSource
import com.fenletor.gomenu_byod.ribs.battery_monitor.BatteryStatus.State
import com.fenletor.gomenu_byod.ribs.byod.BYODView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager

/**
 * Jobs 11, 12 and 13: the ordering screen, and the battery and network monitors feeding it through
 * the Root relays; then the battery and network icons, and the battery codes.
 */
@RunWith(AppTestRunner::class)
class OrderingScreenTest {
    private lateinit var server: MockWebServer
    private lateinit var activity: RootActivity

    @After
    fun tearDown() {
        // The signal percentage is static in ShadowWifiManager, so it must be reset or it leaks
        // into later tests.
        ShadowWifiManager.setSignalLevelInPercent(1f)
        // server is set only by openOrderingScreen, which batteryCodesBecomeStateAndPowerSource
        // never calls.
        if (::server.isInitialized) server.shutdown()
    }

    @Test
    fun orderingScreenShowsTheTablePageAndExitsWithPasscode() {
        val byod = openOrderingScreen()
        val web = shadowOf(byod.webView)
        // The input a7 comes back as A7 in both the menu URL and the table label.
        assertEquals("http://127.0.0.1/menu/A7", web.lastLoadedUrl)
        assertEquals("A7", byod.tableNo.text.toString())
        // The block view covers the page until the WebView reports the page committed. Refresh
        // raises it again and reloads exactly once.
        assertEquals(View.VISIBLE, byod.blockViewGroup.visibility)
        web.webViewClient.onPageCommitVisible(byod.webView, web.lastLoadedUrl)
        assertEquals(View.GONE, byod.blockViewGroup.visibility)
        byod.refresh.performClick()
        assertEquals(View.VISIBLE, byod.blockViewGroup.visibility)
        assertEquals(1, web.reloadInvocations)

        // Tapping the icon asks for the passcode. 4321 removes the WebView and leaves Home with
        // its block group hidden.
        byod.byodIconTouchView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("PasswordProtectionService") as DialogFragment
        val dialog = fragment.dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.editText_passwordDialogFragment_password)!!.setText("4321")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.findViewById(R.id.webView_byod))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.group_home_block).visibility)
    }

    @Test
    fun batteryBroadcastsReachTheOrderingScreen() {
        // A sticky broadcast sent before the screen opens still arrives when the receiver
        // registers: 3 of 4 reads 75%.
        application.sendStickyBroadcast(battery(level = 3, scale = 4, status = BatteryManager.BATTERY_STATUS_CHARGING))
        val byod = openOrderingScreen()
        idleUntil { byod.batteryValue.text.toString() == "75%" }
        assertTrue(byod.battery.isCharging)
        application.sendBroadcast(battery(level = 12, scale = 100, status = BatteryManager.BATTERY_STATUS_DISCHARGING))
        idleUntil { byod.batteryValue.text.toString() == "12%" }
        assertFalse(byod.battery.isCharging)
    }

    @Test
    fun networkMonitorReportsTheActiveNetwork() {
        val connectivity = shadowOf(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val wifiInfo = ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-50) }
        shadowOf(application.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true))
        // The Wi-Fi level shown follows ShadowWifiManager's percentage, which starts at 1 and
        // gives the full icon.
        val byod = openOrderingScreen()
        // Reported at once, before any broadcast.
        idleUntil { icon(byod) == R.drawable.ico_wifi4 }

        // A percentage of 0.5 gives level 2 of 0..4, so ico_wifi2.
        ShadowWifiManager.setSignalLevelInPercent(0.5f)
        application.sendBroadcast(Intent(WifiManager.RSSI_CHANGED_ACTION))
        idleUntil { icon(byod) == R.drawable.ico_wifi2 }

        // A change of type is only noticed after a CONNECTIVITY_ACTION broadcast.
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, true))
        @Suppress("DEPRECATION")
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleUntil { icon(byod) == R.drawable.ico_ethernet_connected }

        // A mobile network maps to Network.None, and the network icon is hidden.
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true))
        @Suppress("DEPRECATION")
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleUntil { byod.networkConnection.visibility == View.GONE }
    }

    @Test
    fun batteryIconFollowsLevelAndCharging() {
        val byod = openOrderingScreen()
        // level, scale, status -> text, level icon, tint, charging
        listOf(
            Battery(15, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, "15%", byod.battery20Level, byod.batteryLowColor, false),
            Battery(35, 100, BatteryManager.BATTERY_STATUS_CHARGING, "35%", byod.battery40Level, byod.batteryLowColor, true),
            Battery(50, 100, BatteryManager.BATTERY_STATUS_CHARGING, "50%", byod.battery60Level, byod.batteryChargingColor, true),
            Battery(140, 200, BatteryManager.BATTERY_STATUS_FULL, "70%", byod.battery80Level, byod.batteryChargingColor, true),
            Battery(100, 100, BatteryManager.BATTERY_STATUS_NOT_CHARGING, "100%", byod.battery100Level, byod.batteryNormalColor, false),
            Battery(100, -1, BatteryManager.BATTERY_STATUS_CHARGING, "0%", byod.battery20Level, byod.batteryLowColor, true),
            Battery(-1, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, "0%", byod.battery20Level, byod.batteryLowColor, false),
        ).forEach { case ->
            application.sendBroadcast(battery(case.level, case.scale, case.status))
            // Waiting on both text and charging state makes sure this case's broadcast, not the
            // previous one, has been drawn. For example, 140 of 200 gives 70% with the 80 icon. A
            // negative input leaves its extra out, and that reads as 0% with the lowest icon. 35%
            // while charging still takes the low tint, while 50% while charging takes the charging
            // tint.
            idleUntil { byod.batteryValue.text.toString() == case.text && byod.battery.isCharging == case.charging }
            // assertSame, not equals: the level layer's current drawable must be the very object
            // BYODView exposes for that level.
            val levelIcon = (byod.battery.drawable as LayerDrawable).findDrawableByLayerId(R.id.drawable_battery_level).current
            assertSame(case.toString(), case.icon, levelIcon)
            // The tint is applied to the level layer as an SRC_IN colour filter.
            assertEquals(case.toString(), PorterDuffColorFilter(case.tint, PorterDuff.Mode.SRC_IN), levelIcon.colorFilter)
            // Charging also shows as the custom state_battery_charging in the drawable state.
            assertEquals(case.toString(), case.charging, R.attr.state_battery_charging in byod.battery.drawableState)
        }
    }

    @Test
    fun networkIconFollowsTypeLevelAndConnection() {
        val connectivity = shadowOf(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val byod = openOrderingScreen()
        // With connectivity left as Robolectric's default, no network icon shows.
        assertEquals(View.GONE, byod.networkConnection.visibility)
        // type, connected, signal -> icon, activated
        listOf(
            Triple(ConnectivityManager.TYPE_WIFI, true, 0f) to R.drawable.ico_wifi0,
            Triple(ConnectivityManager.TYPE_WIFI, true, 0.25f) to R.drawable.ico_wifi1,
            Triple(ConnectivityManager.TYPE_WIFI, true, 0.5f) to R.drawable.ico_wifi2,
            Triple(ConnectivityManager.TYPE_WIFI, true, 0.75f) to R.drawable.ico_wifi3,
            Triple(ConnectivityManager.TYPE_WIFI, true, 1f) to R.drawable.ico_wifi4,
            Triple(ConnectivityManager.TYPE_WIFI, false, 1f) to R.drawable.ico_wifi0,
            Triple(ConnectivityManager.TYPE_ETHERNET, true, 1f) to R.drawable.ico_ethernet_connected,
            Triple(ConnectivityManager.TYPE_ETHERNET, false, 1f) to R.drawable.ico_ethernet_lost_connection,
        ).forEach { (network, expected) ->
            val (type, connected, signal) = network
            // The signal is set before the broadcast because the interactor reads the level only
            // when an event arrives. For example, 0.25 gives ico_wifi1, and a disconnected Wi-Fi
            // shows ico_wifi0 even at full signal.
            ShadowWifiManager.setSignalLevelInPercent(signal)
            connectivity.setActiveNetworkInfo(network(type, connected))
            @Suppress("DEPRECATION")
            application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // isActivated follows the connected flag.
            idleUntil { icon(byod) == expected && byod.networkConnection.isActivated == connected }
            assertEquals(network.toString(), View.VISIBLE, byod.networkConnection.visibility)
        }
        // Without any active network info, the network is None and the icon is hidden.
        connectivity.setActiveNetworkInfo(null)
        @Suppress("DEPRECATION")
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleUntil { byod.networkConnection.visibility == View.GONE }
    }

    @Test
    fun batteryCodesBecomeStateAndPowerSource() {
        // Unrecognised status codes, 0 and 6 here, fall back to Unknown.
        assertEquals(
            listOf(State.Unknown, State.Unknown, State.Charging, State.Discharging, State.NotCharging, State.Full, State.Unknown),
            listOf(0, BatteryManager.BATTERY_STATUS_UNKNOWN, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                BatteryManager.BATTERY_STATUS_FULL, 6).map { State.init(it) }
        )
        // Only Charging and Full count as charging, which is why the FULL battery case above
        // expects the charging state.
        assertEquals(listOf(State.Charging, State.Full), State.values().filter { it.isCharging() })
        // Each single plug value maps one to one, while 0, -1 and a combined AC and USB value give
        // null.
        assertEquals(
            listOf(PowerSource.AC, PowerSource.USB, PowerSource.Wireless, null, null, null),
            listOf(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_PLUGGED_WIRELESS, 0, -1,
                BatteryManager.BATTERY_PLUGGED_AC or BatteryManager.BATTERY_PLUGGED_USB).map { PowerSource.init(it) }
        )
    }

    /**
     * One battery case: the intent's level, scale and status, followed by the expected text, level
     * icon, tint and charging flag.
     */
    private data class Battery(
        val level: Int, val scale: Int, val status: Int,
        val text: String, val icon: Drawable, val tint: Int, val charging: Boolean,
    )

    /** Launches the app and links table A7, which the server answers with a token. */
    private fun openOrderingScreen(): BYODView {
        /**
         * Only the link-table path is answered here; all other paths are left to webServer.
         */
        server = webServer { request ->
            if (request.path == "/api/byod/link-table") MockResponse().setBody(token("A7")) else null
        }
        activity = launch(server).get()
        /**
         * The link-table button exists only once Home is showing.
         */
        idleUntil { activity.findViewById<View>(R.id.button_home_link_table) != null }
        activity.findViewById<View>(R.id.button_home_link_table).performClick()
        activity.findViewById<EditText>(R.id.editText_tableDialog_tableNo).setText("a7")
        activity.findViewById<View>(R.id.view_tableDialog_positiveButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.webView_byod) != null }
        /**
         * The screen is found through its WebView's id, so BYODView is reached as that WebView's
         * parent.
         */
        return activity.findViewById<View>(R.id.webView_byod).parent as BYODView
    }

    /**
     * A negative level or scale leaves that extra out, to test a broadcast that lacks it. The plug
     * type is always AC.
     */
    private fun battery(level: Int, scale: Int, status: Int) = Intent(Intent.ACTION_BATTERY_CHANGED).apply {
        if (level >= 0) putExtra(BatteryManager.EXTRA_LEVEL, level)
        if (scale >= 0) putExtra(BatteryManager.EXTRA_SCALE, scale)
        putExtra(BatteryManager.EXTRA_STATUS, status)
        putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
    }

    /**
     * Only the type and the connected flag vary. Subtype 0 and availability true stay fixed.
     */
    private fun network(type: Int, connected: Boolean): NetworkInfo = ShadowNetworkInfo.newInstance(
        if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
        type, 0, true, connected
    )

    /**
     * Returns the resource id the network ImageView's drawable was made from, or null when no
     * drawable is set.
     */
    private fun icon(byod: BYODView) = byod.networkConnection.drawable?.let { shadowOf(it).createdFromResId }

}
