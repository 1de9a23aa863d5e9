/*
 * Wires a TuckHolder to its row view by storing the EvaluationShowView with id evaluationShowView
 * in the holder; unbind() releases it.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.EvaluationShowView;

public class SummaryViewItemAdapter$TuckHolder_ViewBinding implements Unbinder {
  private SummaryViewItemAdapter.TuckHolder target;

  public SummaryViewItemAdapter$TuckHolder_ViewBinding(SummaryViewItemAdapter.TuckHolder target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the view is missing.
    target.evaluationShowView = Utils.findRequiredViewAsType(source, R.id.evaluationShowView, "field 'evaluationShowView'", EvaluationShowView.class);
  }

  @Override
  public void unbind() {
    SummaryViewItemAdapter.TuckHolder target = this.target;
    // A second unbind() throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluationShowView = null;
  }
}
