/*
 * Butter Knife binding for ComponentSwitch: the constructor finds the name, toggle and
 * required-marker views by id in the source view and assigns them to the target; unbind() nulls
 * the three fields and drops the target.
 */
package com.xc.student.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ComponentSwitch_ViewBinding<T extends ComponentSwitch> implements Unbinder {
  protected T target;

  @UiThread
  public ComponentSwitch_ViewBinding(T target, View source) {
    this.target = target;

    target.switchName = Utils.findRequiredViewAsType(source, R.id.switch_name, "field 'switchName'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.switch_tb, "field 'tb'", ToggleButton.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchName = null;
    target.tb = null;
    target.fiveStar = null;

    this.target = null;
  }
}
