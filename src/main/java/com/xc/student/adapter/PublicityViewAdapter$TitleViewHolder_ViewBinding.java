/*
 * Connects a title holder to its grade text view, found by id in the item layout; unbind clears it
 * and then the target.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class PublicityViewAdapter$TitleViewHolder_ViewBinding<T extends PublicityViewAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PublicityViewAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.home_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only a second unbind reaches this throw, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGrade = null;

    this.target = null;
  }
}
