/*
 * Wires a PrizeHolder to its row view: the constructor stores the CompetitionActivitiesShowView
 * found under source in the holder, and unbind() clears that field and its own holder reference.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.CompetitionActivitiesShowView;

public class SummaryViewItemAdapter$PrizeHolder_ViewBinding implements Unbinder {
  private SummaryViewItemAdapter.PrizeHolder target;

  public SummaryViewItemAdapter$PrizeHolder_ViewBinding(SummaryViewItemAdapter.PrizeHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or names a view of another type, so the layout must contain this
    // widget.
    target.competitionActivitiesShowView = Utils.findRequiredViewAsType(source, R.id.competitionActivitiesShowView, "field 'competitionActivitiesShowView'", CompetitionActivitiesShowView.class);
  }

  @Override
  public void unbind() {
    SummaryViewItemAdapter.PrizeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competitionActivitiesShowView = null;
  }
}
