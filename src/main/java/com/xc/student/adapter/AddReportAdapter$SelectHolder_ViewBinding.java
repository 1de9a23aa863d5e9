/*
 * Binds the five SelectHolder views from the item view, including the tappable row rlSelect and
 * the label tvId that holds the component id; unbind releases them. A lookup throws if a view id
 * is missing from the layout or has a different type, and unbind throws once the target is already
 * cleared.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AddReportAdapter$SelectHolder_ViewBinding<T extends AddReportAdapter.SelectHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddReportAdapter$SelectHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.select_five_star, "field 'fiveStar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'tvName'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.select_tv_input, "field 'tvInput'", TextView.class);
    // The adapter writes the component id into tvId as text during bind, so this id must be a
    // TextView in the select layout.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.select_tv_id, "field 'tvId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiveStar = null;
    target.tvName = null;
    target.rlSelect = null;
    target.tvInput = null;
    target.tvId = null;

    this.target = null;
  }
}
