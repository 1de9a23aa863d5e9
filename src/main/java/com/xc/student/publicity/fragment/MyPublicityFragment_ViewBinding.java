/*
 * Wires MyPublicityFragment to its inflated layout by finding each view by id under source,
 * casting it and storing it in the fragment's fields, with clicks on the two buttons sent to the
 * fragment's onViewClicked. The constructor does all the binding, and unbind undoes it by nulling
 * the fields and removing the listeners; unbind may run only once per binding.
 */
package com.xc.student.publicity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class MyPublicityFragment_ViewBinding implements Unbinder {
  private MyPublicityFragment target;

  /**
   * Kept here, not read back from the fragment, because unbind nulls the fragment's fields before
   * it removes the listeners.
   */
  private View btnMyCommentView;

  private View btnMyAutographView;

  public MyPublicityFragment_ViewBinding(final MyPublicityFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and this description names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_my_comment, "field 'btnMyComment' and method 'onViewClicked'");
    target.btnMyComment = Utils.castView(view, R.id.btn_my_comment, "field 'btnMyComment'", Button.class);
    btnMyCommentView = view;
    // Repeated rapid clicks are filtered out, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, which lets one handler serve both buttons.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_autograph, "field 'btnMyAutograph' and method 'onViewClicked'");
    target.btnMyAutograph = Utils.castView(view, R.id.btn_my_autograph, "field 'btnMyAutograph'", Button.class);
    btnMyAutographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPublicityFragment target = this.target;
    // Setting target to null right after this check marks the binding as cleared, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMyComment = null;
    target.btnMyAutograph = null;
    target.logoImage = null;
    target.descView = null;
    target.rlEmpty = null;

    // Removing the listener breaks the link from the button to the fragment held by the anonymous
    // listener.
    btnMyCommentView.setOnClickListener(null);
    btnMyCommentView = null;
    btnMyAutographView.setOnClickListener(null);
    btnMyAutographView = null;
  }
}
