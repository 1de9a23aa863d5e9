/*
 * Looks up a RadioHolder's name label, radio group and star under the item view by id and stores
 * them on the holder. unbind sets them back to null and drops the target, throwing if it is called
 * twice.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AddReportAdapter$RadioHolder_ViewBinding<T extends AddReportAdapter.RadioHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddReportAdapter$RadioHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.radio_name, "field 'tvName'", TextView.class);
    // The radio buttons inside this group are not bound here; the adapter inflates them on each
    // bind.
    target.rgSelector = Utils.findRequiredViewAsType(source, R.id.evaluation_selector, "field 'rgSelector'", RadioGroup.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.rgSelector = null;
    target.fiveStar = null;

    this.target = null;
  }
}
