/*
 * Connects the signature screen's views to fields of the activity and sends clicks on the back,
 * reset and description views to the activity's single onClick method. The constructor must run on
 * the UI thread with the layout already in place. unbind clears the activity's fields and then the
 * three listeners; calling it a second time throws. Each clickable view is also kept in this class
 * so its listener can still be removed after the activity's field has been set to null.
 */
package com.xc.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.widget.SignatureView;

public class SignatureWriteActivity_ViewBinding<T extends SignatureWriteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back listener. The other two view fields below serve the
   * reset and description views in the same way.
   */
  private View viewBack;

  private View viewSignReset;

  private View viewDesc;

  @UiThread
  public SignatureWriteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string is only
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onClick'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they call doClick. Here doClick
    // passes the view straight to onClick, so onClick must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_save, "field 'signatureView'", SignatureView.class);
    target.signHint = Utils.findRequiredViewAsType(source, R.id.signature_hint, "field 'signHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_reset, "field 'llSignReset' and method 'onClick'");
    target.llSignReset = Utils.castView(view, R.id.ll_sign_reset, "field 'llSignReset'", LinearLayout.class);
    viewSignReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desc_textView, "field 'descView' and method 'onClick'");
    target.descView = Utils.castView(view, R.id.desc_textView, "field 'descView'", TextView.class);
    viewDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of this method, so a second unbind lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.signatureView = null;
    target.signHint = null;
    target.llSignReset = null;
    target.titleView = null;
    target.descView = null;

    // Removing each listener drops the anonymous class, which still holds the activity through the
    // captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSignReset.setOnClickListener(null);
    viewSignReset = null;
    viewDesc.setOnClickListener(null);
    viewDesc = null;

    this.target = null;
  }
}
