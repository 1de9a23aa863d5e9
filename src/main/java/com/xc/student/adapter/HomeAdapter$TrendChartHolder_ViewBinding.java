/*
 * Assigns the trend chart container and chart view of a TrendChartHolder by id from its item view,
 * and clears both fields on unbind, which may run only once.
 */
package com.xc.student.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.widget.ondrawa.TrendChartView;

public class HomeAdapter$TrendChartHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TrendChartHolder target;

  public HomeAdapter$TrendChartHolder_ViewBinding(HomeAdapter.TrendChartHolder target,
      View source) {
    this.target = target;

    target.trendChartContainer = Utils.findRequiredViewAsType(source, R.id.trend_chart_container, "field 'trendChartContainer'", LinearLayout.class);
    target.trendChartView = Utils.findRequiredViewAsType(source, R.id.trend_chart_view, "field 'trendChartView'", TrendChartView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.TrendChartHolder target = this.target;
    // target is set to null before the fields, so any later unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendChartContainer = null;
    target.trendChartView = null;
  }
}
