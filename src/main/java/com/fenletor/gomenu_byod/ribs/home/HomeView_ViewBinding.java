/*
 * Binds HomeView's widget fields to views from its layout and later clears them. The constructor
 * looks up each id under the source view and casts it to the field's type; unbind drops the target
 * and nulls every bound field, and it may run only once per binding.
 */
package com.fenletor.gomenu_byod.ribs.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gomenu_byod.R;
import com.fenletor.gomenu_byod.ribs.home.ui.Button;

public final class HomeView_ViewBinding implements Unbinder {
  private HomeView target;

  public HomeView_ViewBinding(HomeView target) {
    // With no separate source, the HomeView itself is the root that is searched for the child ids.
    this(target, target);
  }

  public HomeView_ViewBinding(HomeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
    // change that breaks an id fails here at bind time.
    target.orientation = Utils.findRequiredViewAsType(source, R.id.view_home_orientation, "field 'orientation'", AppCompatImageView.class);
    target.newTable = Utils.findRequiredViewAsType(source, R.id.button_home_new_table, "field 'newTable'", Button.class);
    target.linkTable = Utils.findRequiredViewAsType(source, R.id.button_home_link_table, "field 'linkTable'", Button.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.imageView_home_product, "field 'product'", AppCompatImageView.class);
    target.blockViewGroup = Utils.findRequiredViewAsType(source, R.id.group_home_block, "field 'blockViewGroup'", Group.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_home, "field 'progressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orientation = null;
    target.newTable = null;
    target.linkTable = null;
    target.product = null;
    target.blockViewGroup = null;
    target.progressBar = null;
  }
}
