/*
 * Attaches an UploadHolder's name, remark, picture RecyclerView and star to the views under its
 * item view; unbind clears them. Each lookup throws if the id is missing or the type differs, and
 * calling unbind after the target is cleared throws.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AddReportAdapter$UploadHolder_ViewBinding<T extends AddReportAdapter.UploadHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddReportAdapter$UploadHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.upload_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.upload_remark, "field 'tvRemark'", TextView.class);
    // The adapter gives this RecyclerView a fresh three-column grid and image adapter each time
    // the row is bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.fiveStar = null;

    this.target = null;
  }
}
