/*
 * Butter Knife binding that fills the widget's tvName, rgSelector and fiveStar fields from the
 * radio_name, evaluation_selector and input_five_star views under the source, and fails if any is
 * missing or of another type. unbind nulls all three fields and the target. A second call throws,
 * and subclasses that override it must call super.
 */
package com.xc.student.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ComponectRadioButton_ViewBinding<T extends ComponectRadioButton> implements Unbinder {
  protected T target;

  @UiThread
  public ComponectRadioButton_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.radio_name, "field 'tvName'", TextView.class);
    target.rgSelector = Utils.findRequiredViewAsType(source, R.id.evaluation_selector, "field 'rgSelector'", RadioGroup.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.rgSelector = null;
    target.fiveStar = null;

    this.target = null;
  }
}
