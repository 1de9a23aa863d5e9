/*
 * Connects AnnounceFragment's annotated fields to views found under the given root, and installs
 * click listeners on the two tab rows; unbind undoes both. Each tab row's listener calls onClick
 * and then onViewClicked on the target, in that order. The target and both clickable views are
 * kept so unbind can detach the listeners.
 */
package com.xc.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class AnnounceFragment_ViewBinding<T extends AnnounceFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the personal tab row.
   */
  private View viewMyPublicity;

  private View viewDataPublicity;

  @UiThread
  public AnnounceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout. The description string names
    // the field and methods in that error message.
    view = Utils.findRequiredView(source, R.id.ll_my_publicity, "field 'llMyPublicity', method 'onClick', and method 'onViewClicked'");
    target.llMyPublicity = Utils.castView(view, R.id.ll_my_publicity, "field 'llMyPublicity'", LinearLayout.class);
    viewMyPublicity = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.imgMyPublicity = Utils.findRequiredViewAsType(source, R.id.img_my_publicity, "field 'imgMyPublicity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_data_publicity, "field 'llDataPublicity', method 'onClick', and method 'onViewClicked'");
    target.llDataPublicity = Utils.castView(view, R.id.ll_data_publicity, "field 'llDataPublicity'", LinearLayout.class);
    viewDataPublicity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked(p0);
      }
    });
    target.imgDataPublicity = Utils.findRequiredViewAsType(source, R.id.img_data_publicity, "field 'imgDataPublicity'", ImageView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.fragment_main_content, "field 'mainContent'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'content'", LinearLayout.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.layout_no_content, "field 'noContent'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llMyPublicity = null;
    target.imgMyPublicity = null;
    target.llDataPublicity = null;
    target.imgDataPublicity = null;
    target.mainContent = null;
    target.content = null;
    target.noContent = null;
    target.tvNotice = null;

    // Listeners are removed so the tab views no longer reference the fragment after unbinding.
    viewMyPublicity.setOnClickListener(null);
    viewMyPublicity = null;
    viewDataPublicity.setOnClickListener(null);
    viewDataPublicity = null;

    this.target = null;
  }
}
