/*
 * Connects a time item holder to three required text views, the time label and the delete and
 * update controls, all looked up in the item layout; unbind clears all three and then the target.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class PublicityViewAdapter$TimeViewHolder_ViewBinding<T extends PublicityViewAdapter.TimeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PublicityViewAdapter$TimeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_eva_time, "field 'tvTime'", TextView.class);
    // Delete and update are looked up as TextView, so the views with those ids must be text views
    // or the type check fails.
    target.delete = Utils.findRequiredViewAsType(source, R.id.component_delete, "field 'delete'", TextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.component_update, "field 'update'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.delete = null;
    target.update = null;

    this.target = null;
  }
}
