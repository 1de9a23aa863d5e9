/*
 * Binds a PrizeHolder's competitionActivitiesView field to the CompetitionActivitiesView in its
 * row; unbind releases it and can run only once.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.CompetitionActivitiesView;

public class InputInfoEditAdapter$PrizeHolder_ViewBinding implements Unbinder {
  private InputInfoEditAdapter.PrizeHolder target;

  public InputInfoEditAdapter$PrizeHolder_ViewBinding(InputInfoEditAdapter.PrizeHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class under it, makes this throw when the holder is
    // built.
    target.competitionActivitiesView = Utils.findRequiredViewAsType(source, R.id.competitionActivitiesView, "field 'competitionActivitiesView'", CompetitionActivitiesView.class);
  }

  @Override
  public void unbind() {
    InputInfoEditAdapter.PrizeHolder target = this.target;
    // Throws on repeat calls because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competitionActivitiesView = null;
  }
}
