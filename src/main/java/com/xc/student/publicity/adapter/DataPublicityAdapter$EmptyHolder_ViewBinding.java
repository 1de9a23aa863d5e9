/*
 * Wires the empty-state row of the publicity list to its views: the constructor finds the logo
 * image and the description text in the inflated row and stores them on the holder, and unbind
 * sets those fields back to null so the holder no longer keeps the views.
 */
package com.xc.student.publicity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class DataPublicityAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private DataPublicityAdapter.EmptyHolder target;

  public DataPublicityAdapter$EmptyHolder_ViewBinding(DataPublicityAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
  }

  @Override
  public void unbind() {
    DataPublicityAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.descView = null;
  }
}
