/*
 * Connects each CompetitionActivitiesAdapter row holder to its CompetitionActivitiesView by id,
 * and clears that field on unbind.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.CompetitionActivitiesView;

public class CompetitionActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompetitionActivitiesAdapter.ViewHolder holder;

  public CompetitionActivitiesAdapter$ViewHolder_ViewBinding(
      CompetitionActivitiesAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Throws if the row layout lacks the view or the view has another type.
    holder.competitionActivitiesView = Utils.findRequiredViewAsType(source, R.id.competitionActivitiesView, "field 'competitionActivitiesView'", CompetitionActivitiesView.class);
  }

  @Override
  public void unbind() {
    CompetitionActivitiesAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is cleared on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.competitionActivitiesView = null;
  }
}
