/*
 * Attaches SetNewPwdActivity to its layout. The new-password edit, the eye button and the submit
 * button are found by id and stored in the activity. Clicks on the two buttons reach the
 * activity's onClick through debouncing listeners. The binding keeps the clickable views itself,
 * so unbind, which may run once, can detach their listeners after clearing the activity's fields.
 */
package com.xc.student.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.CleanEditTextNormal;

public class SetNewPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetNewPwdActivity target;

  private View selectPwdBtnView;

  private View commitBtnView;

  /**
   * A missing id throws during lookup, and the message names the field.
   */
  public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.reset_new_password, "field 'newPwdEdit'", CleanEditTextNormal.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectPwdBtn' and method 'onClick'");
    target.selectPwdBtn = Utils.castView(view, R.id.select_btn, "field 'selectPwdBtn'", ImageView.class);
    selectPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pwd_commit, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.new_pwd_commit, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPwdActivity target = this.target;
    // Rejects a repeat unbind before the nulled view references would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwdEdit = null;
    target.selectPwdBtn = null;
    target.commitBtn = null;

    selectPwdBtnView.setOnClickListener(null);
    selectPwdBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    super.unbind();
  }
}
