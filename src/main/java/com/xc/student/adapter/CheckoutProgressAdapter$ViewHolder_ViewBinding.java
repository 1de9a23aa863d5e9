/*
 * Looks up the name TextView, the progress TextView and the dot ImageView of a checkout progress
 * row, and assigns them to the holder. unbind() nulls all three fields and the target, and rejects
 * a second call.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class CheckoutProgressAdapter$ViewHolder_ViewBinding<T extends CheckoutProgressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CheckoutProgressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_checkout_name, "field 'name'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.tv_checkout_pro, "field 'progress'", TextView.class);
    // ivDot is found by the id dot_checkout and cast to ImageView; lookups for the other fields
    // use their own ids.
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.dot_checkout, "field 'ivDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.progress = null;
    target.ivDot = null;

    this.target = null;
  }
}
