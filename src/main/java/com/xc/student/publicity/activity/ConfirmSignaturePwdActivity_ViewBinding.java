/*
 * Wires ConfirmSignaturePwdActivity's fields to its layout: the keypad list, six digit boxes and
 * the confirm button are each looked up by id and cast to the field's type. The confirm button
 * gets a debouncing listener that forwards to the activity's OnClick method. unbind reverses this
 * by clearing every field and removing the listener, and it may run only once.
 */
package com.xc.student.publicity.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class ConfirmSignaturePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; null marks bindings as already cleared.
   */
  private ConfirmSignaturePwdActivity target;

  /**
   * Kept so unbind can detach the click listener after target.confirmBtn is cleared.
   */
  private View confirmBtnView;

  public ConfirmSignaturePwdActivity_ViewBinding(final ConfirmSignaturePwdActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.keyboard_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPwd1 = Utils.findRequiredViewAsType(source, R.id.text_pwd1, "field 'tvPwd1'", TextView.class);
    target.tvPwd2 = Utils.findRequiredViewAsType(source, R.id.text_pwd2, "field 'tvPwd2'", TextView.class);
    target.tvPwd3 = Utils.findRequiredViewAsType(source, R.id.text_pwd3, "field 'tvPwd3'", TextView.class);
    target.tvPwd4 = Utils.findRequiredViewAsType(source, R.id.text_pwd4, "field 'tvPwd4'", TextView.class);
    target.tvPwd5 = Utils.findRequiredViewAsType(source, R.id.text_pwd5, "field 'tvPwd5'", TextView.class);
    target.tvPwd6 = Utils.findRequiredViewAsType(source, R.id.text_pwd6, "field 'tvPwd6'", TextView.class);
    // One lookup serves both the confirmBtn field and the click handler.
    view = Utils.findRequiredView(source, R.id.confirm_signature_btn, "field 'confirmBtn' and method 'OnClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_signature_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread's next frame,
    // which limits double-submitting the password.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmSignaturePwdActivity target = this.target;
    // A second unbind call fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPwd1 = null;
    target.tvPwd2 = null;
    target.tvPwd3 = null;
    target.tvPwd4 = null;
    target.tvPwd5 = null;
    target.tvPwd6 = null;
    target.confirmBtn = null;

    // Removing the listener drops its reference to the old activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
