/*
 * Wires LoginActivity to its layout. The constructor finds the user-name and password edits, the
 * eye toggle and the login button by id and assigns them to the activity. Clicks on those two
 * buttons and on the forgot-password view all go to the activity's onClick. The forgot-password
 * view is only listened to and never stored on the activity. Unbind is allowed once: it clears the
 * assigned fields and detaches all three listeners before delegating to BaseActivity_ViewBinding.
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

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View selectPwdBtnView;

  private View loginBtnView;

  private View forgetPasswordBtnView;

  /**
   * Lookups throw if an id is missing from source. After a click, the debouncing listeners ignore
   * further clicks until the main thread runs the reset they post, so a quick double tap on login
   * reaches onClick once.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'userNameEdit'", CleanEditTextNormal.class);
    target.userPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'userPwdEdit'", CleanEditTextNormal.class);
    view = Utils.findRequiredView(source, R.id.login_select_btn, "field 'selectPwdBtn' and method 'onClick'");
    target.selectPwdBtn = Utils.castView(view, R.id.login_select_btn, "field 'selectPwdBtn'", ImageView.class);
    selectPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept in a binding field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.forget_password_btn, "method 'onClick'");
    forgetPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.userPwdEdit = null;
    target.selectPwdBtn = null;
    target.loginBtn = null;

    selectPwdBtnView.setOnClickListener(null);
    selectPwdBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetPasswordBtnView.setOnClickListener(null);
    forgetPasswordBtnView = null;

    super.unbind();
  }
}
