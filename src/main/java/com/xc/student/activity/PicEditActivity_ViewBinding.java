/*
 * Attaches PicEditActivity's pager, select container and select button by id. Clicks on the button
 * go to the activity's onClick through a listener that drops rapid repeat clicks. The button view
 * is kept so unbind can detach that listener and clear every bound field.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.picshowview.CustomViewPager;

public class PicEditActivity_ViewBinding<T extends PicEditActivity> extends BaseActivity_ViewBinding<T> {
  private View selectBtnView;

  @UiThread
  public PicEditActivity_ViewBinding(final T activity, View source) {
    super(activity, source);

    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    activity.selectContainer = Utils.findRequiredViewAsType(source, R.id.select_container, "field 'selectContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onClick'");
    activity.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", TextView.class);
    // Kept separately so unbind can still remove the listener after the activity's field is
    // nulled.
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.viewPager = null;
    target.selectContainer = null;
    target.selectBtn = null;

    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
