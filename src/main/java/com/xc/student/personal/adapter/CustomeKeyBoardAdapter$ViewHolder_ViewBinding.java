/*
 * Looks up the keyboard item's three views by id and assigns them to the ViewHolder's fields;
 * unbind clears them again.
 */
package com.xc.student.personal.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class CustomeKeyBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomeKeyBoardAdapter.ViewHolder target;

  public CustomeKeyBoardAdapter$ViewHolder_ViewBinding(CustomeKeyBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.numberBtn = Utils.findRequiredViewAsType(source, R.id.number_btn, "field 'numberBtn'", Button.class);
    // Found as a plain View with no cast, matching the field's type.
    target.noneView = Utils.findRequiredView(source, R.id.none_view, "field 'noneView'");
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomeKeyBoardAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberBtn = null;
    target.noneView = null;
    target.deleteBtn = null;
  }
}
