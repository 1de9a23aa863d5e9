/*
 * Butter Knife binding for ComponentDatetimepicker: the constructor finds the required-marker,
 * name, input and picker-icon views by id in the source view and stores them in the target's
 * fields; unbind() nulls them and releases the target.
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

public class ComponentDatetimepicker_ViewBinding<T extends ComponentDatetimepicker> implements Unbinder {
  protected T target;

  @UiThread
  public ComponentDatetimepicker_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.select_five_star, "field 'fiveStar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'tvName'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.date_et_input, "field 'etInput'", EditText.class);
    target.imgPicker = Utils.findRequiredViewAsType(source, R.id.img_datepicker, "field 'imgPicker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiveStar = null;
    target.tvName = null;
    target.etInput = null;
    target.imgPicker = null;

    this.target = null;
  }
}
