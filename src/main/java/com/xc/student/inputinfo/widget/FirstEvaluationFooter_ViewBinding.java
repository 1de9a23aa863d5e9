/*
 * Binds the footer's single ImageView and attaches a debounced click listener that forwards to
 * FirstEvaluationFooter.onClick, so a fast double tap opens the summary screen once. unbind nulls
 * the field, removes the listener, and throws if called twice.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class FirstEvaluationFooter_ViewBinding implements Unbinder {
    private FirstEvaluationFooter target;

    private View footView;

    public FirstEvaluationFooter_ViewBinding(FirstEvaluationFooter source, View view) {
        this.target = source;

        // The found view is cast into the target field and also kept in footView, so unbind can
        // still reach it after the field is cleared.
        View view1 = Utils.findRequiredView(view, R.id.iv_evaluation_footview, "field 'ivEvaluationFootview' and method 'onClick'");
        source.ivEvaluationFootview = Utils.castView(view1, R.id.iv_evaluation_footview, "field 'ivEvaluationFootview'", ImageView.class);
        footView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                source.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FirstEvaluationFooter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEvaluationFootview = null;

        footView.setOnClickListener(null);
        footView = null;
    }
}
