/*
 * Wires an ExampleHolder to its row view: the constructor stores the CaseDescriptionShowView found
 * under source, and unbind() nulls that field and the holder reference so neither is kept alive.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.CaseDescriptionShowView;

public class SummaryViewItemAdapter$ExampleHolder_ViewBinding implements Unbinder {
  private SummaryViewItemAdapter.ExampleHolder target;

  public SummaryViewItemAdapter$ExampleHolder_ViewBinding(SummaryViewItemAdapter.ExampleHolder target, View source) {
    this.target = target;

    target.caseDescriptionShowView = Utils.findRequiredViewAsType(source, R.id.case_description_show_view, "field 'caseDescriptionShowView'", CaseDescriptionShowView.class);
  }

  @Override
  public void unbind() {
    SummaryViewItemAdapter.ExampleHolder target = this.target;
    // target doubles as the bound flag, so once it is cleared a further unbind() throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseDescriptionShowView = null;
  }
}
