/*
 * Butter Knife binding for ComponentSelect: the constructor finds the five views by id in the
 * source view, including the clickable row and the hidden id view, and assigns them to the target;
 * unbind() nulls all five and drops the target.
 */
package com.xc.student.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ComponentSelect_ViewBinding<T extends ComponentSelect> implements Unbinder {
  protected T target;

  @UiThread
  public ComponentSelect_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds another view type.
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.select_five_star, "field 'fiveStar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'tvName'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.select_tv_input, "field 'tvInput'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.select_tv_id, "field 'tvId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() the target is null, so any later call throws rather than clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fiveStar = null;
    target.tvName = null;
    target.rlSelect = null;
    target.tvInput = null;
    target.tvId = null;

    this.target = null;
  }
}
