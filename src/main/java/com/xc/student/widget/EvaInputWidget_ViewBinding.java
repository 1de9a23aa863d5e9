/*
 * Butter Knife binding for EvaInputWidget: the constructor finds the single text view by id in the
 * source view and assigns it to the target; unbind() nulls it and releases the target, and a
 * second call throws.
 */
package com.xc.student.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaInputWidget_ViewBinding<T extends EvaInputWidget> implements Unbinder {
  protected T target;

  @UiThread
  public EvaInputWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.evaFrist = Utils.findRequiredViewAsType(source, R.id.tv_eva_frist, "field 'evaFrist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evaFrist = null;

    this.target = null;
  }
}
