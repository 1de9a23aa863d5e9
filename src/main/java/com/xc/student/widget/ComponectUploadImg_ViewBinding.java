/*
 * Butter Knife binding for ComponectUploadImg: the constructor looks up the name, remark, recycler
 * and required-marker views by id in the source view and assigns them to the target's fields.
 * unbind() sets those fields back to null and drops the target.
 */
package com.xc.student.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ComponectUploadImg_ViewBinding<T extends ComponectUploadImg> implements Unbinder {
  protected T target;

  @UiThread
  public ComponectUploadImg_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.upload_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.upload_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.fiveStar = null;

    this.target = null;
  }
}
