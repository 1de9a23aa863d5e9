/*
 * Binds the activity's four views by id into its fields and routes taps on the two buttons to its
 * onClick through debouncing listeners. unbind undoes this and may run only once.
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

public class UpdateSignaturePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateSignaturePwdActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View getCodeBtnView;

  private View nextBtnView;

  public UpdateSignaturePwdActivity_ViewBinding(final UpdateSignaturePwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string appears in the error that is thrown if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    // Repeated taps in quick succession reach onClick once, so a double tap does not send two code
    // requests.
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
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateSignaturePwdActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCodeBtn = null;
    target.hintNumber = null;
    target.codeEdit = null;
    target.nextBtn = null;

    // Removing the listeners drops their references to the activity.
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
