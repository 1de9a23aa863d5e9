/*
 * Looks up the reject-reason text view in a row view and stores it in the holder's field. unbind
 * nulls that field and the stored holder, so a second unbind throws IllegalStateException.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaLevelViewAdapter$RejectHolder_ViewBinding<T extends EvaLevelViewAdapter.RejectHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EvaLevelViewAdapter$RejectHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.reject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'reject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings that are already released, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.reject = null;

        this.target = null;
    }
}
