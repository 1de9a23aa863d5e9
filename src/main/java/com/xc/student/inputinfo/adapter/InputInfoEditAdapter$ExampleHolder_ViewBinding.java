/*
 * Binds an ExampleHolder's caseDescriptionView field to the same-named view in the row layout, and
 * clears that field once when unbind runs.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.CaseDescriptionView;

public class InputInfoEditAdapter$ExampleHolder_ViewBinding implements Unbinder {
  private InputInfoEditAdapter.ExampleHolder target;

  public InputInfoEditAdapter$ExampleHolder_ViewBinding(InputInfoEditAdapter.ExampleHolder target,
      View source) {
    this.target = target;

    // Requires that id to hold a CaseDescriptionView; otherwise this throws while the holder is
    // being constructed.
    target.caseDescriptionView = Utils.findRequiredViewAsType(source, R.id.caseDescriptionView, "field 'caseDescriptionView'", CaseDescriptionView.class);
  }

  @Override
  public void unbind() {
    InputInfoEditAdapter.ExampleHolder target = this.target;
    // Clearing target first makes any second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseDescriptionView = null;
  }
}
