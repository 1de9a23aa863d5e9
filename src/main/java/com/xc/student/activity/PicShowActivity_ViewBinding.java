/*
 * Finds PicShowActivity's pager by id, cast to CustomViewPager, and nulls it on unbind.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.picshowview.CustomViewPager;

public class PicShowActivity_ViewBinding<T extends PicShowActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public PicShowActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the field can be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.viewPager = null;
  }
}
