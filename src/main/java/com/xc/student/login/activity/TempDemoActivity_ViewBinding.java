/*
 * Binds the chart view of TempDemoActivity by id in the constructor and clears it in unbind, which
 * throws if called a second time.
 */
package com.xc.student.login.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.polygonView.PolygonCustomeView;

public class TempDemoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempDemoActivity target;

  public TempDemoActivity_ViewBinding(TempDemoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.customeView = Utils.findRequiredViewAsType(source, R.id.custom_polygon, "field 'customeView'", PolygonCustomeView.class);
  }

  @Override
  public void unbind() {
    TempDemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customeView = null;

    super.unbind();
  }
}
