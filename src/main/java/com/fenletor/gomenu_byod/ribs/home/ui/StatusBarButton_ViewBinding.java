/*
 * Wires a status bar button's icon and label fields to child views through IDs of its own,
 * distinct from the home button's, and releases them on unbind.
 */
package com.fenletor.gomenu_byod.ribs.home.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevincheng.widget.StatefulTintColorImageView;
import com.fenletor.gomenu_byod.R;

public final class StatusBarButton_ViewBinding implements Unbinder {
  private StatusBarButton target;

  public StatusBarButton_ViewBinding(StatusBarButton target) {
    this(target, target);
  }

  /**
   * Views are looked up under source, and a missing ID or a view of another type makes
   * construction fail.
   */
  public StatusBarButton_ViewBinding(StatusBarButton target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.imageView_status_bar_button, "field 'icon'", StatefulTintColorImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_status_bar_button, "field 'textView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    StatusBarButton target = this.target;
    // A second unbind finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.textView = null;
  }
}
