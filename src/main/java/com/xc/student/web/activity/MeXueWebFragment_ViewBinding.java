/*
 * Binds MeXueWebFragment's mWebView from the inflated layout by the webView id and fails if that
 * view is missing or is not a MexueWebView. unbind clears the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.xc.student.web.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.widget.MexueWebView;

public class MeXueWebFragment_ViewBinding implements Unbinder {
  private MeXueWebFragment target;

  public MeXueWebFragment_ViewBinding(MeXueWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MexueWebView.class);
  }

  @Override
  public void unbind() {
    MeXueWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
