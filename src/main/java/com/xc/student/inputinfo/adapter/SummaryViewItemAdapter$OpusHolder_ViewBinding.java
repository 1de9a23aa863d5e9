/*
 * Wires an OpusHolder to its row view: the constructor stores the PublishedWorksShowView found by
 * id under source, and unbind() clears that field again.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.PublishedWorksShowView;

public class SummaryViewItemAdapter$OpusHolder_ViewBinding implements Unbinder {
  private SummaryViewItemAdapter.OpusHolder target;

  public SummaryViewItemAdapter$OpusHolder_ViewBinding(SummaryViewItemAdapter.OpusHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws here with the quoted field name in the error
    // message.
    target.publishedWorksShowView = Utils.findRequiredViewAsType(source, R.id.publishedWorksShowView, "field 'publishedWorksShowView'", PublishedWorksShowView.class);
  }

  @Override
  public void unbind() {
    SummaryViewItemAdapter.OpusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishedWorksShowView = null;
  }
}
