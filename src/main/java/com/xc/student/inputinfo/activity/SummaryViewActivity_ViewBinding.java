/*
 * Connects SummaryViewActivity's bar container, navigation bar and list to their views by id after
 * the base bindings are made, and nulls them again on unbind.
 */
package com.xc.student.inputinfo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.NavigationBarView;

public class SummaryViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SummaryViewActivity activity;

  public SummaryViewActivity_ViewBinding(SummaryViewActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Throws if the layout lacks the id or the view has another type, so the activity never
    // receives a null field here.
    activity.barviewContainer = Utils.findRequiredViewAsType(source, R.id.barview_container, "field 'barviewContainer'", LinearLayout.class);
    activity.barview = Utils.findRequiredViewAsType(source, R.id.barview, "field 'barview'", NavigationBarView.class);
    activity.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SummaryViewActivity activity = this.activity;
    // A second unbind throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.barviewContainer = null;
    activity.barview = null;
    activity.mRecycleView = null;

    // The base class clears its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
