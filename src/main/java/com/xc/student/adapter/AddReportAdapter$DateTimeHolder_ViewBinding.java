/*
 * Wires a DateTimeHolder's four view fields to the views under its item view and clears them again
 * on unbind. The constructor must run before the holder's fields are read, and unbind may run only
 * once for each binding.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AddReportAdapter$DateTimeHolder_ViewBinding<T extends AddReportAdapter.DateTimeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddReportAdapter$DateTimeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.select_five_star, "field 'fiveStar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'tvName'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.date_et_input, "field 'etInput'", EditText.class);
    target.imgPicker = Utils.findRequiredViewAsType(source, R.id.img_datepicker, "field 'imgPicker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiveStar = null;
    target.tvName = null;
    target.etInput = null;
    target.imgPicker = null;

    this.target = null;
  }
}
