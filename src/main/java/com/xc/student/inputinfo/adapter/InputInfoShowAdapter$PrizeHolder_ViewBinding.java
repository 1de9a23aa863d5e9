/*
 * Binds a PrizeHolder's CompetitionActivitiesShowView from its item layout in the constructor and
 * nulls that field in unbind, which may run only once per binding.
 */
package com.xc.student.inputinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.CompetitionActivitiesShowView;

/**
 * desc   : 竞赛活动布局
 */

public class InputInfoShowAdapter$PrizeHolder_ViewBinding implements Unbinder {
  private InputInfoShowAdapter.PrizeHolder target;

  public InputInfoShowAdapter$PrizeHolder_ViewBinding(InputInfoShowAdapter.PrizeHolder target,
      View source) {
    this.target = target;

    // Looks the id up among the views under source and casts the result; a missing or mismatched
    // view raises an exception.
    target.competitionActivitiesShowView = Utils.findRequiredViewAsType(source, R.id.competitionActivitiesShowView, "field 'competitionActivitiesShowView'", CompetitionActivitiesShowView.class);
  }

  @Override
  public void unbind() {
    InputInfoShowAdapter.PrizeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competitionActivitiesShowView = null;
  }
}
