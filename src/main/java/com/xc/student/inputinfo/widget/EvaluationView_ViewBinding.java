/*
 * Binds EvaluationView's two option TextViews and its evaluationProblem text, and sends clicks on
 * both options to the view's onViewClicked, which tells them apart by id. The clickable View
 * objects are kept here, so unbind can remove their listeners after clearing the target's fields.
 * unbind may run only once.
 */
package com.xc.student.inputinfo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class EvaluationView_ViewBinding implements Unbinder {
    private EvaluationView target;

    private View meetTheStandardView;
    private View notToStandardView;

    public EvaluationView_ViewBinding(EvaluationView source, View view) {
        this.target = source;

        View view1;
        // The error-message string names both the field and the method, because this one view
        // serves both.
        view1 = Utils.findRequiredView(view, R.id.meet_the_standard, "field 'meetTheStandard' and method 'onViewClicked'");
        source.meetTheStandard = Utils.castView(view1, R.id.meet_the_standard, "field 'meetTheStandard'", TextView.class);
        meetTheStandardView = view1;
        // Each accepted click updates the bean and sends a broadcast. Debouncing means a fast
        // double tap produces one call and one broadcast.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                source.onViewClicked(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.not_to_standard, "field 'notToStandard' and method 'onViewClicked'");
        source.notToStandard = Utils.castView(view1, R.id.not_to_standard, "field 'notToStandard'", TextView.class);
        notToStandardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                source.onViewClicked(v);
            }
        });
        // evaluationProblem gets no click listener, so it is not tracked for unbind.
        source.evaluationProblem = Utils.findRequiredViewAsType(view, R.id.evaluation_problem, "field 'evaluationProblem'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluationView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meetTheStandard = null;
        target.notToStandard = null;
        target.evaluationProblem = null;

        // Listeners are removed through the saved views, because the target's fields were nulled
        // just above.
        meetTheStandardView.setOnClickListener(null);
        meetTheStandardView = null;
        notToStandardView.setOnClickListener(null);
        notToStandardView = null;
    }
}
