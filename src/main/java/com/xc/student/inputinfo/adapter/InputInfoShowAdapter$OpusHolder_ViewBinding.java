/*
 * Connects an OpusHolder to the PublishedWorksShowView in its inflated layout and later
 * disconnects it, so the holder's field points at that view from construction until unbind.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.PublishedWorksShowView;

/**
 * desc   : 作品 Holder
 */

public class InputInfoShowAdapter$OpusHolder_ViewBinding implements Unbinder {
  private InputInfoShowAdapter.OpusHolder target;

  public InputInfoShowAdapter$OpusHolder_ViewBinding(InputInfoShowAdapter.OpusHolder target,
      View source) {
    this.target = target;

    target.publishedWorksShowView = Utils.findRequiredViewAsType(source, R.id.publishedWorksShowView, "field 'publishedWorksShowView'", PublishedWorksShowView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local first so its field can still be nulled after this binding
    // has forgotten it.
    InputInfoShowAdapter.OpusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishedWorksShowView = null;
  }
}
