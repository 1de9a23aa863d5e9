/*
 * Extends the grid binding to bind the container and the five text views of
 * CaseDescriptionShowView. The superclass constructor binds the grid first.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;

public class CaseDescriptionShowView_ViewBinding extends BaseInputShowView_ViewBinding {
  /**
   * Held apart from the superclass's own target, so each level checks and clears its own
   * reference.
   */
  private CaseDescriptionShowView target;

  public CaseDescriptionShowView_ViewBinding(CaseDescriptionShowView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails when its id is absent from the layout or has another view type, so the
    // layout must contain all six views.
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_desc_container, "field 'itemContainer'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.show_case_description_time, "field 'time'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.show_case_description_place, "field 'place'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.show_case_description_prize, "field 'prize'", TextView.class);
    target.witness = Utils.findRequiredViewAsType(source, R.id.show_case_description_witness, "field 'witness'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.show_case_description_desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    CaseDescriptionShowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContainer = null;
    target.time = null;
    target.place = null;
    target.prize = null;
    target.witness = null;
    target.desc = null;

    // The superclass unbind runs last and clears the grid field and its own target. A second call
    // throws above before reaching it.
    super.unbind();
  }
}
