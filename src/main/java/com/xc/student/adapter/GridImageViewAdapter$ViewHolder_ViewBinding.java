/*
 * Finds the image view of a grid cell by id and stores it in the holder. unbind nulls that field
 * and the stored holder, so a second unbind throws IllegalStateException.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class GridImageViewAdapter$ViewHolder_ViewBinding<T extends GridImageViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GridImageViewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the cell layout lacks this id or the view is not an ImageView.
        target.fivImg = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fivImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fivImg = null;

        this.target = null;
    }
}
