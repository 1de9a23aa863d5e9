/*
 * Assigns the InventionPatentShowView found under id inventionPatentShowView to a PatentHolder and
 * removes it again in unbind.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.InventionPatentShowView;

/**
 * desc   : 专利
 */

public class InputInfoShowAdapter$PatentHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private InputInfoShowAdapter.PatentHolder target;

  public InputInfoShowAdapter$PatentHolder_ViewBinding(InputInfoShowAdapter.PatentHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no such id.
    target.inventionPatentShowView = Utils.findRequiredViewAsType(source, R.id.inventionPatentShowView, "field 'inventionPatentShowView'", InventionPatentShowView.class);
  }

  @Override
  public void unbind() {
    InputInfoShowAdapter.PatentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventionPatentShowView = null;
  }
}
