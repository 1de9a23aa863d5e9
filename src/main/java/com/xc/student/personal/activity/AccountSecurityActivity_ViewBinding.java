/*
 * Connects the two password buttons in the AccountSecurityActivity layout to its onClick method
 * through ButterKnife, and removes those links on unbind. The constructor looks up each view by
 * id, keeps a reference to it, and installs a DebouncingOnClickListener that forwards the tap to
 * target.onClick.
 */
package com.xc.student.personal.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class AccountSecurityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountSecurityActivity target;

  private View loginPwdButton;

  private View signaturePwdButton;

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the string names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.login_pwd_btn, "method 'onClick'");
    loginPwdButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_pwd_btn, "method 'onClick'");
    signaturePwdButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind clears target, so a second call throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous class that holds the activity reference.
    loginPwdButton.setOnClickListener(null);
    loginPwdButton = null;
    signaturePwdButton.setOnClickListener(null);
    signaturePwdButton = null;

    super.unbind();
  }
}
