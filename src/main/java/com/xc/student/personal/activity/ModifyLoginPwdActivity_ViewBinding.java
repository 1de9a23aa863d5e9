/*
 * Binds the views of ModifyLoginPwdActivity's layout to its fields and sends clicks on the
 * get-code button and the next button to the activity's onClick through ButterKnife's debouncing
 * listener. Each lookup is required, so a layout missing any of the four ids fails when the
 * binding is built. unbind undoes all of this once: it nulls the fields and removes both listeners
 * before the base binding unbinds.
 */
package com.xc.student.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class ModifyLoginPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyLoginPwdActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the target's fields are cleared
   * separately.
   */
  private View getCodeView;
  private View nextView;

  public ModifyLoginPwdActivity_ViewBinding(final ModifyLoginPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hintNumber = Utils.findRequiredViewAsType(source, R.id.find_pwd_hint_number, "field 'hintNumber'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.find_pwd_code, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.input_next_btn, "field 'nextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPwdActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCodeBtn = null;
    target.hintNumber = null;
    target.codeEdit = null;
    target.nextBtn = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
