/*
 * Fills the caseDescriptionShowView field of an ExampleHolder from the view with id
 * case_description_show_view, and drops that reference when unbind is called.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.CaseDescriptionShowView;

/**
 * desc   : 案例描述 view statin
 */

public class InputInfoShowAdapter$ExampleHolder_ViewBinding implements Unbinder {
  private InputInfoShowAdapter.ExampleHolder target;

  public InputInfoShowAdapter$ExampleHolder_ViewBinding(InputInfoShowAdapter.ExampleHolder target,
      View source) {
    this.target = target;

    // The string only appears in the exception ButterKnife throws when the view is absent or is
    // not a CaseDescriptionShowView.
    target.caseDescriptionShowView = Utils.findRequiredViewAsType(source, R.id.case_description_show_view, "field 'caseDescriptionShowView'", CaseDescriptionShowView.class);
  }

  @Override
  public void unbind() {
    InputInfoShowAdapter.ExampleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseDescriptionShowView = null;
  }
}
