/*
 * Fills an EmptyHolder's textView from the desc_view view in its row; unbind nulls it again and
 * can run only once per binding.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class InputInfoEditAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private InputInfoEditAdapter.EmptyHolder target;

  public InputInfoEditAdapter$EmptyHolder_ViewBinding(InputInfoEditAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // The id is desc_view while the field is textView; the lookup fails unless the layout has a
    // TextView under that id.
    target.textView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    InputInfoEditAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
