/*
 * Butter Knife binding for GridImageViewWidget. The constructor looks up the title TextView and
 * the RecyclerView by id in the source view and assigns them to the target's fields, and unbind
 * sets those fields back to null.
 */
package com.xc.student.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class GridImageViewWidget_ViewBinding<T extends GridImageViewWidget> implements Unbinder {
    protected T target;

    @UiThread
    public GridImageViewWidget_ViewBinding(T target, View source) {
      this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the error message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.grid_tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.recyclerView = null;

      this.target = null;
    }
}
