/*
 * Connects AccountFlieActivity's fields to the views of its layout and routes clicks on the open,
 * stop and retry views to the activity's onClick. The three clickable views are kept in fields so
 * that unbind can detach their listeners. Unbind also nulls every bound field, and calling it a
 * second time throws.
 */
package com.xc.student.notice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class AccountFlieActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountFlieActivity target;

  private View openFileView;

  private View progressStopView;

  private View downAgainView;

  /**
   * Utils.findRequiredView throws with the given description when an id is missing from the
   * layout, so every id used here must exist there.
   */
  public AccountFlieActivity_ViewBinding(final AccountFlieActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mFileNameView = Utils.findRequiredViewAsType(source, R.id.acc_file_name, "field 'mFileNameView'", TextView.class);
    target.mFileStyleView = Utils.findRequiredViewAsType(source, R.id.acc_file_style, "field 'mFileStyleView'", ImageView.class);
    target.mProBar = Utils.findRequiredViewAsType(source, R.id.acc_file_pro, "field 'mProBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.acc_open_file, "field 'mOpenFile' and method 'onClick'");
    target.mOpenFile = Utils.castView(view, R.id.acc_open_file, "field 'mOpenFile'", TextView.class);
    openFileView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOpenFileExpan = Utils.findRequiredViewAsType(source, R.id.acc_open_file_expain, "field 'mOpenFileExpan'", TextView.class);
    target.mFileAdd = Utils.findRequiredViewAsType(source, R.id.pro_rel, "field 'mFileAdd'", RelativeLayout.class);
    // mContLin is bound as a plain View, so no cast is applied.
    target.mContLin = Utils.findRequiredView(source, R.id.contant_lin, "field 'mContLin'");
    target.mOpenFileAdd = Utils.findRequiredViewAsType(source, R.id.acc_file_add, "field 'mOpenFileAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progre_stop, "method 'onClick'");
    progressStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_again, "method 'onClick'");
    downAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFlieActivity target = this.target;
    // A cleared binding has a null target, so a second unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileNameView = null;
    target.mFileStyleView = null;
    target.mProBar = null;
    target.mOpenFile = null;
    target.mOpenFileExpan = null;
    target.mFileAdd = null;
    target.mContLin = null;
    target.mOpenFileAdd = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    openFileView.setOnClickListener(null);
    openFileView = null;
    progressStopView.setOnClickListener(null);
    progressStopView = null;
    downAgainView.setOnClickListener(null);
    downAgainView = null;

    super.unbind();
  }
}
