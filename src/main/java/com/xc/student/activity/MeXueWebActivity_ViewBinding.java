/*
 * Binds MeXueWebActivity's web view and bottom button from the inflated layout. Clicks on the
 * bottom button are routed through a debouncing listener to the activity's onClick. Required
 * lookups fail when a view is missing or has the wrong type. unbind clears the bound fields and
 * removes the listener, and it relies on the constructor having set viewBottomBtn.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.MexueWebView;

public class MeXueWebActivity_ViewBinding<T extends MeXueWebActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View viewBottomBtn;

  @UiThread
  public MeXueWebActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MexueWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", TextView.class);
    viewBottomBtn = view;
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

    target.mWebView = null;
    target.bottomBtn = null;

    viewBottomBtn.setOnClickListener(null);
    viewBottomBtn = null;
  }
}
