/*
 * Butter Knife binding for InventionPatentShowView, layered on the binding of its base class. The
 * parent constructor binds the inherited fields, then this one binds the seven patent fields, each
 * lookup failing on a missing id or wrong type.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;

public class InventionPatentShowView_ViewBinding extends BaseInputShowView_ViewBinding {
  private InventionPatentShowView target;

  public InventionPatentShowView_ViewBinding(InventionPatentShowView target, View source) {
    // The base binding runs first, so the inherited views exist before the subclass fields are
    // set.
    super(target, source);

    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.show_patent_number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.show_patent_title, "field 'title'", TextView.class);
    target.patentNo = Utils.findRequiredViewAsType(source, R.id.show_patent_no, "field 'patentNo'", TextView.class);
    target.inventor = Utils.findRequiredViewAsType(source, R.id.show_patent_inventor, "field 'inventor'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.show_patent_time, "field 'time'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.show_view_empty, "field 'emptyView'", TextView.class);
    target.contair = Utils.findRequiredViewAsType(source, R.id.show_patent_contair, "field 'contair'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InventionPatentShowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.title = null;
    target.patentNo = null;
    target.inventor = null;
    target.time = null;
    target.emptyView = null;
    target.contair = null;

    // Subclass fields are cleared first, then the base binding clears the inherited ones; a second
    // unbind throws before reaching this call.
    super.unbind();
  }
}
