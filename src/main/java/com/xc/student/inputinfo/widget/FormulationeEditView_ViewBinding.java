/*
 * Butter Knife binding for FormulationeEditView: the constructor looks up container and input in
 * source and fails if either id is missing or has another type, and unbind nulls both fields.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class FormulationeEditView_ViewBinding implements Unbinder {
  private FormulationeEditView target;

  public FormulationeEditView_ViewBinding(FormulationeEditView target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.formulatione_container, "field 'container'", LinearLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.formulatione_input, "field 'input'", EditText.class);
  }

  @Override
  public void unbind() {
    FormulationeEditView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.input = null;
  }
}
