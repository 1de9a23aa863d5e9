/*
 * Binds the four views named by MultiImageSelectorFragment's @BindView fields, looking each one up
 * by id in the inflated source view, and clears them again on unbind. Each lookup fails at once
 * with an exception naming the field if the view is missing or has the wrong type.
 */
package com.xc.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class MultiImageSelectorFragment_ViewBinding<T extends MultiImageSelectorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MultiImageSelectorFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'mGridView'", GridView.class);
    target.mPopupAnchorView = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mPopupAnchorView'", RelativeLayout.class);
    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.category_btn, "field 'mCategoryText'", TextView.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreviewBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.mPopupAnchorView = null;
    target.mCategoryText = null;
    target.mPreviewBtn = null;

    this.target = null;
  }
}
