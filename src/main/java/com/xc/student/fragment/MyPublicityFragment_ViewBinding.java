/*
 * Binds MyPublicityFragment's recycler view and two buttons by id from the inflated source, and
 * routes clicks on both buttons to the fragment's onViewClicked. The button views are kept in
 * fields so that unbind can remove their click listeners after clearing the fragment's references.
 * Unbind may run only once per binding.
 */
package com.xc.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;

public class MyPublicityFragment_ViewBinding<T extends MyPublicityFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear this button's click listener.
   */
  private View commentView;

  private View autographView;

  @UiThread
  public MyPublicityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_comment, "field 'btnMyComment' and method 'onViewClicked'");
    target.btnMyComment = Utils.castView(view, R.id.btn_my_comment, "field 'btnMyComment'", Button.class);
    commentView = view;
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_autograph, "field 'btnMyAutograph' and method 'onViewClicked'");
    target.btnMyAutograph = Utils.castView(view, R.id.btn_my_autograph, "field 'btnMyAutograph'", Button.class);
    autographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.btnMyComment = null;
    target.btnMyAutograph = null;

    // Removing the listeners drops the anonymous listener objects that hold target.
    commentView.setOnClickListener(null);
    commentView = null;
    autographView.setOnClickListener(null);
    autographView = null;

    this.target = null;
  }
}
