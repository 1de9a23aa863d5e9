/*
 * Connects the name TextView, the number TextView and the head ImageView of a classmate row to
 * DataPublicityAdapter.ViewHolder. It releases them in unbind(), which throws if it runs again
 * after the first call.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class DataPublicityAdapter$ViewHolder_ViewBinding<T extends DataPublicityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DataPublicityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.student_num, "field 'num'", TextView.class);
    // The head image view is found by the id iv_head and cast to ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind() calls end here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.num = null;
    target.ivHead = null;

    this.target = null;
  }
}
