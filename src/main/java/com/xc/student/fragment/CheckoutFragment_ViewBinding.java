/*
 * Assigns CheckoutFragment's three view fields from the given root view and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.xc.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;

public class CheckoutFragment_ViewBinding<T extends CheckoutFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CheckoutFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.noContent = Utils.findRequiredViewAsType(source, R.id.layout_no_content, "field 'noContent'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvNotice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected because the target reference is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.noContent = null;
    target.tvNotice = null;
    target.recyclerView = null;

    this.target = null;
  }
}
