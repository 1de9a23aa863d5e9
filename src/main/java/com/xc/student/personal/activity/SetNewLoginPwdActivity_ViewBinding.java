/*
 * Connects SetNewLoginPwdActivity's password field, eye icon and commit button to its fields.
 * Debounced clicks on the icon and on the button go to the same onClick, which tells them apart by
 * view id. The password field gets no listener here, because the activity adds its own text
 * watcher. unbind can run only once: it nulls the three fields, removes both listeners and then
 * hands over to the base binding.
 */
package com.xc.student.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.CleanEditTextNormal;

public class SetNewLoginPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetNewLoginPwdActivity target;

  /**
   * Kept so unbind can detach the listeners after the target's own fields are nulled.
   */
  private View selectPwdView;
  private View commitView;

  public SetNewLoginPwdActivity_ViewBinding(final SetNewLoginPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.reset_new_password, "field 'newPwdEdit'", CleanEditTextNormal.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectPwdBtn' and method 'onClick'");
    target.selectPwdBtn = Utils.castView(view, R.id.select_btn, "field 'selectPwdBtn'", ImageView.class);
    selectPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pwd_commit, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.new_pwd_commit, "field 'commitBtn'", Button.class);
    commitView = view;
    // The debouncing listener drops a rapid repeat click, which limits double submits of the new
    // password.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewLoginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwdEdit = null;
    target.selectPwdBtn = null;
    target.commitBtn = null;

    selectPwdView.setOnClickListener(null);
    selectPwdView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
