/*
 * Binds MySignatureActivity's signature image and update button to its fields and sends debounced
 * clicks on the button to the activity's onClick. unbind clears both fields and the listener, then
 * lets the base binding unbind; a second call throws because the target reference is already null.
 */
package com.xc.student.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class MySignatureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MySignatureActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View updateBtnView;

  public MySignatureActivity_ViewBinding(final MySignatureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.signatureImage = Utils.findRequiredViewAsType(source, R.id.signature_image, "field 'signatureImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_signature_btn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = Utils.castView(view, R.id.update_signature_btn, "field 'updateBtn'", Button.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureImage = null;
    target.updateBtn = null;

    updateBtnView.setOnClickListener(null);
    updateBtnView = null;

    super.unbind();
  }
}
