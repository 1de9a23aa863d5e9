/*
 * Connects a notice image holder to its view: the constructor finds the required image view in the
 * item layout and stores it on the holder, and unbind clears it.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class NoticeImgAdapter$ViewHolder_ViewBinding<T extends NoticeImgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeImgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNotice = null;

    this.target = null;
  }
}
