/*
 * Hosts the order web page for one table and shows the table number, battery and network status on
 * top of it. It also emits an exit event once the admin passcode check passes. onFinishInflate
 * binds the views, configures the WebView and its client, builds the battery level drawable and
 * wires the two click listeners. updateView then applies whichever parts of the view model are
 * present, and exit() hands out the relay that the icon click feeds. blockViewGroup is shown
 * whenever a page starts loading and is hidden by the client callbacks once content is visible.
 * adminPassCode is written by updateView and read by the icon click.
 */
package com.fenletor.gomenu_byod.ribs.byod

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import butterknife.BindColor
import butterknife.BindDrawable
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.orhanobut.logger.Logger
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.ribs.byod.model.BYODViewModel
import com.fenletor.gomenu_byod.ribs.byod.ui.BatteryIndicator
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import com.fenletor.gomenu_byod.service.PASSWORD_PROTECTION_SERVICE
import com.fenletor.gomenu_byod.service.PasswordProtectionService

import io.reactivex.Observable

class BYODView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), BYODInteractor.BYODPresenter {

  /**
   * These lateinit fields are filled only by ButterKnife.bind in onFinishInflate, so touching them
   * before that throws UninitializedPropertyAccessException.
   */
  @BindView(R.id.view_byod_battery) lateinit var battery: BatteryIndicator
  @BindView(R.id.view_byod_icon_touch) lateinit var byodIconTouchView: View
  @BindView(R.id.viewgroup_byod_battery) lateinit var batteryViewGroup: ViewGroup
  @BindView(R.id.progressBar_byod) lateinit var progressBar: LinearProgressIndicator
  @BindView(R.id.view_byod_refresh) lateinit var refresh: View
  @BindView(R.id.imageView_byod_icon) lateinit var byodIcon: AppCompatImageView
  @BindView(R.id.imageView_networkConnectionIcon) lateinit var networkConnection: AppCompatImageView
  @BindView(R.id.webView_byod) lateinit var webView: WebView
  @BindView(R.id.textView_byod_tableNo) lateinit var tableNo: AppCompatTextView
  @BindView(R.id.textView_byod_battery) lateinit var batteryValue: AppCompatTextView
  @BindView(R.id.group_byod_block) lateinit var blockViewGroup: Group
  /**
   * The 20 and 40 drawables are tinted once with the low colour in onFinishInflate. The 60, 80 and
   * 100 drawables are re-tinted in updateView according to the charging state.
   */
  @BindDrawable(R.drawable.ico_battery_20) lateinit var battery20Level: Drawable
  @BindDrawable(R.drawable.ico_battery_40) lateinit var battery40Level: Drawable
  @BindDrawable(R.drawable.ico_battery_60) lateinit var battery60Level: Drawable
  @BindDrawable(R.drawable.ico_battery_80) lateinit var battery80Level: Drawable
  @BindDrawable(R.drawable.ico_battery_100) lateinit var battery100Level: Drawable
  @BindString(R.string.battery_level_format) lateinit var batteryLevelFormat: String
  @BindString(R.string.battery_charging) lateinit var batteryChargingString: String
  @BindColor(R.color.batteryNormal) @JvmField var batteryNormalColor: Int = -1
  @BindColor(R.color.batteryCharging) @JvmField var batteryChargingColor: Int = -1
  @BindColor(R.color.batteryLow) @JvmField var batteryLowColor: Int = -1

  /**
   * Keeps the last non-null passcode from the view model and stays null until one arrives. The
   * icon click passes it to the validator unchanged.
   */
  private var adminPassCode: String? = null

