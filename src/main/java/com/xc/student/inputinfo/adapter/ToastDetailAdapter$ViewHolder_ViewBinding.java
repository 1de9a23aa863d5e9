/*
 * Wires a ToastDetailAdapter.ViewHolder to its row view by storing the TextView with id
 * item_toast_view in toastDetail; unbind() clears it and refuses a second call.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ToastDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToastDetailAdapter.ViewHolder target;

  public ToastDetailAdapter$ViewHolder_ViewBinding(ToastDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_toast_view is missing or is not a TextView.
    target.toastDetail = Utils.findRequiredViewAsType(source, R.id.item_toast_view, "field 'toastDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    ToastDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toastDetail = null;
  }
}
