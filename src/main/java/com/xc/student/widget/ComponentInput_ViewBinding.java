/*
 * Butter Knife binding for ComponentInput: the constructor finds the required-marker, name and
 * input views by id in the source view and assigns them to the target; unbind() sets the three
 * fields to null.
 */
package com.xc.student.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ComponentInput_ViewBinding<T extends ComponentInput> implements Unbinder {
  protected T target;

  @UiThread
  public ComponentInput_ViewBinding(T target, View source) {
    this.target = target;

    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'tvName'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means the bindings were already released, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiveStar = null;
    target.tvName = null;
    target.etInput = null;

    this.target = null;
  }
}
