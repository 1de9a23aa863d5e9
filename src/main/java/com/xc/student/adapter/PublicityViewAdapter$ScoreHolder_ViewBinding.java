/*
 * Connects a score holder to the recycler view with the recycler id in its layout, storing it in
 * the holder's grid field; unbind clears that field.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class PublicityViewAdapter$ScoreHolder_ViewBinding<T extends PublicityViewAdapter.ScoreHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PublicityViewAdapter$ScoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'gridView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;

    this.target = null;
  }
}
