/*
 * Looks up the name and score TextViews of a ScoreAdapter.ViewHolder by id when constructed.
 * unbind clears them and the holder reference.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ScoreAdapter$ViewHolder_ViewBinding<T extends ScoreAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ScoreAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and the error
        // names the field.
        target.name = Utils.findRequiredViewAsType(source, R.id.score_name, "field 'name'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score_score, "field 'score'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.name = null;
        target.score = null;

        this.target = null;
    }
}
