/*
 * Connects FindPwdInputActivity's four annotated fields to views in the source view, routes clicks
 * on the get-code and next buttons to its onClick, and reverses all of this in unbind.
 */
package com.xc.student.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class FindPwdInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindPwdInputActivity target;

  private View nextBtnView;

  private View getCodeBtnView;

  public FindPwdInputActivity_ViewBinding(final FindPwdInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each clickable view is also kept in its own field, so unbind can remove the listener after
    // the target's fields are nulled.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    // Both buttons share onClick, which tells them apart by view id; DebouncingOnClickListener
    // drops clicks that come too fast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType fails, naming the quoted field, if the layout lacks the id or the
    // view has the wrong type.
    target.hintNumber = Utils.findRequiredViewAsType(source, R.id.find_pwd_hint_number, "field 'hintNumber'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.find_pwd_code, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.input_next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdInputActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCodeBtn = null;
    target.hintNumber = null;
    target.codeEdit = null;
    target.nextBtn = null;

    // Listeners are cleared before the view references are dropped.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
