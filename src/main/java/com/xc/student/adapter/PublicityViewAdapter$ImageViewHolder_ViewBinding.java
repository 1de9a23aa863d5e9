/*
 * Connects an image-group holder to its views: the constructor finds the required title text view
 * and the nested recycler view in the item layout and stores both on the holder, and unbind clears
 * them.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class PublicityViewAdapter$ImageViewHolder_ViewBinding<T extends PublicityViewAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PublicityViewAdapter$ImageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.grid_tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;

    this.target = null;
  }
}
