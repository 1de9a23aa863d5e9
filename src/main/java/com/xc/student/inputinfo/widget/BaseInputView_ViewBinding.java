/*
 * ButterKnife binder for BaseInputView. It binds the add button and the grid, and sends add-button
 * clicks to onViewClicked through a debouncing listener. The button is also kept in viewPicAdd so
 * that unbind can detach its click listener after clearing the fields.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.widget.NoScrollGridView;

public class BaseInputView_ViewBinding implements Unbinder {
  private BaseInputView target;

  private View viewPicAdd;

  public BaseInputView_ViewBinding(final BaseInputView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic_add_view, "field 'picAddView' and method 'onViewClicked'");
    target.picAddView = Utils.castView(view, R.id.pic_add_view, "field 'picAddView'", ImageView.class);
    viewPicAdd = view;
    // Calls the target's onViewClicked, so a subclass override such as the one in
    // CaseDescriptionView also receives add-button clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.pic_gridview, "field 'gridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    BaseInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picAddView = null;
    target.gridView = null;

    viewPicAdd.setOnClickListener(null);
    viewPicAdd = null;
  }
}
