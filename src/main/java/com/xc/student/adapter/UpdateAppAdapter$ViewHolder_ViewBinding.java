/*
 * Binds the single content TextView of an UpdateAppAdapter.ViewHolder by id on construction.
 * unbind clears it and the holder reference.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class UpdateAppAdapter$ViewHolder_ViewBinding<T extends UpdateAppAdapter.ViewHolder> implements Unbinder{
    protected T target;

    @UiThread
    public UpdateAppAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if tv_item_update_content is absent from the row or is not a TextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_update_content, "field 'tvContent'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;


        this.target = null;
    }
}
