/*
 * Butter Knife binding for ComponentTextarea: the constructor finds the name, editor, counter and
 * required-marker views by id in the source view and assigns them to the target's fields; unbind()
 * sets them back to null and releases the target.
 */
package com.xc.student.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ComponentTextarea_ViewBinding<T extends ComponentTextarea> implements Unbinder {
  protected T target;

  @UiThread
  public ComponentTextarea_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view type differs.
    target.taname = Utils.findRequiredViewAsType(source, R.id.textarea_name, "field 'taname'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.editor_detail, "field 'etDetail'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.desc_count, "field 'tvCount'", TextView.class);
    target.fiveStar = Utils.findRequiredViewAsType(source, R.id.input_five_star, "field 'fiveStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind() throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taname = null;
    target.etDetail = null;
    target.tvCount = null;
    target.fiveStar = null;

    this.target = null;
  }
}
