/*
 * Looks up the single name TextView of an announcement type row and assigns it to
 * AnnouncementTypeAdapter.ViewHolder.tvName. unbind() clears it and throws if called a second
 * time.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AnnouncementTypeAdapter$ViewHolder_ViewBinding<T extends AnnouncementTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnnouncementTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The second unbind() call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
