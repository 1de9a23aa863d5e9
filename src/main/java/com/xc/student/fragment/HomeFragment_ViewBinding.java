/*
 * Binds the required home_recycler view from the given root into the fragment's homeRecycler field
 * as an XRecyclerView. unbind clears that field and drops the fragment.
 */
package com.xc.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, because the last step of unbind
        // nulls it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.homeRecycler = null;

        this.target = null;
    }
}
