/*
 * Fills an InputHolder's star, name and input fields from its item view; unbind later nulls them
 * and the kept target so the views can be released. Any unbind after the first one throws.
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

public class AddReportAdapter$InputHolder_ViewBinding<T extends AddReportAdapter.InputHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddReportAdapter$InputHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The star id here is input_five_star, while DateTimeHolder and SelectHolder use
    // select_five_star.
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'tvName'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiveStar = null;
    target.tvName = null;
    target.etInput = null;

    this.target = null;
  }
}
