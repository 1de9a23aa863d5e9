/*
 * Looks up the one view a DescHolder needs in its item layout, assigns it to the holder's field,
 * and releases that reference in unbind, which works only once.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.FormulationeShowView;

/**
 * desc   : 描述的 Holder 布局
 */

public class InputInfoShowAdapter$DescHolder_ViewBinding implements Unbinder {
  private InputInfoShowAdapter.DescHolder target;

  public InputInfoShowAdapter$DescHolder_ViewBinding(InputInfoShowAdapter.DescHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws here, naming the field, when the id is missing from the layout or its
    // view is not a FormulationeShowView.
    target.formulationeShowView = Utils.findRequiredViewAsType(source, R.id.formulationeShowView, "field 'formulationeShowView'", FormulationeShowView.class);
  }

  @Override
  public void unbind() {
    InputInfoShowAdapter.DescHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formulationeShowView = null;
  }
}
