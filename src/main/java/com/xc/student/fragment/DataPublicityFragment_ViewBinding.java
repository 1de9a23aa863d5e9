/*
 * Binds DataPublicityFragment's student list view from the given root and clears it on unbind. The
 * lookup throws if the id is missing or is not an XRecyclerView.
 */
package com.xc.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;

public class DataPublicityFragment_ViewBinding<T extends DataPublicityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DataPublicityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvClassList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvClassList = null;

    this.target = null;
  }
}
