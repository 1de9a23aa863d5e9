/*
 * Butter Knife binding that, when built on the UI thread, copies the home_grade TextView found
 * under the source view into the widget's tvGrade field; unbind clears that field and its own
 * target, so a second unbind throws.
 */
package com.xc.student.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ActiviTitleWidget_ViewBinding<T extends ActiviTitleWidget> implements Unbinder {
  protected T target;

  @UiThread
  public ActiviTitleWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.home_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGrade = null;

    this.target = null;
  }
}
