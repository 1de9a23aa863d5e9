/*
 * Binds the title text view and the nested RecyclerView of an image-grid row holder to views found
 * by id in the row view, and clears them again. The constructor fills the holder's fields. unbind
 * nulls them and drops the stored holder, so a second unbind throws IllegalStateException.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaLevelViewAdapter$ImageViewHolder_ViewBinding<T extends EvaLevelViewAdapter.ImageViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EvaLevelViewAdapter$ImageViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.grid_tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.recyclerView = null;

        this.target = null;
    }
}
