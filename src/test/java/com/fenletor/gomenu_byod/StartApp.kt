/*
 * Fakes a granted, online phone, points the app at the server from the server system property, and
 * waits for RootActivity to reach Home or an initialize error before output. The texts helper
 * walks the decor view tree depth first.
 */
package com.fenletor.gomenu_byod

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import com.kevincheng.appextensions.Preferences
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Starts the app in its host, Robolectric playing the phone, against the web server given as
 * -Dserver=http://127.0.0.1:PORT; not part of the test run (see README). It prints the texts on
 * screen once Home shows or Initialize shows an error, and writes target/screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-land-mdpi")
class StartApp {
    @Test
    fun start() {
        grantPermissions()
        // Registers the apk extension with the package-archive MIME type, so a lookup by extension
        // in the app finds it.
        shadowOf(MimeTypeMap.getSingleton())
            .addExtensionMimeTypeMapping("apk", "application/vnd.android.package-archive")
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivityManager).setLinkProperties(connectivityManager.activeNetwork,
            LinkProperties().apply { addLinkAddress(LinkAddress("127.0.0.1/8")) })
        Preferences.get().edit()
            .putString(application.getString(R.string.pref_webServerUrl_key), System.getProperty("server"))
            .commit()

        // Built directly rather than through launch, since permissions and the server URL were set
        // above.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // Waits up to 60 s, not idleUntil's 20 s default, since a real server may answer more
        // slowly.
        idleUntil(60_000) {
            activity.findViewById<View>(R.id.button_home_new_table) != null ||
                activity.findViewById<View>(R.id.textView_initialize_error)?.visibility == View.VISIBLE
        }

        val root = activity.window.decorView
        texts(root).forEach { println(it) }
        // The bitmap takes the decor view's laid-out size; at mdpi one dp is one pixel, so about
        // 960 by 600.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Hidden views hide their whole subtree; a TextView, including subclasses such as buttons,
     * yields its text unless blank; groups join their children's texts in child order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
