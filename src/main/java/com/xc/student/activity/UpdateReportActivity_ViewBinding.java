/*
 * Connects the layout's views to UpdateReportActivity's fields and routes publish-button clicks to
 * onViewCliecked, then undoes both on unbind.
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

public class UpdateReportActivity_ViewBinding<T extends UpdateReportActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener from the publish button.
   */
  private View publishView;

  /**
   * Looks up each required view by id and casts it to its field's type; a missing view makes the
   * lookup throw, naming the field. The debouncing listener forwards publish clicks to the
   * activity.
   */
  @UiThread
  public UpdateReportActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_component_title, "field 'title'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_component_title_remark, "field 'remark'", TextView.class);
    target.llAddReport = Utils.findRequiredViewAsType(source, R.id.ll_add_report, "field 'llAddReport'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'publish' and method 'onViewCliecked'");
    target.publish = Utils.castView(view, R.id.btn_publish, "field 'publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewCliecked(clickedView);
      }
    });
  }

  /**
   * Runs the base unbind, then clears the four fields and the click listener, so the activity and
   * the button no longer refer to each other through this binding.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.title = null;
    target.remark = null;
    target.llAddReport = null;
    target.publish = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
