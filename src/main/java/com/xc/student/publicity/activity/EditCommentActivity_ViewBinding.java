/*
 * Wires EditCommentActivity's fields to its layout: the editor, counter, read-only text,
 * empty-state image, description and container are looked up by id and cast to their declared
 * types. The save button gets a debouncing listener that calls the activity's no-argument
 * onViewClicked. unbind clears every field and the listener, and throws if called a second time.
 */
package com.xc.student.publicity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class EditCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it to mark the bindings cleared.
   */
  private EditCommentActivity target;

  /**
   * Holds the save button so unbind can remove its listener.
   */
  private View saveBtnView;

  /**
   * Runs its lookups in the order they appear here, and the first missing or mistyped view throws.
   */
  public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    // One lookup feeds both the btnSave field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    saveBtnView = view;
    // Repeated taps before the next frame are dropped, which limits duplicate saveComment calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditCommentActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.contentNum = null;
    target.btnSave = null;
    target.tvContent = null;
    target.logoImage = null;
    target.descView = null;
    target.rlEmpty = null;

    // Detaching the listener releases its reference to the old activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    super.unbind();
  }
}
