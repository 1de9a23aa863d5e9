/*
 * Butter Knife binding that fills the hint text, the six password digit views and the keypad
 * RecyclerView of SetNewSignaturePwdActivity from its layout, and clears them in unbind. The
 * constructor runs the base binding first and then looks up each view by id; unbind reads the
 * target before super.unbind and afterwards sets each of these fields back to null so the activity
 * no longer holds the views.
 */
package com.xc.student.personal.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

/**
 * Binds the hint, the six digit boxes and the keypad of SetNewSignaturePwdActivity.
 */
public class SetNewSignaturePwdActivity_ViewBinding<T extends SetNewSignaturePwdActivity> extends BaseActivity_ViewBinding<T> {

  @UiThread
  public SetNewSignaturePwdActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.pwdHint = Utils.findRequiredViewAsType(source, R.id.set_pwd_hint, "field 'pwdHint'", TextView.class);
    target.tvPwd1 = Utils.findRequiredViewAsType(source, R.id.text_pwd1, "field 'tvPwd1'", TextView.class);
    target.tvPwd2 = Utils.findRequiredViewAsType(source, R.id.text_pwd2, "field 'tvPwd2'", TextView.class);
    target.tvPwd3 = Utils.findRequiredViewAsType(source, R.id.text_pwd3, "field 'tvPwd3'", TextView.class);
    target.tvPwd4 = Utils.findRequiredViewAsType(source, R.id.text_pwd4, "field 'tvPwd4'", TextView.class);
    target.tvPwd5 = Utils.findRequiredViewAsType(source, R.id.text_pwd5, "field 'tvPwd5'", TextView.class);
    target.tvPwd6 = Utils.findRequiredViewAsType(source, R.id.text_pwd6, "field 'tvPwd6'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.keyboard_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so its fields can still be cleared after super.unbind
    // drops its own reference.
    T target = this.target;

    super.unbind();

    target.pwdHint = null;
    target.tvPwd1 = null;
    target.tvPwd2 = null;
    target.tvPwd3 = null;
    target.tvPwd4 = null;
    target.tvPwd5 = null;
    target.tvPwd6 = null;
    target.mRecyclerView = null;
  }
}
