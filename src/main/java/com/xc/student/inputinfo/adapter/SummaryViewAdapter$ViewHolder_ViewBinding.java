/*
 * Attaches a SummaryViewAdapter.ViewHolder to its title TextView and its nested RecyclerView in
 * the card layout, and detaches both on unbind.
 */
package com.xc.student.inputinfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

/**
 * desc : RecycleView 信息布局
 */

public class SummaryViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SummaryViewAdapter.ViewHolder target;

  public SummaryViewAdapter$ViewHolder_ViewBinding(SummaryViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'titleView'", TextView.class);
    // The nested list must exist with id item_recycleView as a RecyclerView, or creating the
    // holder throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SummaryViewAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mRecyclerView = null;
  }
}
