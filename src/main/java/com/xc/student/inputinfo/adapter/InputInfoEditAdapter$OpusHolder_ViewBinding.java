/*
 * Binds an OpusHolder to the PublishedWorksView with id publishedWorksView in its row, and clears
 * that reference when unbind is called.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.PublishedWorksView;

public class InputInfoEditAdapter$OpusHolder_ViewBinding implements Unbinder {
  private InputInfoEditAdapter.OpusHolder target;

  public InputInfoEditAdapter$OpusHolder_ViewBinding(InputInfoEditAdapter.OpusHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is of another type.
    target.publishedWorksView = Utils.findRequiredViewAsType(source, R.id.publishedWorksView, "field 'publishedWorksView'", PublishedWorksView.class);
  }

  @Override
  public void unbind() {
    InputInfoEditAdapter.OpusHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishedWorksView = null;
  }
}
