/*
 * Binds the three views NoticeActivity uses (the type overlay, the announcement list and the type
 * list), looking each up by id and casting it to its field type, and clears them again on unbind.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class NoticeActivity_ViewBinding<T extends NoticeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public NoticeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    target.noticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'noticeList'", XRecyclerView.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can be cleared after super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.rlList = null;
    target.noticeList = null;
    target.rvClassList = null;
  }
}
