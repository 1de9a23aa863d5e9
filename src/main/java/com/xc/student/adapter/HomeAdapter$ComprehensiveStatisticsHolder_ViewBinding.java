/*
 * Connects a ComprehensiveStatisticsHolder to the polygon chart and five text views in its item
 * layout, and lets that link be torn down once. The constructor finds each view by id inside the
 * source view and assigns it to the matching holder field, and unbind then nulls those same
 * fields.
 */
package com.xc.student.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.widget.polygonView.PolygonCustomeView;

public class HomeAdapter$ComprehensiveStatisticsHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ComprehensiveStatisticsHolder target;

  public HomeAdapter$ComprehensiveStatisticsHolder_ViewBinding(
      HomeAdapter.ComprehensiveStatisticsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming this field description if the id is
    // absent or the view is not a PolygonCustomeView.
    target.polygonCustomeView = Utils.findRequiredViewAsType(source, R.id.polygon_view, "field 'polygonCustomeView'", PolygonCustomeView.class);
    target.sxpdView = Utils.findRequiredViewAsType(source, R.id.sxpd_view, "field 'sxpdView'", TextView.class);
    target.yssyView = Utils.findRequiredViewAsType(source, R.id.yssy_view, "field 'yssyView'", TextView.class);
    target.xyspView = Utils.findRequiredViewAsType(source, R.id.xysp_view, "field 'xyspView'", TextView.class);
    target.shsjView = Utils.findRequiredViewAsType(source, R.id.shsj_view, "field 'shsjView'", TextView.class);
    target.sxjkView = Utils.findRequiredViewAsType(source, R.id.sxjk_view, "field 'sxjkView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.ComprehensiveStatisticsHolder target = this.target;
    // A second unbind call lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.polygonCustomeView = null;
    target.sxpdView = null;
    target.yssyView = null;
    target.xyspView = null;
    target.shsjView = null;
    target.sxjkView = null;
  }
}
