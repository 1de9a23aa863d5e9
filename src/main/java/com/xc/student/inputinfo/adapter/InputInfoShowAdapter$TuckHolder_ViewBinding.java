/*
 * Hooks the evaluationShowView field of a TuckHolder to its EvaluationShowView in the layout and
 * unhooks it on unbind.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.EvaluationShowView;

/**
 * desc   : 打勾的 Holder
 */

public class InputInfoShowAdapter$TuckHolder_ViewBinding implements Unbinder {
  private InputInfoShowAdapter.TuckHolder target;

  public InputInfoShowAdapter$TuckHolder_ViewBinding(InputInfoShowAdapter.TuckHolder target,
      View source) {
    this.target = target;

    // The view is required: a missing id or a view of another type raises an exception.
    target.evaluationShowView = Utils.findRequiredViewAsType(source, R.id.evaluationShowView, "field 'evaluationShowView'", EvaluationShowView.class);
  }

  @Override
  public void unbind() {
    InputInfoShowAdapter.TuckHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluationShowView = null;
  }
}
