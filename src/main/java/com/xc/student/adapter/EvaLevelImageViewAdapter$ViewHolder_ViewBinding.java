/*
 * Assigns the title TextView and the nested RecyclerView of an evaluation level row to the holder.
 * unbind() clears both fields and then the target, and a repeated call throws.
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

public class EvaLevelImageViewAdapter$ViewHolder_ViewBinding<T extends EvaLevelImageViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaLevelImageViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.grid_tv_title, "field 'tvTitle'", TextView.class);
    // The nested list is found by the id recycler and cast to RecyclerView, and the adapter later
    // fills it with images.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() stops here with an exception, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;

    this.target = null;
  }
}
