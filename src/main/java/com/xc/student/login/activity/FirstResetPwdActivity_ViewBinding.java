/*
 * Connects a FirstResetPwdActivity to its layout. The constructor finds the new-password edit, the
 * second-password edit, the two image buttons and the confirm button by id. It stores each one in
 * the activity's fields and sends clicks on the three clickable views to the activity's onClick.
 * The binding keeps its own references to those clickable views so that unbind can detach their
 * listeners and null every field it filled. Unbind may run once only.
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

public class FirstResetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. Null afterwards marks the binding as already released.
   */
  private FirstResetPwdActivity target;

  private View selectBtnView;

  private View selectBtnTwoView;

  private View confirmBtnView;

  /**
   * Each required lookup throws if its id is absent from source, and the message names the
   * described field, so a layout that drops one of these ids fails at creation. After a click, the
   * debouncing listeners ignore further clicks until the main thread runs the reset they post, so
   * a quick double tap reaches onClick once.
   */
  public FirstResetPwdActivity_ViewBinding(final FirstResetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.new_password_edit, "field 'newPwdEdit'", CleanEditTextNormal.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onClick'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", ImageView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.secondPwdEdit = Utils.findRequiredViewAsType(source, R.id.second_pwd_edit, "field 'secondPwdEdit'", CleanEditTextNormal.class);
    view = Utils.findRequiredView(source, R.id.select_btn_two, "field 'selectBtnTwo' and method 'onClick'");
    target.selectBtnTwo = Utils.castView(view, R.id.select_btn_two, "field 'selectBtnTwo'", ImageView.class);
    selectBtnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FirstResetPwdActivity target = this.target;
    // Rejects a second unbind before the nulled view references below would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwdEdit = null;
    target.selectBtn = null;
    target.secondPwdEdit = null;
    target.selectBtnTwo = null;
    target.confirmBtn = null;

    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    selectBtnTwoView.setOnClickListener(null);
    selectBtnTwoView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
