/*
 * Connects the delete icon and name field of an AddInventionCopyAdapter row to their views, and
 * clears them on unbind.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AddInventionCopyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddInventionCopyAdapter.ViewHolder holder;

  public AddInventionCopyAdapter$ViewHolder_ViewBinding(AddInventionCopyAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the row layout lacks the id or holds another view type.
    holder.add = Utils.findRequiredViewAsType(source, R.id.add_invention_input, "field 'add'", EditText.class);
    holder.delete = Utils.findRequiredViewAsType(source, R.id.delete_invention, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddInventionCopyAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is cleared on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.add = null;
    holder.delete = null;
  }
}
