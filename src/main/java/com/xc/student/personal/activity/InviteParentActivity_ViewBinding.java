/*
 * Binds the name and phone EditText fields of InviteParentActivity and sends clicks on its close
 * and invite buttons to onViewClicked. The two buttons are held only here, since the activity has
 * no fields for them, so that unbind can detach their listeners. unbind also nulls the activity's
 * fields and throws if called twice.
 */
package com.xc.student.personal.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class InviteParentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteParentActivity target;

  private View closeButton;

  private View inviteButton;

  public InviteParentActivity_ViewBinding(final InviteParentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both EditTexts must exist and be EditText instances, or the lookup fails with the field name
    // in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.invite_parent_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.invite_parent_phone, "field 'phone'", EditText.class);
    // Close and invite share one handler; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.invite_parent_close, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_parent, "method 'onViewClicked'");
    inviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy of target before clearing it, so the activity's fields can still be
    // nulled.
    InviteParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
    inviteButton.setOnClickListener(null);
    inviteButton = null;

    super.unbind();
  }
}
