/*
 * Binds MeXueWebActivity's web view and bottom button on top of the bindings made by
 * BaseActivity_ViewBinding. Clicks on the bottom button go to the activity's onClick. unbind
 * clears this class's fields and listener before handing off to the base class's unbind.
 */
package com.xc.student.web.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.web.MexueWebView;

public class MeXueWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeXueWebActivity target;

  private View bottomBtnView;

  public MeXueWebActivity_ViewBinding(final MeXueWebActivity target, View source) {
    // The base class binds its own fields against the same source before this class binds the
    // rest.
    super(target, source);

    this.target = target;

    View view;
    // Finds the view and checks its type in one step, throwing if the id is missing or the type is
    // wrong.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MexueWebView.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeXueWebActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.bottomBtn = null;

    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
