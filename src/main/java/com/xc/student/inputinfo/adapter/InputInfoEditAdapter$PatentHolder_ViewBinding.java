/*
 * Attaches an InventionPatentView from the row layout to a PatentHolder, and detaches it on unbind
 * so the holder no longer holds the view.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.InventionPatentView;

public class InputInfoEditAdapter$PatentHolder_ViewBinding implements Unbinder {
  private InputInfoEditAdapter.PatentHolder target;

  public InputInfoEditAdapter$PatentHolder_ViewBinding(InputInfoEditAdapter.PatentHolder target,
      View source) {
    this.target = target;

    // Must find an InventionPatentView under this id; otherwise construction of the holder throws.
    target.inventionPatentView = Utils.findRequiredViewAsType(source, R.id.inventionPatentView, "field 'inventionPatentView'", InventionPatentView.class);
  }

  @Override
  public void unbind() {
    InputInfoEditAdapter.PatentHolder target = this.target;
    // Guards against calling unbind twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inventionPatentView = null;
  }
}
