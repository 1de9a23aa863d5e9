/*
 * Binds the EmptyHolder's single TextView to the desc_view id of its layout and sets it back to
 * null on unbind.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

/**
 * desc   : 空布局
 */

public class InputInfoShowAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private InputInfoShowAdapter.EmptyHolder target;

  public InputInfoShowAdapter$EmptyHolder_ViewBinding(InputInfoShowAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    InputInfoShowAdapter.EmptyHolder target = this.target;
    // target is set to null right after this check, so a second unbind call throws here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
