/*
 * Connects FindPasswordActivity's annotated fields and its click method to views found in the
 * given source view, and undoes all of it in unbind.
 */
package com.xc.student.login.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.CleanEditTextNormal;

public class FindPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindPasswordActivity target;

  private View nextBtnView;

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.studentCodeEdit = Utils.findRequiredViewAsType(source, R.id.find_pwd_stunumber_edit, "field 'studentCodeEdit'", CleanEditTextNormal.class);
    // The button view is kept in nextBtnView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, then forwards the rest to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentCodeEdit = null;
    target.nextBtn = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
