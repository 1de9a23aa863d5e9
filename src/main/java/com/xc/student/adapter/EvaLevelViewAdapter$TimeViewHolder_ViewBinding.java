/*
 * Attaches the time label and the delete and update buttons of a time row to its holder, and
 * releases them on unbind. All three ids must exist in the row layout as TextViews, or
 * construction throws.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaLevelViewAdapter$TimeViewHolder_ViewBinding<T extends EvaLevelViewAdapter.TimeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EvaLevelViewAdapter$TimeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_eva_time, "field 'tvTime'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.component_delete, "field 'delete'", TextView.class);
        target.update = Utils.findRequiredViewAsType(source, R.id.component_update, "field 'update'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every view field is nulled before the target reference, so the holder keeps no views and
        // a repeated call hits the exception above.
        target.tvTime = null;
        target.delete = null;
        target.update = null;

        this.target = null;
    }
}
