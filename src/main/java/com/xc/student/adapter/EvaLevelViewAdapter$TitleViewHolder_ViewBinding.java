/*
 * Binds the grade text and the status text of a title row to its holder from the inflated row
 * view, and nulls them on unbind. After unbind the stored target is null, so a second unbind
 * throws IllegalStateException instead of clearing twice.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaLevelViewAdapter$TitleViewHolder_ViewBinding<T extends EvaLevelViewAdapter.TitleViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EvaLevelViewAdapter$TitleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids must exist as TextViews in the row view, or construction throws.
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.home_grade, "field 'tvGrade'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvGrade = null;
        target.status = null;

        this.target = null;
    }
}
