/*
 * Binds the six views of ParentListActivity's layout to its fields by id and connects the invite
 * button to onViewClicked through a debouncing listener. Every lookup is required, so a layout
 * that lacks any of these ids fails when the binding is built. unbind nulls each field and removes
 * the listener, and it can run only once before it throws.
 */
package com.xc.student.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class ParentListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ParentListActivity target;

  private View inviteView;

  public ParentListActivity_ViewBinding(final ParentListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invite_parent, "field 'inviteParent' and method 'onViewClicked'");
    target.inviteParent = Utils.castView(view, R.id.invite_parent, "field 'inviteParent'", Button.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped; the invite button is
        // the only view wired to it.
        target.onViewClicked();
      }
    });
    target.parentListEmpty = Utils.findRequiredViewAsType(source, R.id.parent_list_empty, "field 'parentListEmpty'", LinearLayout.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parentName'", TextView.class);
    target.parentPhone = Utils.findRequiredViewAsType(source, R.id.parent_phone, "field 'parentPhone'", TextView.class);
    target.parentList = Utils.findRequiredViewAsType(source, R.id.parent_list, "field 'parentList'", LinearLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.parent_list_background, "field 'background'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ParentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteParent = null;
    target.parentListEmpty = null;
    target.parentName = null;
    target.parentPhone = null;
    target.parentList = null;
    target.background = null;

    // The listener is removed from the held view, because the target's inviteParent field was
    // already nulled above.
    inviteView.setOnClickListener(null);
    inviteView = null;

    super.unbind();
  }
}
