/*
 * Adds the template screen's left and right RecyclerViews to whatever BaseActivity_ViewBinding
 * binds, and clears them again in unbind.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class TemplateActivity_ViewBinding<T extends TemplateActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TemplateActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.leftRecycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'leftRecycler'", RecyclerView.class);
    target.rightRecycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'rightRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the two fields below are
    // cleared through that local reference.
    T target = this.target;

    super.unbind();

    target.leftRecycler = null;
    target.rightRecycler = null;
  }
}
