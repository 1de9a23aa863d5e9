/*
 * Wires a SummaryViewItemAdapter.DescHolder to its row view: the constructor looks up
 * formulationeShowView under source and stores it in the holder, and unbind() later drops both the
 * holder reference and that field.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.FormulationeShowView;

public class SummaryViewItemAdapter$DescHolder_ViewBinding implements Unbinder {
  private SummaryViewItemAdapter.DescHolder target;

  public SummaryViewItemAdapter$DescHolder_ViewBinding(SummaryViewItemAdapter.DescHolder target, View source) {
    this.target = target;

    target.formulationeShowView = Utils.findRequiredViewAsType(source, R.id.formulationeShowView, "field 'formulationeShowView'", FormulationeShowView.class);
  }

  @Override
  public void unbind() {
    SummaryViewItemAdapter.DescHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formulationeShowView = null;
  }
}
