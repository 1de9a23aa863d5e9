/*
 * Links a TuckHolder to the EvaluationView in its row layout; the constructor fills
 * evaluationView, and unbind nulls it.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.EvaluationView;

public class InputInfoEditAdapter$TuckHolder_ViewBinding implements Unbinder {
  private InputInfoEditAdapter.TuckHolder target;

  public InputInfoEditAdapter$TuckHolder_ViewBinding(InputInfoEditAdapter.TuckHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when the layout has no EvaluationView under this id.
    target.evaluationView = Utils.findRequiredViewAsType(source, R.id.evaluationView, "field 'evaluationView'", EvaluationView.class);
  }

  @Override
  public void unbind() {
    InputInfoEditAdapter.TuckHolder target = this.target;
    // Throws once bindings have been cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluationView = null;
  }
}
