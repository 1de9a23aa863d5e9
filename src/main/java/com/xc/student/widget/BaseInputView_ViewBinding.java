/*
 * Butter Knife binding that assigns the pic_gridview NoScrollGridView under the source view to the
 * target's gridView field and fails if that view is absent; unbind nulls the field and the target,
 * so unbinding twice throws.
 */
package com.xc.student.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class BaseInputView_ViewBinding<T extends BaseInputView> implements Unbinder {
  protected T target;

  @UiThread
  public BaseInputView_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.pic_gridview, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;

    this.target = null;
  }
}
