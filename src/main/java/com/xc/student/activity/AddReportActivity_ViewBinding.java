/*
 * Binds AddReportActivity's title, remark, form container and publish button from the inflated
 * view, and routes publish clicks through a debouncing listener to onViewCliecked; unbind reverses
 * both.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class AddReportActivity_ViewBinding<T extends AddReportActivity> extends BaseActivity_ViewBinding<T> {
  private View publishView;

  @UiThread
  public AddReportActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws an exception naming the quoted field if the id is missing from the
    // layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_component_title, "field 'title'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_component_title_remark, "field 'remark'", TextView.class);
    target.llAddReport = Utils.findRequiredViewAsType(source, R.id.ll_add_report, "field 'llAddReport'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'publish' and method 'onViewCliecked'");
    target.publish = Utils.castView(view, R.id.btn_publish, "field 'publish'", Button.class);
    publishView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCliecked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind, so the fields can still be cleared on it
    // afterwards.
    T target = this.target;

    super.unbind();
    target.title = null;
    target.remark = null;
    target.llAddReport = null;
    target.publish = null;

    // The listener is removed and the view reference dropped, so the binding no longer links the
    // button to the activity.
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
