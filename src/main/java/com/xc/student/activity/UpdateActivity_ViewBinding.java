/*
 * Binds the three password fields and the next button of UpdateActivity on top of the base
 * bindings. A click on the next button goes through a debounced listener to onViewClicked. unbind
 * calls the base first, then clears these four fields and removes the button's listener.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.CleanEditTextNormal;

public class UpdateActivity_ViewBinding<T extends UpdateActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the next button's listener after target.nextStep has been set to
   * null.
   */
  private View viewNextStep;

  @UiThread
  public UpdateActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", CleanEditTextNormal.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.reset_new_pwd, "field 'newPwd'", CleanEditTextNormal.class);
    target.againPwd = Utils.findRequiredViewAsType(source, R.id.reset_again_pwd, "field 'againPwd'", CleanEditTextNormal.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), and the fields below are cleared through this
    // local reference.
    T target = this.target;

    super.unbind();

    target.oldPwd = null;
    target.newPwd = null;
    target.againPwd = null;
    target.nextStep = null;

    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
