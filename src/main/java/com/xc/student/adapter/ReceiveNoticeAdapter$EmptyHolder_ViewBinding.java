/*
 * Connects and later clears the two views of an EmptyHolder. The constructor looks up logo and
 * descView by id in the row's view and stores them in the holder, and unbind sets both back to
 * null.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ReceiveNoticeAdapter$EmptyHolder_ViewBinding<T extends ReceiveNoticeAdapter.EmptyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReceiveNoticeAdapter$EmptyHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type. The
        // quoted field name goes into that error message.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.logo = null;
        target.descView = null;

        this.target = null;
    }
}
