/*
 * Binds HeaderCoreView's core container and its three clickable tiles by id, and sends each tile's
 * clicks to onViewClicked through a debouncing listener. The tile views are also kept in fields
 * here, so unbind can remove their listeners after the target's fields are nulled. unbind must run
 * at most once; a second call throws IllegalStateException.
 */
package com.xc.student.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class HeaderCoreView_ViewBinding implements Unbinder {
  private HeaderCoreView target;

  private View fillInView;
  private View noticeView;
  private View consultView;

  public HeaderCoreView_ViewBinding(final HeaderCoreView target, View source) {
    this.target = target;

    target.coreContainer = Utils.findRequiredViewAsType(source, R.id.core_container, "field 'coreContainer'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click binding, so a missing view fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.fill_in_container, "field 'fillInContainer' and method 'onViewClicked'");
    target.fillInContainer = Utils.castView(view, R.id.fill_in_container, "field 'fillInContainer'", LinearLayout.class);
    fillInView = view;
    // Butter Knife's debouncing listener drops further clicks until it re-enables itself on a
    // later main-thread post, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_container, "field 'noticeContainer' and method 'onViewClicked'");
    target.noticeContainer = Utils.castView(view, R.id.notice_container, "field 'noticeContainer'", LinearLayout.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_container, "field 'consultContainer' and method 'onViewClicked'");
    target.consultContainer = Utils.castView(view, R.id.consult_container, "field 'consultContainer'", LinearLayout.class);
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HeaderCoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coreContainer = null;
    target.fillInContainer = null;
    target.noticeContainer = null;
    target.consultContainer = null;

    // Detaching the listeners stops the tiles from holding a reference to the target through the
    // anonymous listeners.
    fillInView.setOnClickListener(null);
    fillInView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    consultView.setOnClickListener(null);
    consultView = null;
  }
}
