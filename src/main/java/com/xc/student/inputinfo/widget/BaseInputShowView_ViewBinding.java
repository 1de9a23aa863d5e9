/*
 * ButterKnife binder for BaseInputShowView. The constructor finds the required grid view in the
 * source hierarchy and stores it in the view's field, and unbind clears that field.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.widget.NoScrollGridView;

public class BaseInputShowView_ViewBinding implements Unbinder {
  private BaseInputShowView target;

  public BaseInputShowView_ViewBinding(BaseInputShowView target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.pic_gridview, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    BaseInputShowView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
