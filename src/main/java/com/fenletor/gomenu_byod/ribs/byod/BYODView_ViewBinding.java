/*
 * Binds BYODView's widget fields to views in its layout and loads the battery colours, level
 * drawables and text strings the view uses, in the ButterKnife style. The constructor does all
 * lookups in one pass. unbind() clears the widget references and may be called only once per
 * binding.
 */
package com.fenletor.gomenu_byod.ribs.byod;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenletor.gomenu_byod.R;
import com.fenletor.gomenu_byod.ribs.byod.ui.BatteryIndicator;

public final class BYODView_ViewBinding implements Unbinder {
  private BYODView target;

  public BYODView_ViewBinding(BYODView target) {
    // Uses the view itself as the root to search, which fits when BYODView is the root of its own
    // layout.
    this(target, target);
  }

  public BYODView_ViewBinding(BYODView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has the wrong type. A layout change therefore fails at bind time, not
    // later as a null field.
    target.byodIcon = Utils.findRequiredViewAsType(source, R.id.imageView_byod_icon, "field 'byodIcon'", AppCompatImageView.class);
    target.byodIconTouchView = Utils.findRequiredView(source, R.id.view_byod_icon_touch, "field 'byodIconTouchView'");
    target.tableNo = Utils.findRequiredViewAsType(source, R.id.textView_byod_tableNo, "field 'tableNo'", AppCompatTextView.class);
    target.networkConnection = Utils.findRequiredViewAsType(source, R.id.imageView_networkConnectionIcon, "field 'networkConnection'", AppCompatImageView.class);
    target.batteryViewGroup = Utils.findRequiredViewAsType(source, R.id.viewgroup_byod_battery, "field 'batteryViewGroup'", ViewGroup.class);
    target.battery = Utils.findRequiredViewAsType(source, R.id.view_byod_battery, "field 'battery'", BatteryIndicator.class);
    target.batteryValue = Utils.findRequiredViewAsType(source, R.id.textView_byod_battery, "field 'batteryValue'", AppCompatTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_byod, "field 'webView'", WebView.class);
    target.refresh = Utils.findRequiredView(source, R.id.view_byod_refresh, "field 'refresh'");
    target.blockViewGroup = Utils.findRequiredViewAsType(source, R.id.group_byod_block, "field 'blockViewGroup'", Group.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_byod, "field 'progressBar'", LinearProgressIndicator.class);

    // Colours and drawables are read through the view's context so they follow its theme and
    // configuration. res is only needed for the two strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.batteryNormalColor = ContextCompat.getColor(context, R.color.batteryNormal);
    target.batteryChargingColor = ContextCompat.getColor(context, R.color.batteryCharging);
    target.batteryLowColor = ContextCompat.getColor(context, R.color.batteryLow);
    target.battery20Level = ContextCompat.getDrawable(context, R.drawable.ico_battery_20);
    target.battery40Level = ContextCompat.getDrawable(context, R.drawable.ico_battery_40);
    target.battery60Level = ContextCompat.getDrawable(context, R.drawable.ico_battery_60);
    target.battery80Level = ContextCompat.getDrawable(context, R.drawable.ico_battery_80);
    target.battery100Level = ContextCompat.getDrawable(context, R.drawable.ico_battery_100);
    // The format string presumably takes the battery level as an argument; it is loaded once here
    // so the view does not look it up on each update.
    target.batteryLevelFormat = res.getString(R.string.battery_level_format);
    target.batteryChargingString = res.getString(R.string.battery_charging);
  }

  @Override
  public void unbind() {
    BYODView target = this.target;
    // A second unbind throws instead of silently repeating. Clearing this.target just below is
    // what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the widget fields are cleared. The colours, drawables and strings loaded in the
    // constructor stay set on the view.
    target.byodIcon = null;
    target.byodIconTouchView = null;
    target.tableNo = null;
    target.networkConnection = null;
    target.batteryViewGroup = null;
    target.battery = null;
    target.batteryValue = null;
    target.webView = null;
    target.refresh = null;
    target.blockViewGroup = null;
    target.progressBar = null;
  }
}
