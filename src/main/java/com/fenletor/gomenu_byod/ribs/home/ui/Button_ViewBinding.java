/*
 * Wires a home button's icon and label fields to its child views by ID and releases them again on
 * unbind.
 */
package com.fenletor.gomenu_byod.ribs.home.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevincheng.widget.StatefulTintColorImageView;
import com.fenletor.gomenu_byod.R;

public final class Button_ViewBinding implements Unbinder {
  private Button target;

  public Button_ViewBinding(Button target) {
    this(target, target);
  }

  /**
   * The one-argument form passes the button itself as source, so both IDs must exist among the
   * button's own views.
   */
  public Button_ViewBinding(Button target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.imageView_home_button, "field 'icon'", StatefulTintColorImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_home_button, "field 'textView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    Button target = this.target;
    // Clearing target first makes a second unbind throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.textView = null;
  }
}
