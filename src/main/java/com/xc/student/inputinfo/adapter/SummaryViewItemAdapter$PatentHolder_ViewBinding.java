/*
 * Wires a PatentHolder to its row view by storing the InventionPatentShowView with id
 * inventionPatentShowView in the holder; unbind() clears it.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.InventionPatentShowView;

public class SummaryViewItemAdapter$PatentHolder_ViewBinding implements Unbinder {
  private SummaryViewItemAdapter.PatentHolder target;

  public SummaryViewItemAdapter$PatentHolder_ViewBinding(SummaryViewItemAdapter.PatentHolder target, View source) {
    this.target = target;

    target.inventionPatentShowView = Utils.findRequiredViewAsType(source, R.id.inventionPatentShowView, "field 'inventionPatentShowView'", InventionPatentShowView.class);
  }

  @Override
  public void unbind() {
    SummaryViewItemAdapter.PatentHolder target = this.target;
    // Only the first unbind() succeeds, because the next line nulls target and a repeat call then
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventionPatentShowView = null;
  }
}
