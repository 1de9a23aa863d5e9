/*
 * Wires an EmptyHolder to its row view by storing the TextView with id desc_view in the holder's
 * textView field; unbind() releases it.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class SummaryViewItemAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private SummaryViewItemAdapter.EmptyHolder target;

  public SummaryViewItemAdapter$EmptyHolder_ViewBinding(SummaryViewItemAdapter.EmptyHolder target, View source) {
    this.target = target;

    // Throws if desc_view is absent or is not a TextView, and names field 'textView' in the
    // message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryViewItemAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
