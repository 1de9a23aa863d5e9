/*
 * Binds MineSignatureActivity's signature image and change button from the inflated layout. Clicks
 * on the button go through a debouncing listener to the activity's onClick. Required lookups fail
 * when a view is missing or has the wrong type. unbind clears the fields and removes the listener,
 * so it must follow the constructor.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class MineSignatureActivity_ViewBinding<T extends MineSignatureActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View viewChangeSignature;

  @UiThread
  public MineSignatureActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.imgMineSign = Utils.findRequiredViewAsType(source, R.id.img_mine_signature, "field 'imgMineSign'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_change_signature, "field 'btnChangeSign' and method 'onClick'");
    target.btnChangeSign = Utils.castView(view, R.id.btn_change_signature, "field 'btnChangeSign'", Button.class);
    viewChangeSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.imgMineSign = null;
    target.btnChangeSign = null;

    viewChangeSignature.setOnClickListener(null);
    viewChangeSignature = null;
  }
}
