/*
 * Connects a SwitchHolder's label, ToggleButton and star to views under its item view and clears
 * them on unbind. The constructor's lookups throw when an id is missing, and unbind throws if the
 * bindings were already cleared.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AddReportAdapter$SwitchHolder_ViewBinding<T extends AddReportAdapter.SwitchHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddReportAdapter$SwitchHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.switchName = Utils.findRequiredViewAsType(source, R.id.switch_name, "field 'switchName'", TextView.class);
    // The adapter reads this ToggleButton's checked state to pick the switch option.
    target.tb = Utils.findRequiredViewAsType(source, R.id.switch_tb, "field 'tb'", ToggleButton.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchName = null;
    target.tb = null;
    target.fiveStar = null;

    this.target = null;
  }
}
