/*
 * Binds TableDialogView's widget fields to views found by id under a source view and loads its
 * link-table text from resources; unbind clears the widgets again. The single-argument constructor
 * uses the target itself as the source, so the target must already contain these child views. Each
 * lookup is required: a missing id or a view of the wrong type throws at bind time, and the
 * message names the field.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gomenu_byod.R;
import com.fenletor.gomenu_byod.ribs.table_dialog.ui.EditText;

public final class TableDialogView_ViewBinding implements Unbinder {
  private TableDialogView target;

  public TableDialogView_ViewBinding(TableDialogView target) {
    this(target, target);
  }

  public TableDialogView_ViewBinding(TableDialogView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textView_tableDialog_title, "field 'title'", AppCompatTextView.class);
    target.tableNo = Utils.findRequiredViewAsType(source, R.id.editText_tableDialog_tableNo, "field 'tableNo'", EditText.class);
    target.pax = Utils.findRequiredViewAsType(source, R.id.editText_tableDialog_pax, "field 'pax'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.editText_tableDialog_time, "field 'time'", EditText.class);
    target.negativeButton = Utils.findRequiredView(source, R.id.view_tableDialog_negativeButton, "field 'negativeButton'");
    target.positiveButton = Utils.findRequiredView(source, R.id.view_tableDialog_positiveButton, "field 'positiveButton'");
    target.newTableGroup = Utils.findRequiredViewAsType(source, R.id.group_tableDialog_newTable, "field 'newTableGroup'", Group.class);
    // The string comes from the source view's context, and unbind leaves it in place because it is
    // not a view reference.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.linkTableString = res.getString(R.string.home_link_table);
  }

  @Override
  public void unbind() {
    TableDialogView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tableNo = null;
    target.pax = null;
    target.time = null;
    target.negativeButton = null;
    target.positiveButton = null;
    target.newTableGroup = null;
  }
}
