/*
 * Binds a TextHolder's name label, multi-line editor, character counter and star from its item
 * view; unbind nulls them and forgets the target. A missing or wrongly typed view makes the
 * constructor throw, and a repeated unbind throws too.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AddReportAdapter$TextHolder_ViewBinding<T extends AddReportAdapter.TextHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddReportAdapter$TextHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.taname = Utils.findRequiredViewAsType(source, R.id.textarea_name, "field 'taname'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.editor_detail, "field 'etDetail'", EditText.class);
    // tvCount is the label the adapter rewrites as count/300 on each edit.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.desc_count, "field 'tvCount'", TextView.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taname = null;
    target.etDetail = null;
    target.tvCount = null;
    target.fiveStar = null;

    this.target = null;
  }
}
