/*
 * Connects a publicity title holder to its title text view, which is found as a required view in
 * the item layout; unbind clears that field.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class PublicityViewAdapter$PubTitleHolder_ViewBinding<T extends PublicityViewAdapter.PubTitleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PublicityViewAdapter$PubTitleHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_publicity_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
