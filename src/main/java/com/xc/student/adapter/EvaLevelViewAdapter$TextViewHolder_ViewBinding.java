/*
 * Fills the two text fields of an assessment-item row holder from the row view and clears them on
 * unbind. Each lookup fails at once if its id is absent or is not a TextView.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaLevelViewAdapter$TextViewHolder_ViewBinding<T extends EvaLevelViewAdapter.TextViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EvaLevelViewAdapter$TextViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.evaFrist = Utils.findRequiredViewAsType(source, R.id.tv_eva_frist, "field 'evaFrist'", TextView.class);
        target.evaStatus = Utils.findRequiredViewAsType(source, R.id.tv_eva_status, "field 'evaStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the check and the clearing act on the same reference; after this
        // method target is null, so calling again throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.evaFrist = null;
        target.evaStatus = null;

        this.target = null;
    }
}