  // region drawables
  private val wifiSignalLevelZero: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_wifi0)
  /**
   * These are loaded once at construction and may be null. updateView picks one per network update
   * rather than reloading them.
   */
  private val wifiSignalLevelOne: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_wifi1)
  private val wifiSignalLevelTwo: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_wifi2)
  private val wifiSignalLevelThree: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_wifi3)
  private val wifiSignalLevelFour: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_wifi4)
  private val ethernetConnected: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_ethernet_connected)
  private val ethernetLostConnection: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_ethernet_lost_connection)
  // endregion

  object Event

  /**
   * Serialized so accept is safe to call from any thread. Being a PublishRelay, subscribers
   * receive only exits emitted after they subscribe.
   */
  internal val exitRelay: Relay<Any> = PublishRelay.create<Any>().toSerialized()

  @SuppressLint("SetJavaScriptEnabled")
  override fun onFinishInflate() {
    super.onFinishInflate()

    // Must run before any line below that reads a bound field.
    ButterKnife.bind(this)

    // WebContentsDebugging
    WebView.setWebContentsDebuggingEnabled(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

    // WebViewSetting
    with(webView.settings) {
      cacheMode = WebSettings.LOAD_DEFAULT
      // The page loaded by updateView runs with JavaScript, DOM storage and database storage
      // enabled, using the default cache mode.
      javaScriptEnabled = true
      domStorageEnabled = true
      databaseEnabled = true
      allowContentAccess = true
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // mixedContentMode exists only from Lollipop, hence the version guard.
      webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

    // WebView client
    webView.webViewClient = object : WebViewClient() {
      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.d("onPageStarted $url")
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.d("onPageFinished $url")

        // onPageCommitVisible is only invoked from API 23, so on older devices the loading overlay
        // is hidden here instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          blockViewGroup.visibility = View.GONE
        }
      }

      override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        Logger.d("onPageCommitVisible $url")

        // Hides the overlay as soon as the new page's content is ready to draw, which is earlier
        // than onPageFinished.
        blockViewGroup.visibility = View.GONE
      }
    }

    // Battery
    battery20Level.setColorFilter(batteryLowColor, PorterDuff.Mode.SRC_IN)
    battery40Level.setColorFilter(batteryLowColor, PorterDuff.Mode.SRC_IN)
    // The drawable shown depends on which custom battery state the battery view reports. The cast
    // assumes the battery view's drawable is a LayerDrawable containing the drawable_battery_level
    // layer and throws otherwise.
    StateListDrawable().apply {
      addState(intArrayOf(R.attr.state_battery_20), battery20Level)
      addState(intArrayOf(R.attr.state_battery_40), battery40Level)
      addState(intArrayOf(R.attr.state_battery_60), battery60Level)
      addState(intArrayOf(R.attr.state_battery_80), battery80Level)
      addState(intArrayOf(R.attr.state_battery_100), battery100Level)
    }.also { batteryLevel -> (battery.drawable as LayerDrawable).setDrawableByLayerId(R.id.drawable_battery_level, batteryLevel) }

    // validate admin pass code before exit
    byodIconTouchView.setOnClickListener {
      (context.getSystemService(PASSWORD_PROTECTION_SERVICE) as PasswordProtectionService)
        .validate(adminPassCode) {
          // The exit event is emitted only from inside the validation callback, never directly by
          // the click.
          exitRelay.accept(Event)
        }
    }

    // reload web
    refresh.setOnClickListener {
      // The overlay is shown again for the reload and cleared by the client callbacks above.
      blockViewGroup.visibility = View.VISIBLE
      webView.reload()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // An empty page is loaded first, then history and cache are cleared. The WebView is removed
    // from this layout before destroy(), because a WebView must leave the view hierarchy before it
    // is destroyed. The WebView cannot be used after this.
    webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
    webView.run {
      clearHistory()
      clearCache(true)
      this@BYODView.removeView(this)
      destroy()
    }
  }

  /**
   * Token, battery, network and passcode are each applied only when non-null, so a partial view
   * model leaves the other parts as they were.
   */
  override fun updateView(viewModel: BYODViewModel) {
    viewModel.token?.let { token ->
      tableNo.text = token.tableNo
      webView.loadUrl(token.orderUrlGoMenu)
      // Each token update reloads the URL and blocks the page until it becomes visible.
      blockViewGroup.visibility = View.VISIBLE
    }
    viewModel.batteryStatus?.let { batteryStatus ->
      battery.level = batteryStatus.level
      battery.isCharging = batteryStatus.state.isCharging()
      String.format(batteryLevelFormat, batteryStatus.level).let { batteryValue.text = it }

      // At 40 or below, the 20/40 drawables keep the low colour whether charging or not. For
      // example, level 75 while charging selects battery80Level tinted with batteryChargingColor.
      // Any level above 80 falls into else and uses battery100Level.
      if (batteryStatus.level > 40) {
        when (batteryStatus.level) {
          in 41..60 -> battery60Level
          in 61..80 -> battery80Level
          else -> battery100Level
        }.also { drawable ->
          val color = if (batteryStatus.state.isCharging()) batteryChargingColor else batteryNormalColor
          drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
      }
    }
    viewModel.network?.let { network ->
      when (network) {
        is Network.Ethernet, is Network.Wifi -> {
          networkConnection.visibility = View.VISIBLE
          // Activated state mirrors connectivity, so state-based resources on the icon can react
          // to it.
          networkConnection.isActivated = network.isConnected

          // For a connected Wifi, signal levels 1 to 4 map to their own icons, and 0 or any other
          // value shows the zero icon, for example 5 gives wifiSignalLevelZero. A disconnected
          // Wifi always shows zero.
          when (network) {
            is Network.Ethernet -> if (network.isConnected) ethernetConnected else ethernetLostConnection
            is Network.Wifi -> {
              if (network.isConnected) {
                when (network.signalLevel) {
                  1 -> wifiSignalLevelOne
                  2 -> wifiSignalLevelTwo
                  3 -> wifiSignalLevelThree
                  4 -> wifiSignalLevelFour
                  else -> wifiSignalLevelZero
                }
              } else {
                wifiSignalLevelZero
              }
            }
            else -> null
          }.let { drawable ->
            networkConnection.setImageDrawable(drawable)
          }
        }
        else -> networkConnection.visibility = View.GONE
      }
    }
    // A missing passcode keeps the previous one rather than clearing it.
    viewModel.adminPassCode?.let { adminPassCode = it }
  }

  /**
   * hide() returns a read-only Observable, so callers can subscribe but cannot push exit events
   * themselves.
   */
  override fun exit(): Observable<Any> = exitRelay.hide()
}
