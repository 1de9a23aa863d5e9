/*
 * Binds the name, count and add text views of a first-level report row into its holder, and clears
 * them on unbind. Each lookup throws if its id is missing or is not a TextView. Once unbind has
 * nulled the stored holder, a second call throws IllegalStateException.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class FristLevelAdapter$ViewHolder_ViewBinding<T extends FristLevelAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public FristLevelAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.nameReport = Utils.findRequiredViewAsType(source, R.id.tv_name_report, "field 'nameReport'", TextView.class);
        target.countReport = Utils.findRequiredViewAsType(source, R.id.tv_count_report, "field 'countReport'", TextView.class);
        target.addReport = Utils.findRequiredViewAsType(source, R.id.tv_add_report, "field 'addReport'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The views are released before the holder reference, so afterwards nothing in the holder
        // points at the row's views.
        target.nameReport = null;
        target.countReport = null;
        target.addReport = null;

        this.target = null;
    }
}
