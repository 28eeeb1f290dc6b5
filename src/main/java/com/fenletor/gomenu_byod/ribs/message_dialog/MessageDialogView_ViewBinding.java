/*
 * Binds a message dialog view's title, message and positive button fields to child views found by
 * id, and clears them again on unbind.
 */
package com.fenletor.gomenu_byod.ribs.message_dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gomenu_byod.R;

@SuppressWarnings("ConstantConditions")
public final class MessageDialogView_ViewBinding implements Unbinder {
  private MessageDialogView target;

  public MessageDialogView_ViewBinding(MessageDialogView target) {
    // The target is its own search root, so all three ids must be inside the view's own hierarchy.
    this(target, target);
  }

  public MessageDialogView_ViewBinding(MessageDialogView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textview_messageDialog_title, "field 'title'", AppCompatTextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.textview_messageDialog_message, "field 'message'", AppCompatTextView.class);
    // Looked up as a plain View, with no type cast, unlike the two text fields.
    target.positiveButton = Utils.findRequiredView(source, R.id.view_messageDialog_positiveButton, "field 'positiveButton'");
  }

  @Override
  public void unbind() {
    MessageDialogView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.positiveButton = null;
  }
}
