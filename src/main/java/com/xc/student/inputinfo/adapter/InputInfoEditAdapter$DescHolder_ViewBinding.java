/*
 * Binds a DescHolder's formulationeEditView field to the view with that id in the row layout; the
 * constructor fills the field, and unbind clears it so the holder stops referencing the view.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.FormulationeEditView;

public class InputInfoEditAdapter$DescHolder_ViewBinding implements Unbinder {
  private InputInfoEditAdapter.DescHolder target;

  public InputInfoEditAdapter$DescHolder_ViewBinding(InputInfoEditAdapter.DescHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a
    // FormulationeEditView.
    target.formulationeEditView = Utils.findRequiredViewAsType(source, R.id.formulationeEditView, "field 'formulationeEditView'", FormulationeEditView.class);
  }

  @Override
  public void unbind() {
    InputInfoEditAdapter.DescHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formulationeEditView = null;
  }
}
