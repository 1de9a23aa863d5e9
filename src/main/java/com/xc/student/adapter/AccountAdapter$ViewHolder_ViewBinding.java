/*
 * Connects the three views of an account row to the fields of an AccountAdapter.ViewHolder, then
 * releases them. The constructor finds each view by id under the source view and casts it to the
 * field's type. unbind() nulls those fields and the stored target, so it can succeed only once.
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

public class AccountAdapter$ViewHolder_ViewBinding<T extends AccountAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder whose fields were filled; it is null after unbind(), and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public AccountAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches below the source view by id and casts the result to the given class;
    // the quoted field name is used in the error text when a lookup fails.
    target.ivAccountType = Utils.findRequiredViewAsType(source, R.id.iv_account_type, "field 'ivAccountType'", ImageView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountSize = Utils.findRequiredViewAsType(source, R.id.tv_account_size, "field 'tvAccountSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAccountType = null;
    target.tvAccountName = null;
    target.tvAccountSize = null;

    this.target = null;
  }
}
